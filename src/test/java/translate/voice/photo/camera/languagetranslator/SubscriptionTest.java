/*
 * Exercises the intro's paywall and AdLoader2's start-up check against BillingConnection, whose
 * purchase each test sets. Every test starts from a free user with the weekly plan id stored. The
 * buy tests walk the intro to its premium page and press Continue, then check the toast, the
 * premium flag and the screen started. The start-up tests set the premium flag, run new
 * AdLoader2(7).start() and check the flag it leaves.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.AdLoader2;
import app.glue.PrefsHolder;
import billing.BillingConnection;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;

/** The subscription paywall and the start-up purchase check, against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Before
    public void unpaidUser() {
        BillingConnection.setPurchase(null);
        ((MMKV) PrefsHolder.prefs.target).encode("pro_week", "pro_week");
        DataManagerTransAd.getInstance().setPremiumUser(0);
    }

    /** Walks the intro to its premium page and presses Continue there. */
    private ActivityIntroRPremMix buyOnIntro() {
        // An empty Intent carries no extras, so the intro runs with its defaults.
        ActivityIntroRPremMix intro = Robolectric.buildActivity(ActivityIntroRPremMix.class, new Intent()).setup().get();
        for (int page = 0; page < 4; page++) {
            intro.findViewById(R.id.botNextButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return intro;
    }

    @Test
    public void introOpensOnItsFirstPageAndEachPageHasItsOwnPicture() {
        ActivityIntroRPremMix intro = Robolectric.buildActivity(ActivityIntroRPremMix.class,
                new Intent().putExtra("showPrem", false)).setup().get();
        assertEquals(intro.getString(R.string.intro_title_1), intro.titleText.getText().toString());
        assertEquals(intro.getString(R.string.intro_subtitle_1), intro.subtitleText.getText().toString());
        Set<Integer> pictures = new HashSet<>();
        ViewGroup pager = intro.findViewById(R.id.pager);
        // Three taps cover the first three pages; every pager child is read on each page and the
        // set drops repeats, so three entries mean three different drawables.
        for (int page = 0; page < 3; page++) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pictures.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
            intro.findViewById(R.id.botNextButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, pictures.size());
    }

    @Test
    public void unpaidFlowIsCancelled() {
        ActivityIntroRPremMix intro = buyOnIntro();
        assertEquals(intro.getString(R.string.cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(0, DataManagerTransAd.getInstance().isPremiumUser());
    }

    @Test
    public void boughtSubscriptionMakesPremiumAndRestartsAtSplash() {
        // The purchase id matches the plan id stored in unpaidUser; after buying, the intro starts
        // the splash again and finishes itself.
        BillingConnection.setPurchase(new Purchase("pro_week", "token-1"));
        ActivityIntroRPremMix intro = buyOnIntro();
        assertEquals(1, DataManagerTransAd.getInstance().isPremiumUser());
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplassActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // The start-up check finds the confirmed purchase and keeps the user premium.
        new AdLoader2(7).start();
        assertEquals(1, DataManagerTransAd.getInstance().isPremiumUser());
    }

    @Test
    public void startUpCheckClearsPremiumWithoutPurchase() {
        // The flag is set to 1 with no purchase present, and the check must put it back to 0.
        DataManagerTransAd.getInstance().setPremiumUser(1);
        new AdLoader2(7).start();
        assertEquals(0, DataManagerTransAd.getInstance().isPremiumUser());
    }
}
