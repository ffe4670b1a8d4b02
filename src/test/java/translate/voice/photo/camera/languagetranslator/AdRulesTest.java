/*
 * Robolectric tests that advance the main looper's virtual clock to check ad timing. The first
 * test opens DictionaryActivity twice, once with failing loads to get the promo and once with
 * working loads to get a native ad, and checks that the shown view survives a resume at exactly
 * the refresh time but is replaced one second later. The second test resets the interstitial
 * singleton, fails one load, and checks that a load 2.9 s later is skipped while the automatic
 * retry lands at 3.6 s.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.InterstitialManagerTransTransAd;

/** Ad refresh timing: promo after 35 s, native ad after 60 s, interstitial retry after 3.6 s behind the 3 s gate. */
// Instrumenting the ad package lets its System.currentTimeMillis() follow the looper's clock.
@Config(instrumentedPackages = "translate.voice.photo.camera.languagetranslator.advertisement")
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /**
     * Runs before each test so that every test starts as a non-premium user with the ad config
     * from AdsTest.
     */
    @Before
    public void freeUser() {
        DataManagerTransAd.getInstance().setPremiumUser(0);
        AdsTest.adConfig();
    }

    @After
    public void loadsWork() {
        // @After runs even when a test fails, so loads never stay failing for later tests.
        MobileAds.setLoadsFail(false);
    }

    /**
     * Advances the clock, then pauses and resumes so the activity rechecks its ad, and returns
     * what is shown. The calls add up: afterResumeAt(35) followed by afterResumeAt(1) is 36 s
     * after setup.
     */
    private static View afterResumeAt(ActivityController<DictionaryActivity> controller, long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        controller.pause().resume();
        return AdsTest.adShown(controller.get());
    }

    @Test
    public void promoRefreshesAfter35SecondsAndNativeAdAfter60() {
        // With loads failing, the screen shows its promo view instead of a native ad.
        MobileAds.setLoadsFail(true);
        ActivityController<DictionaryActivity> controller = Robolectric.buildActivity(DictionaryActivity.class).setup();
        View promo = AdsTest.adShown(controller.get());
        MobileAds.setLoadsFail(false);
        // Refresh needs more than 35 s: at exactly 35 s the same view object remains, and at 36 s
        // it has been replaced.
        assertSame(promo, afterResumeAt(controller, 35));
        assertNotSame(promo, afterResumeAt(controller, 1));

        // A fresh activity with working loads shows a native ad, checked by its exact class.
        controller = Robolectric.buildActivity(DictionaryActivity.class).setup();
        View nativeAd = AdsTest.adShown(controller.get());
        assertEquals(NativeAdView.class, nativeAd.getClass());
        // Same rule at 60 s: the view is unchanged at 60 s and replaced at 61 s.
        assertSame(nativeAd, afterResumeAt(controller, 60));
        assertNotSame(nativeAd, afterResumeAt(controller, 1));
    }

    @Test
    public void interstitialRetriesAfterTheDelayAndSkipsLoadsWithin3SecondsOfAFailure() {
        InterstitialManagerTransTransAd inter = InterstitialManagerTransTransAd.getInstance();
        // The singleton keeps state across tests, so its load fields are reset by hand.
        inter.loadedAd = null;
        inter.isLoading = inter.isRetrying = inter.isFallbackLoading = false;
        inter.lastLoadFailTime = 0;
        // The retry delay comes from the ad config in milliseconds.
        assertEquals(3600, DataManagerTransAd.getInstance().getInterRetryDelay());

        MobileAds.setLoadsFail(true);
        inter.loadGlobalInterAd();
        // idle() runs the failure callbacks posted by the load, recording the failure at the
        // current virtual time.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(inter.loadedAd);
        MobileAds.setLoadsFail(false);

        // At 2900 ms after the failure, inside the 3000 ms gate, a direct load is skipped and
        // nothing arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        inter.loadGlobalInterAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(inter.loadedAd);

        // At 3599 ms the scheduled retry has not run yet; one more millisecond reaches 3600 and
        // the retry loads the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertNull(inter.loadedAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotNull(inter.loadedAd);
    }
}
