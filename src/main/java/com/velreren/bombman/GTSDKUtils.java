/*
 * Supplies Unity with device details and a country lookup. RequestCountry posts a FilterIP.active
 * request to the SDK's root URL and, through its listener, retries on failure using the shared
 * static counter requestFilterIPTimes, before messaging the MainCamera object with the response
 * JSON or a failure. The other getters return identifiers, model and locale country synchronously.
 */
package com.velreren.bombman;

import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import vng.com.gtsdk.GTSDK;
import vng.com.gtsdk.core.helper.DeviceUtil;
import vng.com.gtsdk.core.helper.Utils;
import vng.com.gtsdk.core.network.Request;
import vng.com.gtsdk.core.network.RequestListener;

public class GTSDKUtils {

    public static int FILTER_IP_REQUEST_TIMES = 3;
    /**
     * Static, so every RequestCountry round in the process reads and updates this one counter.
     */
    public static int requestFilterIPTimes = 0;

    public static void RequestCountry() {
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "FilterIP.active");
        params.put("os", "android");
        params.put("package_name", Utils.getActivity().getPackageName());
        params.put("network", "");
        params.put("pay_3", "");
        params.put("sdk_version", GTSDK.getVersion());

        Request.post(Utils.getRootURL(), params, new RequestListener() {
            @Override
            public void success(JSONObject response) {
                requestFilterIPTimes = 0;
                UnityPlayer.UnitySendMessage("MainCamera", "OnRequestCountrySuccess", response.toString());
            }

            @Override
            public void fail(Error error) {
                // With the limit at 3, each round makes up to 4 requests before reporting failure;
                // the count restarts at 0 when a round ends.
                requestFilterIPTimes++;

                if (requestFilterIPTimes <= FILTER_IP_REQUEST_TIMES) {
                    Log.d("GTSDKUtils", "RequestCountry: " + requestFilterIPTimes);
                    // Retries by sending a fresh request; the counter is not reset here, so each
                    // retry moves closer to the limit.
                    RequestCountry();
                } else {
                    requestFilterIPTimes = 0;

                    UnityPlayer.UnitySendMessage("MainCamera", "OnRequestCountryFail", "");
                }
            }
        });
    }

    public static String GetDeviceId() {
        return DeviceUtil.getIID(UnityPlayer.currentActivity);
    }

    public static String GetDeviceName() {
        return Build.MODEL;
    }

    public static String GetAdvertisingId() {
        return Utils.getAdvertisingID();
    }

    /**
     * Country code of the device's default locale, not the server-side result from RequestCountry.
     */
    public static String GetCountry() {
        return Locale.getDefault().getCountry();
    }
}
