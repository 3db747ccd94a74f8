/*
 * Keeps the SDK's install ID in its own preferences file, apart from DeviceUuidFactory's file.
 */
package vng.com.gtsdk.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceUtil {
    private static final String PREFS_FILE = "gtsdk_device";
    private static final String PREFS_IID = "iid";

    // The install ID: a random UUID made on first use and kept until the app is removed.
    public static String getIID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String iid = prefs.getString(PREFS_IID, null);
        if (iid == null) {
            iid = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so a second call in this process
            // returns the same ID before the disk write ends.
            prefs.edit().putString(PREFS_IID, iid).apply();
        }
        return iid;
    }
}
