/*
 * Answers device queries from Unity code with static getters: API level, model, hardware name, and
 * two identifiers taken from one lazily built DeviceUuidFactory.
 */
package com.velreren.bombman;

import android.os.Build;

import com.unity3d.player.UnityPlayer;

public class AndroidUtil {

    public static DeviceUuidFactory uuidFactory;

    public static int GetAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Builds the shared factory on first use from the current activity's application context; both
     * identifier getters call this first.
     */
    private static void createUuidFactory() {
        if (uuidFactory == null) {
            uuidFactory = new DeviceUuidFactory(UnityPlayer.currentActivity.getApplicationContext());
        }
    }

    public static String GetDeviceUuid() {
        createUuidFactory();

        return uuidFactory.getUuid().toString();
    }

    public static String GetInstallId() {
        createUuidFactory();

        return uuidFactory.getInstallId(UnityPlayer.currentActivity.getApplicationContext());
    }

    public static String GetDeviceName() {
        return Build.MODEL;
    }

    public static String GetCPUName() {
        return Build.HARDWARE;
    }
}
