/* Stand-in for a Firebase Messaging internal (handles proxied notification data) (thinnest form; reached by no job). */
package app.messaging;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingListener implements OnSuccessListener {
    public MessagingListener(FirebaseMessaging messaging, int kind) {
    }

    @Override
    public void onSuccess(Object data) {
    }
}
