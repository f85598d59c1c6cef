/*
 * Stand-in for Google Play services as the served Braintree SDK links to them for Google Pay:
 * play-services-wallet is not served, and its Wallet.API needs the same Api class as
 * play-services-base (served, 16.0.1), so the base classes stand in too. No Play services here,
 * so a client never connects.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Api;

public final class Wallet {
    public static final Api<WalletOptions> API = new Api<>();

    public static final class WalletOptions implements Api.ApiOptions.HasOptions {

        public static final class Builder {
            public Builder setEnvironment(int environment) {
                return this;
            }

            public Builder setTheme(int theme) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
