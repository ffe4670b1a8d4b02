/*
 * Runs one delayed step on an owner object whose type depends on kind. Each branch casts owner to
 * the type it needs, so a kind paired with the wrong owner fails with ClassCastException. Any kind
 * other than 20 to 23 falls into the purchase-check branch.
 */
package tasks;

import android.view.View;

import ads.AdLoader2;

import app.listener.IntroPageListener;
import app.listener.PremiumDialogClickListener;
import app.network.CallbackAdapter;

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;

/**
 * The delayed steps of the paywalls, the feedback form and the start-up purchase check. Kind 20
 * (intro page listener) and 21 (intro) enable Back and show the intro's close control, 22 shows
 * the premium dialog's close control, 23 ends the feedback form and 29 ends the purchase check.
 */
public final class ActivityRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ActivityRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
            case 21: {
                // Kind 20 reaches the intro activity through the listener's intro field, while
                // kind 21 was given the activity itself.
                ActivityIntroRPremMix intro = kind == 20 ? ((IntroPageListener) owner).intro : (ActivityIntroRPremMix) owner;
                intro.premiumActive = true;
                intro.premiumLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 22:
                ((PremiumDialogClickListener) owner).dialog.purchaseLayout.setVisibility(View.VISIBLE);
                return;
            case 23: {
                Activityfeedback feedback = (Activityfeedback) owner;
                // The null and isShowing checks let this step run whether or not a progress dialog
                // was ever created, and skip dismissing one that is already closed.
                if (feedback.progressDialog != null && feedback.progressDialog.isShowing()) {
                    feedback.progressDialog.dismiss();
                }
                feedback.finish();
                return;
            }
            default:
                ((AdLoader2) ((CallbackAdapter) owner).target).onPurchaseCheckDone();
                return;
        }
    }
}
