/*
 * Stand-in for com.google.android.gms.ads.AdActivity (Google Mobile Ads SDK): the screen a
 * full-screen ad shows in, here a plain "Ad" label and a "Close" button. It reports the ad shown
 * when it opens and dismissed when it closes. Manifest:
 * <activity android:name="com.google.android.gms.ads.AdActivity" />
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdActivity extends Activity {
    static FullScreenAd showing;

    private FullScreenAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = showing;
        showing = null;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText("Ad");
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(label);
        layout.addView(close);
        setContentView(layout);
        FullScreenContentCallback callback = ad == null ? null : ad.getFullScreenContentCallback();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && isFinishing()) {
            ad.onClosed();
            FullScreenContentCallback callback = ad.getFullScreenContentCallback();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }
    }
}
