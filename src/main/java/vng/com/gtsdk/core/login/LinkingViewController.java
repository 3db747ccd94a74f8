/*
 * A screen opened for one user, session and channel; the channel chooses which layout is inflated.
 */
package vng.com.gtsdk.core.login;

import vng.com.gtsdk.core.ViewController;
import vng.com.gtsdk.core.login.SecureAccount.SecureChannel;
import vng.com.gtsdk.core.model.UserInfo;

public class LinkingViewController extends ViewController {
    public final UserInfo userInfo;
    public final String sessionID;
    public final SecureChannel channel;
    public final LinkingListener listener;

    public LinkingViewController(UserInfo userInfo, String sessionID, SecureChannel channel, LinkingListener listener) {
        // super runs first, so setupLocalizable is called while these fields are still null;
        // channel must not be null here.
        super(channel.layoutID);
        this.userInfo = userInfo;
        this.sessionID = sessionID;
        this.channel = channel;
        this.listener = listener;
    }
}
