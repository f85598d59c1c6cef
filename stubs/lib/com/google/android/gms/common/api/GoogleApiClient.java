/*
 * Stand-in for Google Play services as the served Braintree SDK links to them for Google Pay:
 * play-services-wallet is not served, and its Wallet.API needs the same Api class as
 * play-services-base (served, 16.0.1), so the base classes stand in too. No Play services here,
 * so a client never connects.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    public abstract void registerConnectionCallbacks(ConnectionCallbacks callbacks);

    public abstract void registerConnectionFailedListener(OnConnectionFailedListener listener);

    public static final class Builder {
        public Builder(Context context) {
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            return this;
        }

        /** A client that reports every connect attempt as failed: Play services are missing. */
        public GoogleApiClient build() {
            return new GoogleApiClient() {
                private OnConnectionFailedListener failed;

                @Override
                public void connect() {
                    if (failed != null) {
                        failed.onConnectionFailed(new ConnectionResult());
                    }
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean isConnected() {
                    return false;
                }

                @Override
                public boolean isConnecting() {
                    return false;
                }

                @Override
                public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
                }

                @Override
                public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
                    failed = listener;
                }
            };
        }
    }
}
