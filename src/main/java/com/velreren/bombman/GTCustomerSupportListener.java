/*
 * Forwards customer-support outcomes from the SDK to Unity: each callback sends a message to the
 * GameObject named objectName, calling the method name supplied for that outcome.
 */
package com.velreren.bombman;

import com.unity3d.player.UnityPlayer;

import vng.com.gtsdk.core.customersupport.CustomerSupportListener;

public class GTCustomerSupportListener implements CustomerSupportListener {

    public final String objectName;
    public final String onCompleteMethodName;
    public final String onErrorMethodName;

    public GTCustomerSupportListener(final String objectName, final String onCompleteMethodName, final String onErrorMethodName) {
        this.objectName = objectName;
        this.onCompleteMethodName = onCompleteMethodName;
        this.onErrorMethodName = onErrorMethodName;
    }

    @Override
    public void onComplete() {
        UnityPlayer.UnitySendMessage(this.objectName, this.onCompleteMethodName, "");
    }

    @Override
    public void onError(Error error) {
        // The error's message becomes the Unity argument; onComplete sends an empty string
        // instead.
        UnityPlayer.UnitySendMessage(this.objectName, this.onErrorMethodName, error.getMessage());
    }
}
