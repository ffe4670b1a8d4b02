/*
 * Checks what a screen's ad area shows and when the app-open ad appears, running the app's ad
 * classes under Robolectric. Each test starts from a free user and the same JSON ad config, loaded
 * into the shared `DataManagerTransAd` singleton by `freeUser`. `adShown` drives a screen until
 * its ad request has run and hands back the single view placed in its ad container. The last test
 * resets the static `AppOpenManagerTransAd` instance on entry and again on exit, so tests that run
 * later see no app-open state left over from it.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdActivity;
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

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.AppOpenManagerTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;

/** A screen's ad area (placeholder native ad, promo when loads fail) and the app-open ad on return. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad config the splash hands over: a native design for the main and dictionary screens. */
    static void adConfig() {
        // Both screens get the same entry with `design_type` 2 and `rate_show` 0, and the promo
        // test compares its title against `pro_headline` ("Go premium"). The app-open unit id is
        // what the return test relies on to load an ad.
        DataManagerTransAd.getInstance().loadAdConfig("{\"pro_headline\": \"Go premium\", \"pro_desc\": \"No ads\","
                + " \"appopener_adunit_id_\": \"app-open\", \"interstitial_adunit_id_\": \"inter\","
                + " \"MainActivity\": {\"design_type\": 2, \"native_unit_id\": \"native\", \"banner_unit_id\": \"banner\", \"rate_show\": 0},"
                + " \"DictionaryActivity\": {\"design_type\": 2, \"native_unit_id\": \"native\", \"banner_unit_id\": \"banner\", \"rate_show\": 0}}");
    }

    /**
     * Runs before each test so every test starts as a non-premium user with the config reloaded,
     * whatever an earlier test stored in the shared singleton.
     */
    @Before
    public void freeUser() {
        DataManagerTransAd.getInstance().setPremiumUser(0);
        adConfig();
    }

    @After
    public void loadsWork() {
        // `setLoadsFail` is static, so leaving it true would make every later test in the JVM see
        // failed ad loads.
        MobileAds.setLoadsFail(false);
    }

    static View adShown(ActivityBannerNativeTransAd screen) {
        // The main screen asks for its ad once its layout has been drawn.
        screen.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        // Runs the work the layout callback posted, so both the placeholder change and the
        // container change have happened before the assertions below.
        shadowOf(Looper.getMainLooper()).idle();
        // The ad area is settled only when the placeholder is gone and exactly one child sits in
        // the container, whether that child is an ad or the promo.
        assertEquals(View.GONE, screen.placeholderView.getVisibility());
        assertEquals(1, screen.adContainer.getChildCount());
        return screen.adContainer.getChildAt(0);
    }

    @Test
    public void nativeDesignShowsThePlaceholderNativeAd() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With loads working, the container holds a `NativeAdView` whose headline view carries the
        // test ad's text.
        NativeAdView ad = (NativeAdView) adShown(screen);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adlayout).getVisibility());
    }

    @Test
    public void failedLoadsFallBackToThePremiumPromo() {
        // Every ad load now fails, so the screen must fall back to the premium promo built from
        // the config's `pro_headline`.
        MobileAds.setLoadsFail(true);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        View promo = adShown(screen);
        assertEquals("Go premium", ((TextView) promo.findViewById(R.id.bul_title)).getText().toString());
        // The promo's button opens the intro paywall with `IsOnlyPremium` set to true.
        promo.findViewById(R.id.bul_brn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityIntroRPremMix.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IsOnlyPremium", false));
    }

    @Test
    public void aReturnWithoutAnAppOpenAdLoadsOneThatTheNextReturnShows() {
        // A fresh process: the app-open manager tracks this application's activities, and the
        // process lifecycle starts from the provider that Android runs from the merged manifest.
        AppOpenManagerTransAd.instance = null;
        // `initialize` runs before any activity is built, so the manager is already tracking when
        // `DictionaryActivity` is created below.
        AppOpenManagerTransAd.initialize();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<DictionaryActivity> controller = Robolectric.buildActivity(DictionaryActivity.class).setup();
        DictionaryActivity screen = controller.get();
        // Stopping the only activity and then idling for one second outlasts the process
        // lifecycle's delay, so the process counts as backgrounded.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing the cached ad makes the coming return one that finds no app-open ad.
        AppOpenManagerTransAd.getInstance().appOpenAd = null;
        controller.restart();
        shadowOf(Looper.getMainLooper()).idle();
        // On this return nothing is started, yet a new ad has been loaded, as the next assertion
        // shows.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertNotNull(AppOpenManagerTransAd.getInstance().appOpenAd);

        // A second trip to the background and back now has a loaded ad, so the return starts
        // `AdActivity`.
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ad = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());

        // Leave the process in the background with a fresh manager for the tests that follow.
        controller.pause().stop().destroy();
        // Idling lets the process reach the background before the manager is reset, so no state
        // from this test reaches the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppOpenManagerTransAd.instance = null;
        AppOpenManagerTransAd.initialize();
    }
}
