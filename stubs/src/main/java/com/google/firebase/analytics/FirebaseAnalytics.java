/* Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics): events are written to the app log. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String AD_IMPRESSION = "ad_impression";
    }

    public static final class Param {
        public static final String AD_PLATFORM = "ad_platform";
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
        public static final String AD_FORMAT = "ad_format";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Names and parameters are not checked here, whereas Firebase rejects invalid event names.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + (params == null ? "" : " " + params));
    }
}
