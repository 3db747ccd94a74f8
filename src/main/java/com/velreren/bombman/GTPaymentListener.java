/*
 * Reports payment outcomes from the SDK to Unity, one target method per outcome on the GameObject
 * named objectName. Success, processing and cancel send fixed marker strings; failure forwards the
 * SDK's message text.
 */
package com.velreren.bombman;

import com.unity3d.player.UnityPlayer;

import vng.com.gtsdk.gtpaymentkit.listener.PaymentListener;

public class GTPaymentListener implements PaymentListener {

    public final String objectName;
    public final String successMethodName;
    public final String processingMethodName;
    public final String cancelMethodName;
    public final String failMethodName;

    /**
     * Arguments map in order to the success, processing, cancel and fail handlers; if one method
     * name is given for several outcomes, the fixed argument strings tell them apart.
     */
    public GTPaymentListener(final String objectName, final String successMethodName, final String processingMethodName, final String cancelMethodName, final String failMethodName) {
        this.objectName = objectName;
        this.successMethodName = successMethodName;
        this.processingMethodName = processingMethodName;
        this.cancelMethodName = cancelMethodName;
        this.failMethodName = failMethodName;
    }

    @Override
    public void onSuccess() {
        UnityPlayer.UnitySendMessage(this.objectName, this.successMethodName, "success");
    }

    @Override
    public void onProcessing() {
        UnityPlayer.UnitySendMessage(this.objectName, this.processingMethodName, "processing");

    }

    @Override
    public void onCancel() {
        UnityPlayer.UnitySendMessage(this.objectName, this.cancelMethodName, "cancel");

    }

    @Override
    public void onFail(String message) {
        UnityPlayer.UnitySendMessage(this.objectName, this.failMethodName, message);

    }
}
