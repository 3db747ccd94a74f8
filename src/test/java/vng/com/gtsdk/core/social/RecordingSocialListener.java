/*
 * Records each social-login outcome as one string, in arrival order; as an ArrayList it equals a
 * List.of of the expected strings.
 */
package vng.com.gtsdk.core.social;

import java.util.ArrayList;
import java.util.HashMap;

/** Keeps what a social module reports: code/clientID on success, the message on a failure, or "cancel". */
public class RecordingSocialListener extends ArrayList<String> implements SocialListener<HashMap<String, Object>> {
    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // A missing key prints as null, e.g. c-1/null.
        add(result.get("code") + "/" + result.get("clientID"));
    }

    @Override
    public void onFail(String message) {
        add(message);
    }

    @Override
    public void onCancel() {
        add("cancel");
    }
}
