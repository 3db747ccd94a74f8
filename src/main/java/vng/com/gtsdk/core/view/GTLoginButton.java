/*
 * Built in code with no layout file: a centred LinearLayout, horizontal by default, holds an
 * ImageView and then a TextView. Both are styled from one LoginInfo, which is kept in a public
 * field that tests read.
 */
package vng.com.gtsdk.core.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vng.com.gtsdk.core.model.LoginInfo;

// A sign-in channel's button: its icon and title on its background.
public class GTLoginButton extends LinearLayout {
    public final LoginInfo loginInfo;

    public GTLoginButton(Context context, LoginInfo loginInfo) {
        super(context);
        this.loginInfo = loginInfo;
        setGravity(Gravity.CENTER);
        // A resource ID of 0 leaves no background; a nonzero ID that names no resource throws
        // Resources.NotFoundException.
        setBackgroundResource(loginInfo.backgroundID);

        ImageView icon = new ImageView(context);
        icon.setImageResource(loginInfo.iconID);
        addView(icon);

        TextView title = new TextView(context);
        title.setText(loginInfo.title);
        title.setTextColor(context.getColor(loginInfo.textColorID));
        addView(title);
    }
}
