/*
 * The request code with which the Apple login starts its sign-in screen and by which it matches
 * the result.
 */
package vng.com.gtsdk.gtapplekit;

public class AppleConstants {
    public static final int REQUEST_CODE = 7001;
}
