/*
 * Stand-in for Google Play services as the served Braintree SDK links to them for Google Pay:
 * play-services-wallet is not served, and its Wallet.API needs the same Api class as
 * play-services-base (served, 16.0.1), so the base classes stand in too. No Play services here,
 * so a client never connects.
 */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }
}
