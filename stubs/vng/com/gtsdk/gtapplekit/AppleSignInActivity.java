package vng.com.gtsdk.gtapplekit;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Apple sign-in screen. Apple can't be reached here, so it closes at once with
 * RESULT_CANCELED.
 */
public class AppleSignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
