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
    private final LinkingListener mLinkingListner;

    public SecureAccountViewController(ArrayList<String> secureChannels, String sessionID, UserInfo info, LinkingListener listener) {
        super(R.layout.pass_secure_account_view_controller);
        this.llContent = (LinearLayout)view.findViewById(R.id.content);
        this.mUserInfo = info;
        this.mSecureSessionID = sessionID;
        this.mLinkingListner = listener;
        this.initUI(secureChannels);
    }

    // Lays out the channel buttons two per row.
    private void initUI(ArrayList<String> secureChannels) {
        for(int i = 0; i < secureChannels.size(); i += 2) {
            LinearLayout btn1 = this.createButton(secureChannels.get(i));
            LinearLayout btn2 = null;
            if(i + 1 < secureChannels.size()) {
                btn2 = this.createButton(secureChannels.get(i + 1));
            }

            LinearLayout ll = new LinearLayout(Utils.getActivity());
            ll.setOrientation(LinearLayout.HORIZONTAL);
            android.widget.LinearLayout.LayoutParams llParam = new android.widget.LinearLayout.LayoutParams(-1, -2);
            ll.setLayoutParams(llParam);
            float pxDensity = GTSDK.shared.density;
            android.widget.LinearLayout.LayoutParams btnParams = new android.widget.LinearLayout.LayoutParams(-1, (int)(40.0F * pxDensity), 1.0F);
            int margin = (int)(pxDensity * 5.0F);
            btnParams.setMargins(margin, margin, margin, margin);
            ll.addView(btn1, btnParams);
            if(btn2 != null) {
                ll.addView(btn2, btnParams);
            }

            llParam = new android.widget.LinearLayout.LayoutParams(-1, -2);
            this.llContent.addView(ll, llParam);
        }

    }

    private LinearLayout createButton(String str) {
        Object layout;
        if(str.equalsIgnoreCase(Utils.ZING_NAME)) {
            LoginInfo lInfo = new LoginInfo(4, "ZM", "Zing", R.drawable.ic_play_z, "ZingID", R.drawable.draw_zing_button, "ZingLoginAdapter", R.color.white_text);
            layout = new GTLoginButton(Utils.getActivity(), lInfo);
            ((LinearLayout) layout).setId(Utils.ZING_ID);
        } else if(str.equalsIgnoreCase(Utils.EMAIL_NAME)) {
            LoginInfo lInfo = new LoginInfo(8, "EM", "Email", R.drawable.ic_email, "Email", R.drawable.draw_email_button, "EmailLoginAdapter", R.color.white_text);
            layout = new GTLoginButton(Utils.getActivity(), lInfo);
            ((LinearLayout)layout).setId(Utils.EMAIL_ID);
        } else {
            layout = (LinearLayout) Utils.createView(R.layout.pass_secure_button_icon);
            TextView tvTitle = (TextView) ((LinearLayout) layout).findViewById(R.id.lblTitle);
            tvTitle.setText(str);
            ((LinearLayout) layout).setId(Utils.OTHER_ID);
        }

        ((LinearLayout)layout).setOnClickListener(this);
        return (LinearLayout)layout;
    }

    @Override
    public void setupLocalizable() {

    }

    @Override
    public void onClick(View v) {
        if(v instanceof GTLoginButton) {
            GTLoginButton item = (GTLoginButton)v;
            GTSDK gtsdk = GTSDK.shared;
            LinkingViewController controller = new LinkingViewController(mUserInfo, mSecureSessionID, SecureChannel.create(item.loginInfo.name.toLowerCase().toString()), mLinkingListner);
            gtsdk.presentController(controller);
        }
    }
}
