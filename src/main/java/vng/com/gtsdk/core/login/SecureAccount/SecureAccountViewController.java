/*
 * Builds a screen that offers one button per secure channel and, when a GTLoginButton is tapped,
 * opens a LinkingViewController for that channel. The constructor inflates the layout through the
 * superclass and keeps the user, session ID and listener. It then fills the content container with
 * rows of buttons. Those three stored values are passed unchanged to the linking controller, which
 * is presented through GTSDK.shared.
 */
package vng.com.gtsdk.core.login.SecureAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vng.com.gtsdk.GTSDK;
import vng.com.gtsdk.R;
import vng.com.gtsdk.core.ViewController;
import vng.com.gtsdk.core.helper.Utils;
import vng.com.gtsdk.core.login.LinkingListener;
import vng.com.gtsdk.core.login.LinkingViewController;
import vng.com.gtsdk.core.model.LoginInfo;
import vng.com.gtsdk.core.model.UserInfo;
import vng.com.gtsdk.core.view.GTLoginButton;

public class SecureAccountViewController extends ViewController implements View.OnClickListener{
    private final LinearLayout llContent;
    private final UserInfo mUserInfo;
    private final String mSecureSessionID;
    private final LinkingListener mLinkingListener;

    public SecureAccountViewController(ArrayList<String> secureChannels, String sessionID, UserInfo info, LinkingListener listener) {
        super(R.layout.pass_secure_account_view_controller);
        this.llContent = view.findViewById(R.id.content);
        this.mUserInfo = info;
        this.mSecureSessionID = sessionID;
        this.mLinkingListener = listener;
        // Must come after llContent is assigned, because initUI adds every row to it.
        this.initUI(secureChannels);
    }

    // Lays out the channel buttons two per row.
    private void initUI(ArrayList<String> secureChannels) {
        // Steps by two so each row holds channels i and i+1; with five channels the rows hold 0–1,
        // 2–3 and 4 alone.
        for(int i = 0; i < secureChannels.size(); i += 2) {
            LinearLayout btn1 = this.createButton(secureChannels.get(i));
            LinearLayout btn2 = null;
            if(i + 1 < secureChannels.size()) {
                btn2 = this.createButton(secureChannels.get(i + 1));
            }

            LinearLayout ll = new LinearLayout(Utils.getActivity());
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(llParam);
            float pxDensity = GTSDK.shared.density;
            // Height and margins scale with screen density: at density 2.0 a button is 80 px tall
            // with 10 px margins. Weight 1 on both buttons splits the row evenly, and a lone last
            // button stretches over the full width.
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(40.0F * pxDensity), 1.0F);
            int margin = (int)(pxDensity * 5.0F);
            btnParams.setMargins(margin, margin, margin, margin);
            ll.addView(btn1, btnParams);
            if(btn2 != null) {
                ll.addView(btn2, btnParams);
            }

            // A fresh params object places the row inside llContent; the earlier one was given to
            // the row itself.
            llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.llContent.addView(ll, llParam);
        }

    }

    private LinearLayout createButton(String channelName) {
        LinearLayout layout;
        // Names are matched case-insensitively. Only the two known names get a GTLoginButton with
        // a fixed LoginInfo and id; any other name gets a plain icon layout titled with the raw
        // name.
        if(channelName.equalsIgnoreCase(Utils.ZING_NAME)) {
            LoginInfo lInfo = new LoginInfo(4, "ZM", "Zing", R.drawable.ic_play_z, "ZingID", R.drawable.draw_zing_button, "ZingLoginAdapter", R.color.white_text);
            layout = new GTLoginButton(Utils.getActivity(), lInfo);
            layout.setId(Utils.ZING_ID);
        } else if(channelName.equalsIgnoreCase(Utils.EMAIL_NAME)) {
            LoginInfo lInfo = new LoginInfo(8, "EM", "Email", R.drawable.ic_email, "Email", R.drawable.draw_email_button, "EmailLoginAdapter", R.color.white_text);
            layout = new GTLoginButton(Utils.getActivity(), lInfo);
            layout.setId(Utils.EMAIL_ID);
        } else {
            layout = (LinearLayout) Utils.createView(R.layout.pass_secure_button_icon);
            TextView tvTitle = layout.findViewById(R.id.lblTitle);
            tvTitle.setText(channelName);
            layout.setId(Utils.OTHER_ID);
        }

        layout.setOnClickListener(this);
        return layout;
    }

    @Override
    public void setupLocalizable() {

    }

    @Override
    public void onClick(View v) {
        // Only GTLoginButton instances lead anywhere, so taps on the plain OTHER_ID layouts do
        // nothing here.
        if(v instanceof GTLoginButton) {
            GTLoginButton item = (GTLoginButton)v;
            // The button's LoginInfo name is lowercased and looked up in SecureChannel; a name
            // with no match gives SecureChannel.UNKNOWN.
            LinkingViewController controller = new LinkingViewController(mUserInfo, mSecureSessionID, SecureChannel.create(item.loginInfo.name.toLowerCase()), mLinkingListener);
            GTSDK.shared.presentController(controller);
        }
    }
}
