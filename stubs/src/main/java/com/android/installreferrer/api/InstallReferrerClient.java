/*
 * Stand-in for com.android.installreferrer.api.InstallReferrerClient (Google Play's Install Referrer
 * library, which talks to the Play Store app): there is no store here, so the connection answers at
 * once with SERVICE_UNAVAILABLE, as on a device without the store.
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
    }

    public static final class Builder {
        Builder(Context context) {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        // Always throws in this stub, while the library's client returns the details once it is
        // connected.
        throw new RemoteException("Install Referrer service not connected");
    }

    public void endConnection() {
    }
}
