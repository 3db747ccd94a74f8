/*
 * Robolectric tests of the plug-in's Java side: device facts, kept IDs, listener messages reaching
 * the engine, and the country request with its retries. Each test starts from setUp, whose
 * GTSDK.init already sends one engine message, and reads results back through EngineLog. The
 * country tests aim the root-URL system property at a local SdkServer or at a closed port. Answers
 * arrive asynchronously, so those tests wait in EngineLog.await, which pumps the main looper.
 */
package com.velreren.bombman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.net.ServerSocket;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import sdkserver.SdkServer;
import vng.com.gtsdk.GTSDK;
import vng.com.gtsdk.core.helper.Utils;
import vng.com.gtsdk.core.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class BombmanPluginTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set as the engine would, before any plug-in call reads the activity from there.
        UnityPlayer.currentActivity = activity;
        // Static fields outlive a single test, so this one is reset to null for each test.
        AndroidUtil.uuidFactory = null;
        // init reports completion synchronously, so MainCamera.OnInit() is already the first
        // engine message when a test body starts.
        GTSDK.shared.init(activity, new GTInitListener("MainCamera", "OnInit", "OnInitFail"));
    }

    @Test
    public void deviceFactsComeFromTheDevice() {
        ShadowBuild.setModel("Pixel 9");
        ShadowBuild.setHardware("tensor");
        // Locale.setDefault changes the JVM-wide default, whose country GetCountry is expected to
        // return.
        Locale.setDefault(new Locale("vi", "VN"));
        // All five facts are compared in one list, so a failure shows them side by side; 35 is the
        // Android version the assertion expects.
        assertEquals(List.of(35, "Pixel 9", "tensor", "Pixel 9", "VN"), List.of(AndroidUtil.GetAndroidVersion(),
                AndroidUtil.GetDeviceName(), AndroidUtil.GetCPUName(), GTSDKUtils.GetDeviceName(), GTSDKUtils.GetCountry()));
    }

    @Test
    public void deviceUuidIsKeptAcrossCallsAndFactories() {
        String uuid = AndroidUtil.GetDeviceUuid();
        assertEquals(uuid, AndroidUtil.GetDeviceUuid());
        // The new factory finds the UUID already in preferences, so it returns that UUID instead
        // of deriving one.
        assertEquals(uuid, new DeviceUuidFactory(activity).getUuid().toString());
    }

    @Test
    public void installIdIsKeptAndSharedWithTheSdk() {
        String installId = AndroidUtil.GetInstallId();
        // Throws IllegalArgumentException, failing the test, unless the ID has UUID form.
        UUID.fromString(installId);
        // The plug-in's install ID and the SDK's device ID are expected to be the same string.
        assertEquals(installId, GTSDKUtils.GetDeviceId());
    }

    @Test
    public void advertisingIdIsKept() {
        String adId = GTSDKUtils.GetAdvertisingId();
        // An empty or malformed ID throws here, so a failed lookup fails the test.
        UUID.fromString(adId);
        assertEquals(adId, GTSDKUtils.GetAdvertisingId());
    }

    @Test
    public void listenersReachTheEngine() throws Exception {
        // Each listener gets an object name and method names; each callback is expected to send
        // object.method(message) to the engine.
        new GTInitListener("Init", "OnDone", "OnFail").onFail(3, "bad, really");
        new GTLoginListener("Login", "OnDone", "OnFail").onFail(new Error("expired"));
        GTPaymentListener payment = new GTPaymentListener("Pay", "OnDone", "OnWait", "OnCancel", "OnFail");
        payment.onSuccess();
        payment.onProcessing();
        payment.onCancel();
        payment.onFail("declined");
        new GTCustomerSupportListener("Help", "OnDone", "OnFail").onComplete();
        new GTCustomerSupportListener("Help", "OnDone", "OnFail").onError(new Error("offline"));
        new GTLoginListener("Login", "OnDone", "OnFail").onSuccess(new UserInfo("user-5", "sess-7", "zing"));
        List<String> sent = EngineLog.messages();
        // Index 0 is the init message from setUp. Code and text are joined by a comma with no
        // quoting, so onFail(3, "bad, really") gives Init.OnFail(3,bad, really). Payment callbacks
        // that carry no text send fixed words.
        assertEquals(List.of("MainCamera.OnInit()", "Init.OnFail(3,bad, really)", "Login.OnFail(expired)", "Pay.OnDone(success)",
                "Pay.OnWait(processing)", "Pay.OnCancel(cancel)", "Pay.OnFail(declined)", "Help.OnDone()", "Help.OnFail(offline)"), sent.subList(0, 9));
        // The login JSON is parsed rather than compared as text, because toJson's HashMap gives no
        // fixed key order. The substring drops the 13-character "Login.OnDone(" prefix and the
        // closing parenthesis.
        JSONObject user = new JSONObject(sent.get(9).substring("Login.OnDone(".length(), sent.get(9).length() - 1));
        assertEquals("user-5 sess-7 zing", user.get("userID") + " " + user.get("sessionID") + " " + user.get("loginType"));
    }

    @Test
    public void countryAnswerReachesTheEngineAndResetsTheRetries() throws Exception {
        HttpServer server = SdkServer.start(0);
        // Port 0 let the system pick a free port; the URL uses the port actually bound.
        System.setProperty(Utils.ROOT_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Set to 2 before a success, so the failed round below shows whether the success reset it.
        GTSDKUtils.requestFilterIPTimes = 2;
        GTSDKUtils.RequestCountry();
        // Pumps the main looper until the success message arrives, failing after about ten
        // seconds.
        EngineLog.await("MainCamera.OnRequestCountrySuccess(", 1);
        server.stop(0);
        // Index 1 follows the init message; SdkServer maps loopback callers to VN.
        assertTrue(EngineLog.messages().get(1).contains("\"country\":\"VN\""));
        // A failed round that now logs three retries, as when starting from zero, shows the
        // counter was reset.
        assertFailedRoundsRetry(1, 3);
    }

    @Test
    public void everyFailedRoundMakesFourRequests() throws Exception {
        // Starts from zero here, unlike the test above.
        GTSDKUtils.requestFilterIPTimes = 0;
        assertFailedRoundsRetry(1, 3);
        // Log entries add up within a test, so the second round waits for a second fail message
        // and expects six entries in total.
        assertFailedRoundsRetry(2, 6);
    }

    // Points the SDK at a port where nothing listens and runs a round of RequestCountry.
    private static void assertFailedRoundsRetry(int rounds, int retries) throws Exception {
        // try-with-resources closes the socket before the request, so the chosen port is free and
        // refuses connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(Utils.ROOT_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        GTSDKUtils.RequestCountry();
        // rounds is the running total of fail messages in this test, not the count for this call
        // alone.
        EngineLog.await("MainCamera.OnRequestCountryFail()", rounds);
        // Each retry is expected to log one entry under the GTSDKUtils tag.
        assertEquals(retries, EngineLog.messages("GTSDKUtils").size());
    }
}
