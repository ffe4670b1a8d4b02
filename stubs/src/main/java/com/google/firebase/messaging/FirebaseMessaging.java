/* Stand-in for Firebase Messaging's FirebaseMessaging, with the obfuscated members the app's copy of its tasks reads (thinnest form; reached by no job). */
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executor;

public class FirebaseMessaging {
    /** Auto-init state. */
    public AutoInit e = new AutoInit();
    public Context b;
    /** Holder of the cloud messaging RPC. */
    public RpcHolder c = new RpcHolder();
    public Executor f = Runnable::run;
    /** Whether a token sync is running. */
    public boolean i;

    public static class AutoInit {
        public boolean enabled;

        public boolean n() {
            return enabled;
        }
    }

    public static class RpcHolder {
        public Object rpc;
    }

    /** Whether the token needs a refresh; there is no token here, so it never does. */
    public boolean g(Object token) {
        return false;
    }

    /** The stored token; none here. */
    public Object d() {
        return null;
    }

    /** Schedules a token sync after the delay; there is no server to sync with. */
    public synchronized void f(long delaySeconds) {
        i = true;
    }

    /** Whether notification delegation (proxy retention) is on. */
    public boolean e() {
        return false;
    }
}

