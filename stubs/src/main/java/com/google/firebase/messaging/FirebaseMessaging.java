/* Stand-in for Firebase Messaging's FirebaseMessaging, with the members the app's copy of its tasks reads (thinnest form; reached by no job). */
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executor;

public class FirebaseMessaging {
    public AutoInit autoInit = new AutoInit();
    public Context context;
    public GmsRpc gmsRpc = new GmsRpc();
    public Executor initExecutor = Runnable::run;
    public boolean syncScheduledOrRunning;

    public static class AutoInit {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** Holder of the cloud messaging RPC. */
    public static class GmsRpc {
        public Object rpc;
    }

    /** Whether the token needs a refresh; there is no token here, so it never does. */
    public boolean tokenNeedsRefresh(Object token) {
        // False even for a null token here, while Firebase counts a missing token as needing a
        // refresh.
        return false;
    }

    /** The stored token; none here. */
    public Object getTokenWithoutTriggeringSync() {
        return null;
    }

    /** Schedules a token sync after the delay; there is no server to sync with. */
    public synchronized void syncWithDelaySecondsInternal(long delaySeconds) {
        syncScheduledOrRunning = true;
    }

    /** Whether notification delegation (proxy retention) is on. */
    public boolean shouldRetainProxyNotifications() {
        return false;
    }
}
