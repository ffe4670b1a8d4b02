/*
 * Opens SettingsActivity, taps the rate row, picks a star in the dialog that appears and submits,
 * then checks which screen is started and whether the row stays. Four stars must start a view
 * intent on the market URL for this package, hide the row and set the rated flag to 1. Three stars
 * must start Activityfeedback and leave the row visible.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;

/** The settings rating dialog: four stars or more open the store, fewer open the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the "Rate us" row, then one star, then submit; returns the screen the app opens. */
    private static Intent rate(SettingsActivity settings, int starId) {
        settings.rateLayout.performClick();
        // The rating dialog is found as the most recently shown dialog, so nothing else may show a
        // dialog between the row tap and this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(starId).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        // Submitting must dismiss the dialog whichever screen follows.
        assertFalse(dialog.isShowing());
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void fourStarsOpenTheStoreAndHideTheRow() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Four and three sit on either side of the store threshold, so together the two tests pin
        // where it is.
        Intent store = rate(settings, R.id.star_4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
        assertEquals(View.GONE, settings.rateLayout.getVisibility());
        assertEquals(1, DataManagerTransAd.getInstance().isUserRatedFromAd());
    }

    @Test
    public void threeStarsOpenFeedbackAndKeepTheRow() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent next = rate(settings, R.id.star_3);
        assertEquals(Activityfeedback.class.getName(), next.getComponent().getClassName());
        assertEquals(View.VISIBLE, settings.rateLayout.getVisibility());
    }
}
