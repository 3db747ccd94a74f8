/*
 * A method-less interface; LinkingViewController keeps one as its listener.
 */
package vng.com.gtsdk.core.login;

public interface LinkingListener {
}
