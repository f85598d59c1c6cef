/*
 * Stand-in for Google Play services (not served on Maven Central; the served Braintree SDK links
 * against it for Google Pay): no Play services here, so a client never connects.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    /** Play services are missing on this device. */
    public static final int SERVICE_MISSING = 1;

    public int getErrorCode() {
        return SERVICE_MISSING;
    }
}
