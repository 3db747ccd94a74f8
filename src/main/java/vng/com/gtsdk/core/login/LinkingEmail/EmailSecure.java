/*
 * Implements ISecure and declares nothing of its own.
 */
package vng.com.gtsdk.core.login.LinkingEmail;

import vng.com.gtsdk.core.login.SecureAccount.ISecure;

public class EmailSecure implements ISecure {
}
