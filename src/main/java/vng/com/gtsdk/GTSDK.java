/*
 * One shared instance holds the activity and screen density that init stores. init reports
 * completion before it returns, and presentController lays a controller's view over that
 * activity's content, filling it. Utils reads the stored activity, so init must come first.
 */
package vng.com.gtsdk;

import android.app.Activity;
import android.view.ViewGroup;

import vng.com.gtsdk.core.ViewController;

public class GTSDK {
    public static final GTSDK shared = new GTSDK();

    public Activity activity;
    public float density = 1.0F;

    public interface GTSDKListener {
        void onComplete();

        void onFail(int errorCode, String message);
    }

    public static String getVersion() {
        return "1.0.0";
    }

    public void init(Activity activity, GTSDKListener listener) {
        this.activity = activity;
        this.density = activity.getResources().getDisplayMetrics().density;
        listener.onComplete();
    }

    public void presentController(ViewController controller) {
        activity.addContentView(controller.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
