/*
 * Runnable that performs one of two background jobs for a FirebaseMessaging instance, chosen by
 * mode. Mode 0 starts a token sync when auto-init is on and the stored token needs a refresh. Any
 * other mode sets up proxy notifications and pushes the retention setting to the Rpc client when
 * it has changed. If retention is on, it then fetches proxied notification data for a
 * MessagingListener.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.Helpers;
import com.google.firebase.messaging.ProxyNotificationInitializer;
import app.tasks.InlineExecutor;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTask implements Runnable {
    /**
     * 0 selects the token check; every other value runs the proxy notification branch.
     */
    public final int mode;
    public final FirebaseMessaging messaging;

    public MessagingTask(FirebaseMessaging firebaseMessaging, int mode) {
        this.mode = mode;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                FirebaseMessaging firebaseMessaging = this.messaging;
                if (firebaseMessaging.autoInit.isEnabled()) {
                    if (firebaseMessaging.tokenNeedsRefresh(firebaseMessaging.getTokenWithoutTriggeringSync())) {
                        synchronized (firebaseMessaging) {
                            // The flag is read under the instance lock so concurrent tasks cannot
                            // both start a sync; a delay of 0 seconds asks for it without waiting.
                            if (!firebaseMessaging.syncScheduledOrRunning) {
                                firebaseMessaging.syncWithDelaySecondsInternal(0L);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging = this.messaging;
                Context context = firebaseMessaging.context;
                ProxyNotificationInitializer.initialize(context);
                boolean retain = firebaseMessaging.shouldRetainProxyNotifications();
                // The retention setting is sent only on Android Q and later. Even there, it is
                // sent only when no value is stored yet or the stored value differs from the
                // current one.
                if (PlatformVersion.isAtLeastQ()) {
                    SharedPreferences preferences = Helpers.getPreferences(context);
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != retain) {
                        ((Rpc) firebaseMessaging.gmsRpc.rpc).setRetainProxiedNotifications(retain).addOnSuccessListener(new InlineExecutor(0), new RetentionListener(context, retain));
                    }
                }
                // Retention is asked again here, not taken from retain, and the proxied data is
                // delivered on initExecutor.
                if (firebaseMessaging.shouldRetainProxyNotifications()) {
                    ((Rpc) firebaseMessaging.gmsRpc.rpc).getProxiedNotificationData().addOnSuccessListener(firebaseMessaging.initExecutor, new MessagingListener(firebaseMessaging, 1));
                    return;
                }
                return;
            }
        }
    }
}
