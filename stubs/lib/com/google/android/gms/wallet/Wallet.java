/*
 * Stand-in for Google Play services (not served on Maven Central; the served Braintree SDK links
 * against it for Google Pay): no Play services here, so a client never connects.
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
