/* Stand-in for Google Play services' cloud messaging Rpc (thinnest form; reached by no job). */
package com.google.android.gms.cloudmessaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Rpc {
    /**
     * Returns an already finished task without contacting Play services.
     */
    public Task<Void> setRetainProxiedNotifications(boolean retain) {
        return Tasks.forResult(null);
    }

    /** No Play services here, so there is no proxied notification to hand over. */
    public Task<Object> getProxiedNotificationData() {
        return Tasks.forResult(null);
    }
}
