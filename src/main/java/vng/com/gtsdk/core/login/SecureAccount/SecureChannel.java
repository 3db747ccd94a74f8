/*
 * Maps each secure channel name to the layout its linking screen uses and the ISecure class behind
 * it. create looks a name up case-insensitively and falls back to UNKNOWN, whose layout id is -1
 * and class null, so callers always get a constant rather than null.
 */
package vng.com.gtsdk.core.login.SecureAccount;

import vng.com.gtsdk.R;
import vng.com.gtsdk.core.login.LinkingEmail.EmailSecure;
import vng.com.gtsdk.core.login.LinkingZing.ZingSecure;

public enum SecureChannel {
    UNKNOWN("unknown", -1, null),
    EMAIL("email", R.layout.pass_linking_email_view_controller, EmailSecure.class),
    ZING("zing", R.layout.pass_linking_zing_view_controller, ZingSecure.class);

    public String name;
    public int layoutID;
    public Class<? extends ISecure> secure;
    SecureChannel(String name, int layoutID, Class<? extends ISecure> secureCls)
    {
        this.secure = secureCls;
        this.name = name;
        this.layoutID = layoutID;
    }

    /**
     * create("EMAIL") and create("email") both give EMAIL; create(null) gives UNKNOWN, because
     * equalsIgnoreCase(null) returns false.
     */
    public static SecureChannel create(String name) {
        SecureChannel result = SecureChannel.UNKNOWN;
        for(int i = 0; i < values().length; i++) {
            if(values()[i].name.equalsIgnoreCase(name)) {
                result = values()[i];
                break;
            }
        }
        return result;
    }
}
