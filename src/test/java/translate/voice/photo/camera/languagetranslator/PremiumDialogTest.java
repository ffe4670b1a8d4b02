/*
 * Drives ActivityPremiumDialog by tapping its continue button, letting the main looper run after
 * each tap. It checks the text shown at each step, then what the last tap does when
 * BillingConnection holds no purchase. A second test taps the privacy and terms links and checks
 * the pages they open. The @Before method resets the purchase, the stored weekly plan id and the
 * premium flag, so each test starts from a free user.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.glue.PrefsHolder;
import billing.BillingConnection;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;

/** The premium dialog's plan steps, ending in the store's answer for an unpaid user. */
@RunWith(RobolectricTestRunner.class)
public class PremiumDialogTest {

    @Before
    public void unpaidUser() {
        // With no purchase set, the last step in the test below ends in the cancelled toast, not
        // in premium.
        BillingConnection.setPurchase(null);
        ((MMKV) PrefsHolder.prefs.target).encode("pro_week", "pro_week");
        DataManagerTransAd.getInstance().setPremiumUser(0);
    }

    private ActivityPremiumDialog openDialog() {
        ActivityPremiumDialog dialog = Robolectric.buildActivity(ActivityPremiumDialog.class).setup().get();
        // setup() runs create, start and resume; idling the main looper then runs the work those
        // callbacks posted, so the dialog is on its first step before any tap.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void next(ActivityPremiumDialog dialog) {
        dialog.findViewById(R.id.continueLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsShowThePriceThenAnUnpaidFlowIsCancelled() {
        ActivityPremiumDialog dialog = openDialog();
        // Each tap moves one step: after one tap featureText reads continue_text, and after two it
        // reads premium_feature_text while restoreText shows the plan price.
        next(dialog);
        assertEquals(dialog.getString(R.string.continue_text), dialog.featureText.getText().toString());
        next(dialog);
        assertEquals(dialog.getString(R.string.premium_feature_text), dialog.featureText.getText().toString());
        assertEquals(View.VISIBLE, dialog.restoreText.getVisibility());
        assertEquals(BillingConnection.PRICE, dialog.restoreText.getText().toString());
        // The third tap asks billing to buy; with no purchase it shows the cancelled toast, leaves
        // the premium flag at 0 and keeps the dialog open.
        next(dialog);
        assertEquals(dialog.getString(R.string.cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(0, DataManagerTransAd.getInstance().isPremiumUser());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void policyLinksOpenTheirPages() {
        ActivityPremiumDialog dialog = openDialog();
        dialog.privacyText.performClick();
        // getNextStartedActivity removes the intent it returns, so the second call sees only the
        // intent from the terms link.
        assertEquals(dialog.getString(R.string.privacy_url), shadowOf(dialog).getNextStartedActivity().getDataString());
        dialog.termsText.performClick();
        assertEquals(dialog.getString(R.string.terms_url), shadowOf(dialog).getNextStartedActivity().getDataString());
    }
}
