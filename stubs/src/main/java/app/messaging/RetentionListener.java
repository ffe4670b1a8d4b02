/* Stand-in for a Firebase Messaging internal (stores the proxy-retention setting once it is applied) (thinnest form; reached by no job). */
package app.messaging;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import app.common.Helpers;

public final class RetentionListener implements OnSuccessListener {
    public final Context context;
    public final boolean retain;

    public RetentionListener(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public void onSuccess(Object result) {
        Helpers.getPreferences(context).edit().putBoolean("proxy_retention", retain).apply();
    }
}

