/*
 * Relays SDK initialisation results to Unity by messaging the configured GameObject with the
 * method chosen for success or failure.
 */
package com.velreren.bombman;

import com.unity3d.player.UnityPlayer;

import vng.com.gtsdk.GTSDK;

public class GTInitListener implements GTSDK.GTSDKListener {
    public final String objectName;
    public final String completeMethodName;
    public final String failMethodName;

    public GTInitListener(final String objectName, final String completeMethodName, final String failMethodName) {
        this.objectName = objectName;
        this.completeMethodName = completeMethodName;
        this.failMethodName = failMethodName;
    }

    @Override
    public void onComplete() {
        UnityPlayer.UnitySendMessage(this.objectName, this.completeMethodName, "");
    }

    @Override
    public void onFail(final int errorCode, final String message) {
        // Unity receives both values as one string, code first, joined by a comma: code 5 and
        // message "timeout" give "5,timeout".
        UnityPlayer.UnitySendMessage(this.objectName, this.failMethodName, "" + errorCode + "," + message);
    }
}
