/*
 * Robolectric tests of the secure-account screen: how its channel buttons are grouped into rows,
 * what a tap on each presents, and how names map to SecureChannel values. setUp builds the screen
 * without presenting it, so the activity's content holds only the linking screens that taps add.
 */
package vng.com.gtsdk.core.login.SecureAccount;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.bombman.GTInitListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vng.com.gtsdk.GTSDK;
import vng.com.gtsdk.R;
import vng.com.gtsdk.core.helper.Utils;
import vng.com.gtsdk.core.view.GTLoginButton;

@RunWith(RobolectricTestRunner.class)
public class SecureAccountViewControllerTest {
    private ViewGroup shown;
    private ViewGroup rows;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Needed before the constructor, which inflates its layout through the activity that init
        // stores.
        GTSDK.shared.init(activity, new GTInitListener("MainCamera", "OnInit", "OnInitFail"));
        // "EMAIL" in capitals checks that names match whatever their case; no user or listener is
        // given.
        rows = new SecureAccountViewController(new ArrayList<>(List.of("zing", "EMAIL", "other")), "sess-7", null, null)
                .view.findViewById(R.id.content);
        // The activity's own content, where taps present linking screens; it starts empty because
        // this screen isn't presented.
        shown = activity.findViewById(android.R.id.content);
    }

    @Test
    public void channelsAreLaidOutTwoARow() {
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        ViewGroup second = (ViewGroup) rows.getChildAt(1);
        // Three channels at two a row give two rows: the first row holds two buttons, the second
        // row one.
        assertEquals(List.of(2, 2, 1), List.of(rows.getChildCount(), first.getChildCount(), second.getChildCount()));
        assertEquals("Zing", ((GTLoginButton) first.getChildAt(0)).loginInfo.name);
        assertEquals("Email", ((GTLoginButton) first.getChildAt(1)).loginInfo.name);
        // The unknown channel's view is read through its title, not as a GTLoginButton, and shows
        // the raw name.
        assertEquals("other", title(second.getChildAt(0)));
    }

    @Test
    public void aTapPresentsThatChannelsLinkingScreen() {
        rows.findViewById(Utils.ZING_ID).performClick();
        // Each new screen is added last, so the last child is the one just presented.
        assertEquals("Link your Zing ID", title(shown.getChildAt(shown.getChildCount() - 1)));
        rows.findViewById(Utils.EMAIL_ID).performClick();
        assertEquals("Link your Email", title(shown.getChildAt(shown.getChildCount() - 1)));
        rows.findViewById(Utils.OTHER_ID).performClick();
        // A tap on the unknown channel adds nothing, which leaves the two linking screens.
        assertEquals(2, shown.getChildCount());
    }

    @Test
    public void channelsAreCreatedByNameIgnoringCase() {
        // An unrecognised name yields UNKNOWN rather than an error.
        assertEquals(List.of(SecureChannel.ZING, SecureChannel.EMAIL, SecureChannel.UNKNOWN),
                List.of(SecureChannel.create("ZiNg"), SecureChannel.create("email"), SecureChannel.create("facebook")));
    }

    private static String title(View view) {
        // Looks the title up inside the given view, so it works on a single row item as well as on
        // a whole screen.
        return ((TextView) view.findViewById(R.id.lblTitle)).getText().toString();
    }
}
