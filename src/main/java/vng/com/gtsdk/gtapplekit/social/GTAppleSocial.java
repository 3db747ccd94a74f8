/*
 * Runs a sign-in flow in AppleSignInActivity and reports its outcome to a SocialListener. login
 * stores the listener and starts the activity for a result. onActivityResult, which must be called
 * with that result, reads query parameters from the returned URI and checks their signature
 * against an MD5 built with the siak value. It then calls onSuccess, onFail or onCancel.
 */
package vng.com.gtsdk.gtapplekit.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import org.json.JSONObject;

import vng.com.gtsdk.core.helper.Utils;
import vng.com.gtsdk.core.social.SocialListener;
import vng.com.gtsdk.core.social.SocialModule;
import vng.com.gtsdk.gtapplekit.AppleConstants;
import vng.com.gtsdk.gtapplekit.AppleSignInActivity;
import vng.com.gtsdk.gtapplekit.R;

public class GTAppleSocial extends SocialModule{
    private String siak;

    public GTAppleSocial(Activity activity, JSONObject params) {
        // optString returns a default instead of throwing when "siak" is absent, so construction
        // does not fail on a missing key.
        siak = params.optString("siak");
    }

    @Override
    public void login(SocialListener<HashMap<String, Object>> listener) {
        this.listener = listener;

        Activity activity = Utils.getActivity();
        Intent intent = new Intent(activity, AppleSignInActivity.class);
        activity.startActivityForResult(intent, AppleConstants.REQUEST_CODE);
    }

    /**
     * Set by login and read when the result comes back; every callback is guarded because this may
     * still be null.
     */
    public SocialListener<HashMap<String, Object>> listener;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, as are result codes other than the three
        // handled below.
        if (requestCode == AppleConstants.REQUEST_CODE) {
            if(Activity.RESULT_OK == resultCode) {
                Uri uri = data.getData();
                if (uri != null) {
                    String success = uri.getQueryParameter("success");
                    String appID = uri.getQueryParameter("appID");
                    String session = uri.getQueryParameter("session");
                    String userID = uri.getQueryParameter("userID");
                    String loginType = uri.getQueryParameter("loginType");
                    String ts = uri.getQueryParameter("ts");
                    String sig = uri.getQueryParameter("sig");
                    String code = uri.getQueryParameter("code");
                    String clientID = uri.getQueryParameter("clientID");

                    // The signature covers only these seven values, in this order, with no
                    // separators; code and clientID are not part of it. A missing parameter is
                    // joined as the text "null".
                    String msig = Utils.md5(siak + success + appID + session + userID + loginType + ts);
                    if(!sig.equals(msig)) {
                        String wrongSig = Utils.getString(R.string.wrong_sig);
                        if(listener != null) {
                            listener.onFail(wrongSig);
                        }

                        return;
                    }

                    // On a match only code and clientID are handed on, under those keys.
                    HashMap<String, Object> resultAuth = new HashMap<>();
                    resultAuth.put("code", code);
                    resultAuth.put("clientID", clientID);
                    if(listener != null) {
                        listener.onSuccess(resultAuth);
                    }

                    return;
                }
                // An OK result that carries no URI is reported as a cancel.
                if(listener != null) {
                    listener.onCancel();
                }
            }
            else if(Activity.RESULT_CANCELED == resultCode) {
                if(listener != null) {
                    listener.onCancel();
                }
            }
            // 999: the sign-in screen reported a network error
            else if(999 == resultCode) {
                if(listener != null) {
                    String netErrorStr = Utils.getString(R.string.networkErrorMessage);
                    listener.onFail(netErrorStr);
                }
            }
        }
    }

    /**
     * Does nothing; the listener stored by login is kept.
     */
    @Override
    public void logout() {

    }
}
