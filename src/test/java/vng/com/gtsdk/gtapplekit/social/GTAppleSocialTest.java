/*
 * Robolectric tests of the Apple sign-in module: login starts the sign-in screen for a result, and
 * onActivityResult turns results into listener calls that RecordingSocialListener collects. The
 * tests hand results to onActivityResult directly instead of running the sign-in screen.
 */
package vng.com.gtsdk.gtapplekit.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velreren.bombman.GTInitListener;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import vng.com.gtsdk.GTSDK;
import vng.com.gtsdk.core.social.RecordingSocialListener;
import vng.com.gtsdk.gtapplekit.AppleConstants;
import vng.com.gtsdk.gtapplekit.AppleSignInActivity;
import vng.com.gtsdk.gtapplekit.R;

@RunWith(RobolectricTestRunner.class)
public class GTAppleSocialTest {
    /**
     * A result URI complete except for its signature value, which each test appends.
     */
    private static final String SIGNED = "apple://result?success=1&appID=app-9&session=sess-7&userID=user-5"
            + "&loginType=apple&ts=1700000000&code=c-1&clientID=client-3&sig=";

    private Activity activity;
    private GTAppleSocial social;
    private final RecordingSocialListener results = new RecordingSocialListener();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GTSDK.shared.init(activity, new GTInitListener("MainCamera", "OnInit", "OnInitFail"));
        // The JSON config supplies the siak value used when the signature is checked.
        social = new GTAppleSocial(activity, new JSONObject().put("siak", "siak-1"));
        // Every test starts after login, so the shadow already holds the started activity and the
        // listener is attached.
        social.login(results);
    }

    @Test
    public void loginOpensTheSignInScreenForAResult() {
        // Robolectric records the intent and request code instead of launching the activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AppleSignInActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(AppleConstants.REQUEST_CODE, started.requestCode);
    }

    @Test
    public void onlyACorrectlySignedResultGivesCodeAndClientId() {
        // The first signature is expected to match the signed fields. The second, of the same
        // length, is expected to be refused with the wrong_sig message and no code.
        answer(Activity.RESULT_OK, SIGNED + "055e2606285e3cbe2f101c0721640942");
        answer(Activity.RESULT_OK, SIGNED + "0123456789abcdef0123456789abcdef");
        assertEquals(List.of("c-1/client-3", activity.getString(R.string.wrong_sig)), results);
    }

    @Test
    public void cancelsAndNetworkErrorsReachTheListener() {
        // RESULT_OK without a data URI counts as a cancel, like RESULT_CANCELED. Any other result
        // code, such as 999, gives the network error message.
        answer(Activity.RESULT_CANCELED, null);
        answer(Activity.RESULT_OK, null);
        answer(999, null);
        assertEquals(List.of("cancel", "cancel", activity.getString(R.string.networkErrorMessage)), results);
    }

    private void answer(int resultCode, String uri) {
        // A null URI leaves the intent without data.
        social.onActivityResult(AppleConstants.REQUEST_CODE, resultCode, uri == null ? new Intent() : new Intent().setData(Uri.parse(uri)));
    }
}
