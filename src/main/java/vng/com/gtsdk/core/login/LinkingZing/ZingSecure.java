/*
 * An ISecure implementation with no members of its own.
 */
package vng.com.gtsdk.core.login.LinkingZing;

import vng.com.gtsdk.core.login.SecureAccount.ISecure;

public class ZingSecure implements ISecure {
}
