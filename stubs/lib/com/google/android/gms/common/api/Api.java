/*
 * Stand-in for Google Play services (not served on Maven Central; the served Braintree SDK links
 * against it for Google Pay): no Play services here, so a client never connects.
 */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }
}
