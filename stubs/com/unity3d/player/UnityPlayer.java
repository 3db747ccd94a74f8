package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the game engine's player, the host that loads this plug-in. It holds the current
 * activity, and logs each message sent to the engine as gameObject.method(message) under one tag.
 */
public class UnityPlayer {
    public static final String TAG = "Unity";

    public static Activity currentActivity;

    /**
     * This stub only logs; Unity's call runs the named method on the named game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }
}
