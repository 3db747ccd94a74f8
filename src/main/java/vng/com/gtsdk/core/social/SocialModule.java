/*
 * A social sign-in: login reports through a listener once the host forwards activity results to
 * onActivityResult.
 */
package vng.com.gtsdk.core.social;

import android.content.Intent;

import java.util.HashMap;

public abstract class SocialModule {
    public abstract void login(SocialListener<HashMap<String, Object>> listener);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void logout();
}
