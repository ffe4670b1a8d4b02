/*
 * Handles the intro screen's buttons: two open the terms and privacy URLs from string resources in
 * a viewer app, one goes back, and the rest advance the pager or start the purchase. The advance
 * branch reads onlyPremium, showPremium and currentPage from the activity, and the page listener
 * keeps currentPage updated.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;

public final class IntroClickListener implements View.OnClickListener
{

    /**
     * 0 terms link, 1 privacy link, 2 back, and any other value next or purchase.
     */
    public final int action;

    public final ActivityIntroRPremMix activity;

    public IntroClickListener(ActivityIntroRPremMix activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action) {
            case 0:
                ActivityIntroRPremMix activity = this.activity;
                // Exceptions are caught, for example ActivityNotFoundException when no app can
                // open the URL, so the tap then only prints a stack trace.
                try {
                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW);
                    String url = activity.getString(R.string.terms_url);
                    viewIntent.setData(Uri.parse(url));
                    activity.startActivity(viewIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                ActivityIntroRPremMix activity3 = this.activity;
                try {
                    Intent viewIntent = new Intent
                            (Intent.ACTION_VIEW);
                    String url = activity3.getString(R.string.privacy_url);
                    viewIntent.setData(Uri.parse(url));
                    activity3.startActivity(viewIntent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 2:
                this.activity.onBackPressed();
                return;
            default:
                // Next page, or purchase / close when the last page is reached
                ActivityIntroRPremMix intro =
                        this.activity;
                // In premium-only mode every tap starts the purchase flow, whatever the page.
                if (intro.onlyPremium) {
                    ActivityIntroRPremMix.launchPurchaseFlow(intro);
                    return;
                } else if (intro.showPremium) {
                    int i = intro.currentPage;
                    // With the premium page shown there are pages 0 to 3 and index 3 is the last.
                    // A tap on page 1 moves to page 2, and a tap on page 3 launches the purchase.
                    if (i == 3) {
                        ActivityIntroRPremMix.launchPurchaseFlow(intro);
                        return;
                    } else {
                        intro.viewPager.setCurrentItem(i + 1);
                        return;
                    }
                } else if (intro.currentPage == 2) {
                    intro.onBackPressed();
                    return;
                } else {
                    intro.viewPager.setCurrentItem(intro.currentPage + 1);
                    return;
                }
        }
    }
}
