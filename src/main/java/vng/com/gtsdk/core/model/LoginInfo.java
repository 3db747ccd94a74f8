/*
 * Immutable data for one sign-in channel. GTLoginButton passes iconID, backgroundID and
 * textColorID straight to Android as resource IDs and shows title; name is a separate label that
 * tests compare.
 */
package vng.com.gtsdk.core.model;

public class LoginInfo {
    public final int loginType;
    public final String code;
    public final String name;
    public final int iconID;
    public final String title;
    public final int backgroundID;
    public final String adapterName;
    public final int textColorID;

    public LoginInfo(int loginType, String code, String name, int iconID, String title, int backgroundID, String adapterName, int textColorID) {
        this.loginType = loginType;
        this.code = code;
        this.name = name;
        this.iconID = iconID;
        this.title = title;
        this.backgroundID = backgroundID;
        this.adapterName = adapterName;
        this.textColorID = textColorID;
    }
}
