/*
 * Static helpers built around the activity that GTSDK.init stores: they inflate layouts and read
 * strings through it, fetch the advertising ID, choose the server root URL and compute MD5.
 * getString and createView throw before init, because the activity is still null then.
 */
package vng.com.gtsdk.core.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import vng.com.gtsdk.GTSDK;

public class Utils {
    public static final String ZING_NAME = "zing";
    public static final String EMAIL_NAME = "email";
    /**
     * View IDs set on the channel buttons; tests look the buttons up by these.
     */
    public static final int ZING_ID = 0x7f100001;
    public static final int EMAIL_ID = 0x7f100002;
    public static final int OTHER_ID = 0x7f100003;

    // The SDK server's address; the system property points it elsewhere.
    public static final String ROOT_URL_PROPERTY = "gtsdk.rootURL";

    public static Activity getActivity() {
        return GTSDK.shared.activity;
    }

    public static String getRootURL() {
        // The property is read on every call, so a value set later applies to the next use.
        return System.getProperty(ROOT_URL_PROPERTY, "http://localhost:8080/");
    }

    public static String getAdvertisingID() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(getActivity()).getId();
        } catch (Exception e) {
            // Any exception is swallowed and an empty string is returned instead.
            return "";
        }
    }

    public static View createView(int layoutID) {
        // With a null parent the layout root's own layout params are dropped; presentController
        // supplies MATCH_PARENT ones instead.
        return LayoutInflater.from(getActivity()).inflate(layoutID, null);
    }

    public static String getString(int resID) {
        return getActivity().getString(resID);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros: a digest starting with byte 00 would otherwise print
            // fewer than 32 hex digits. Signum 1 keeps the value positive.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
