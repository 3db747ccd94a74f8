/*
 * Gives the app one device UUID: the first factory derives it and saves it to shared preferences,
 * and later factories read the saved string back, so separate instances agree. The install ID is a
 * separate value kept by DeviceUtil.
 */
package com.velreren.bombman;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import vng.com.gtsdk.core.helper.DeviceUtil;

// The device UUID, named after ANDROID_ID where there is one, else random; kept for every later call.
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            uuid = UUID.fromString(id);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes is name-based, so one ANDROID_ID always gives the same UUID, even
            // after the preference is cleared; a random UUID survives only through the preference.
            uuid = androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)) : UUID.randomUUID();
            // apply updates the in-memory preferences at once, so a second factory in the same
            // process already finds the value.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
        }
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getInstallId(Context context) {
        return DeviceUtil.getIID(context);
    }
}
