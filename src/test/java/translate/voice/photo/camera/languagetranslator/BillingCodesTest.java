/*
 * Checks how the two paywalls, the premium dialog and the intro, react to each billing result.
 * `BillingConnection.setPurchase` decides what a purchase returns, and the MMKV product id decides
 * whether a product is offered at all. Direct `MultiTypeCallback` calls inject result codes.
 * Results are read from toasts, from the premium flag in `DataManagerTransAd` and from started
 * activities. Each test starts unpaid with no purchase set.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.glue.PrefsHolder;
import app.media.dispatch.MultiTypeCallback;
import billing.BillingConnection;
import billing.BillingResponse;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;

/** How the paywalls answer each billing result: OK, user cancelled, already owned, errors, no billing. */
@RunWith(RobolectricTestRunner.class)
public class BillingCodesTest {

    @Before
    public void unpaidUser() {
        // No purchase is set, so a buy returns nothing unless a test supplies one.
        BillingConnection.setPurchase(null);
        ((MMKV) PrefsHolder.prefs.target).encode("pro_week", "pro_week");
        // Reset before each test because the premium flag lives in a singleton shared across
        // tests.
        DataManagerTransAd.getInstance().setPremiumUser(0);
    }

    private static ActivityPremiumDialog buyOnDialog() {
        ActivityPremiumDialog dialog = Robolectric.buildActivity(ActivityPremiumDialog.class).setup().get();
        // Presses continue three times, idling before each press and once after the loop, so the
        // posted work from every press has run before the result is checked.
        for (int step = 0; step < 3; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog.findViewById(R.id.continueLayout).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void okWithABoughtPlanMakesPremiumAndRestarts() {
        // The purchase's product id matches the `pro_week` product stored in `unpaidUser`.
        BillingConnection.setPurchase(new Purchase("pro_week", "token-2"));
        ActivityPremiumDialog dialog = buyOnDialog();
        assertEquals(1, DataManagerTransAd.getInstance().isPremiumUser());
        assertEquals(dialog.getString(R.string.purchase_done), ShadowToast.getTextOfLatestToast());
        // After a purchase the dialog restarts the app at the splash and finishes itself.
        Intent restart = shadowOf(dialog).getNextStartedActivity();
        assertEquals(SplassActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void alreadyOwnedShowsTheErrorToastOnBothPaywalls() {
        ActivityPremiumDialog dialog = buyOnDialog();
        ActivityIntroRPremMix intro = Robolectric.buildActivity(ActivityIntroRPremMix.class, new Intent()).setup().get();
        // Result code 7 is the already-owned case named by the test, and both paywalls must answer
        // it with the generic error toast without granting premium.
        new MultiTypeCallback(dialog, 8).onPurchaseResult(new BillingResponse(7), null);
        assertEquals(dialog.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // Clearing the toasts keeps the intro's assertion from passing on the dialog's earlier
        // toast.
        ShadowToast.reset();
        new MultiTypeCallback(intro, 7).onPurchaseResult(new BillingResponse(7), null);
        assertEquals(intro.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, DataManagerTransAd.getInstance().isPremiumUser());
    }

    @Test
    public void introWithoutBillingAsksToRetry() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityIntroRPremMix intro = Robolectric.buildActivity(ActivityIntroRPremMix.class, new Intent()).setup().get();
        // Four presses of next move the intro to the point where billing is tried.
        for (int page = 0; page < 4; page++) {
            intro.findViewById(R.id.botNextButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(intro.getString(R.string.error_retry), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void introWithoutAProductReportsBillingUnavailable() {
        ((MMKV) PrefsHolder.prefs.target).encode("pro_week", "");
        // With `pro_week` empty there is no product, and the intro reports it as soon as it is set
        // up.
        ActivityIntroRPremMix intro = Robolectric.buildActivity(ActivityIntroRPremMix.class, new Intent()).setup().get();
        assertEquals(intro.getString(R.string.error_billng), ShadowToast.getTextOfLatestToast());
    }
}
