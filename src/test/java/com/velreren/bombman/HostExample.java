/*
 * Runs a walk-through as a JUnit test. It sets up an activity and the local SdkServer, then makes,
 * in order, the calls that game scripts and the SDK's own flows make: device facts, the country
 * request, the secure-account screen and a tap on it, a simulated Apple sign-in result, and the
 * login, payment and support listeners. It asserts nothing, so it fails only on an exception or
 * when EngineLog.await times out.
 */
package com.velreren.bombman;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;
import vng.com.gtsdk.GTSDK;
import vng.com.gtsdk.R;
import vng.com.gtsdk.core.helper.Utils;
import vng.com.gtsdk.core.login.SecureAccount.SecureAccountViewController;
import vng.com.gtsdk.core.model.UserInfo;
import vng.com.gtsdk.core.social.RecordingSocialListener;
import vng.com.gtsdk.core.view.GTLoginButton;
import vng.com.gtsdk.gtapplekit.AppleConstants;
import vng.com.gtsdk.gtapplekit.social.GTAppleSocial;

/**
 * The start: does the engine's part (an activity, the SDK server stand-in, the calls that the game's
 * scripts and the SDK's flows make) and prints what comes back. Not a test: `mvn test -Dtest=HostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set first, as the engine would, before any plug-in call.
        UnityPlayer.currentActivity = activity;
        // Port 0 makes the system pick a free loopback port, which the next line reads back.
        HttpServer server = SdkServer.start(0);
        // Utils.getRootURL reads this property on each call, so it must be set before
        // RequestCountry.
        System.setProperty(Utils.ROOT_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // init must come before the secure-account screen, because ViewController inflates through
        // Utils.createView, which uses the activity that init stores.
        GTSDK.shared.init(activity, new GTInitListener("MainCamera", "OnInitSuccess", "OnInitFail"));

        System.out.println("Android version " + AndroidUtil.GetAndroidVersion() + ", device " + AndroidUtil.GetDeviceName()
                + ", CPU " + AndroidUtil.GetCPUName() + ", country " + GTSDKUtils.GetCountry());
        System.out.println("Device UUID " + AndroidUtil.GetDeviceUuid() + ", install ID " + AndroidUtil.GetInstallId()
                + ", SDK device ID " + GTSDKUtils.GetDeviceId() + ", advertising ID " + GTSDKUtils.GetAdvertisingId());
        // Returns before the answer arrives. The next line pumps the main looper until either
        // OnRequestCountrySuccess or OnRequestCountryFail arrives, since both start with the
        // awaited prefix.
        GTSDKUtils.RequestCountry();
        EngineLog.await("MainCamera.OnRequestCountry", 1);
        // Stopped without delay once the answer has arrived.
        server.stop(0);

        UserInfo user = new UserInfo("user-5", "sess-7", "zing");
        // The channel names go in a mutable list; session ID and user come from the same UserInfo,
        // and no listener is given.
        SecureAccountViewController secure = new SecureAccountViewController(
                new ArrayList<>(List.of("zing", "email", "other")), user.sessionID, user, null);
        // Its view becomes child 0 of the activity's content.
        GTSDK.shared.presentController(secure);
        // The buttons carry the Utils IDs, so they are found by ID rather than by position.
        GTLoginButton zing = secure.view.findViewById(Utils.ZING_ID);
        System.out.println("Secure-account buttons: " + zing.loginInfo.title + ", " + ((GTLoginButton) secure.view.findViewById(Utils.EMAIL_ID))
                .loginInfo.title + ", " + ((TextView) secure.view.findViewById(R.id.lblTitle)).getText());
        // performClick runs the click listener synchronously, so the linking screen is already
        // added when the next lines read it.
        zing.performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the secure-account view presented above, so child 1 is the screen the tap
        // added.
        System.out.println("A tap on Zing presents: " + ((TextView) content.getChildAt(1)).getText());

        // The config's siak value is the first part hashed into the signature below.
        GTAppleSocial apple = new GTAppleSocial(activity, new JSONObject().put("siak", "siak-1"));
        RecordingSocialListener appleResults = new RecordingSocialListener();
        // Starts the sign-in activity for a result; Robolectric only records that start, so the
        // result is handed back by hand below.
        apple.login(appleResults);
        // MD5 hex of siak followed by the success, appID, session, userID, loginType and ts values
        // of the URI below, in that order, joined with no separators.
        String sig = Utils.md5("siak-1" + "1" + "app-9" + "sess-7" + "user-5" + "apple" + "1700000000");
        // Delivered with the Apple request code and RESULT_OK. With a matching sig the listener
        // records c-1/client-3, as GTAppleSocialTest expects.
        apple.onActivityResult(AppleConstants.REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(Uri.parse("apple://result?success=1"
                + "&appID=app-9&session=sess-7&userID=user-5&loginType=apple&ts=1700000000&code=c-1&clientID=client-3&sig=" + sig)));
        System.out.println("Apple sign-in gives code/clientID: " + appleResults);
        new GTLoginListener("MainCamera", "OnLoginSuccess", "OnLoginFail").onSuccess(user);
        // One engine method per payment outcome, called here in the order success, processing,
        // cancel, fail.
        GTPaymentListener payment = new GTPaymentListener("MainCamera", "OnPaySuccess", "OnPayProcessing", "OnPayCancel", "OnPayFail");
        payment.onSuccess();
        payment.onProcessing();
        payment.onCancel();
        payment.onFail("card declined");
        new GTCustomerSupportListener("MainCamera", "OnSupportComplete", "OnSupportError").onError(new Error("offline"));
        // Includes the init and country messages from above, in arrival order.
        EngineLog.messages().forEach(message -> System.out.println("Engine received: " + message));
    }
}
