/*
 * A marker interface with no methods, implemented by EmailSecure and ZingSecure.
 */
package vng.com.gtsdk.core.login.SecureAccount;

public interface ISecure {
}
