/*
 * Passes login results from the SDK to a Unity GameObject: success sends the user info serialized
 * as JSON, failure sends the error message.
 */
package com.velreren.bombman;

import com.unity3d.player.UnityPlayer;

import vng.com.gtsdk.core.login.adapter.LoginListener;
import vng.com.gtsdk.core.model.UserInfo;

public class GTLoginListener implements LoginListener{
    public final String objectName;
    public final String successMethodName;
    public final String failMethodName;

    public GTLoginListener(final String objectName, final String successMethodName, final String failMethodName) {
        this.objectName = objectName;
        this.successMethodName = successMethodName;
        this.failMethodName = failMethodName;
    }

    @Override
    public void onSuccess(final UserInfo userInfo) {
        // The receiving Unity method gets the JSON string produced by UserInfo.toJson(); userInfo
        // is dereferenced, so it must be non-null here.
        UnityPlayer.UnitySendMessage(this.objectName, this.successMethodName, userInfo.toJson());
    }

    @Override
    public void onFail(Error error) {
        UnityPlayer.UnitySendMessage(this.objectName, this.failMethodName, error.getMessage());
    }
}
