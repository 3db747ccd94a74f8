/*
 * Immutable login identity that toJson turns into one JSON object keyed userID, sessionID and
 * loginType.
 */
package vng.com.gtsdk.core.model;

import java.util.HashMap;

import org.json.JSONObject;

public class UserInfo {
    public final String userID;
    public final String sessionID;
    public final String loginType;

    public UserInfo(String userID, String sessionID, String loginType) {
        this.userID = userID;
        this.sessionID = sessionID;
        this.loginType = loginType;
    }

    public String toJson() {
        HashMap<String, String> json = new HashMap<>();
        json.put("userID", userID);
        json.put("sessionID", sessionID);
        json.put("loginType", loginType);
        // A HashMap gives no fixed key order, so readers must parse the JSON rather than compare
        // its text.
        return new JSONObject(json).toString();
    }
}
