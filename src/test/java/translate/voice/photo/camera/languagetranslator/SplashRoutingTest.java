/*
 * Builds SplassActivity under Robolectric in controlled states and checks which screen it starts
 * next. Most tests turn off the default network so the splash does not route on its own. They
 * store a session count and a premium flag first, then set showInAppAfterSplash and the private
 * isSplashAdDisplayed flag before tapping Skip. One test points the API base URL at a closed local
 * port so the config load fails, and waits on the main looper for the splash to route, dismissing
 * any ad activity it opens.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdActivity;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.SplashManagerTransAd;

/** Where the splash goes next: the offline Skip, the config-failure path, and the routing table. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @After
    public void clearServer() {
        System.clearProperty("api.base.url");
    }

    /** An offline splash (nothing routes on its own) for the given earlier sessions and premium state. */
    private static SplassActivity offlineSplash(int earlierSessions, int premium) {
        ConnectivityManager cm = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive, the splash shows its ad card and starts nothing until
        // Skip is tapped, as the first test checks.
        shadowOf(cm).setDefaultNetworkActive(false);
        // The count is stored before the activity is built, because creating the splash reads it
        // and adds one: a stored 1 reads back as 2.
        PrefsHolder.prefs.putInt(earlierSessions, "app_session_count");
        DataManagerTransAd.getInstance().setPremiumUser(premium);
        return Robolectric.buildActivity(SplassActivity.class).setup().get();
    }

    /** Taps Skip on an offline splash in the given state and returns the screen it opens. */
    private static Intent route(int earlierSessions, int premium, int showInApp, boolean adShown) throws Exception {
        SplassActivity splash = offlineSplash(earlierSessions, premium);
        splash.showInAppAfterSplash = showInApp;
        // The flag is declared on SplashManagerTransAd, so it is looked up there; setBoolean on
        // the splash works only because SplassActivity is an instance of that class, and otherwise
        // it throws IllegalArgumentException.
        Field shown = SplashManagerTransAd.class.getDeclaredField("isSplashAdDisplayed");
        shown.setAccessible(true);
        shown.setBoolean(splash, adShown);
        splash.findViewById(R.id.skip).performClick();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineSplashShowsTheAdCardAndSkipOpensTheLanguageScreen() {
        SplassActivity splash = offlineSplash(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.adCard.getVisibility());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals(2, PrefsHolder.prefs.getInt(0, "app_session_count").intValue());

        splash.findViewById(R.id.skip).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertOpens(AppLanguageSetActivity.class, next);
        assertTrue(next.getBooleanExtra("DoSHOWWE", false));
    }

    @Test
    public void failedConfigLoadStoresDefaultsAndSendsAFreeReturningUserToThePaywall() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so the config request sent to it fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        PrefsHolder.prefs.putInt(1, "app_session_count");
        DataManagerTransAd.getInstance().setPremiumUser(0);
        SplassActivity splash = Robolectric.buildActivity(SplassActivity.class).setup().get();
        Intent next = awaitNext(splash);
        // The splash may first open an app-open ad; finishing and destroying that ad activity lets
        // the splash go on, so the wait is repeated for the screen that comes after the ad.
        if (next.getComponent().getClassName().equals(AdActivity.class.getName())) {
            ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, next).setup();
            ad.get().finish();
            ad.pause().stop().destroy();
            next = awaitNext(splash);
        }
        MMKV store = (MMKV) PrefsHolder.prefs.target;
        // These are the values the app stores when the config cannot be loaded; a free user whose
        // count rose from 1 to 2 then gets showInAppAfterSplash 1 and the premium-only intro.
        assertEquals("transai_android_week", store.decodeString("pro_week", ""));
        assertEquals("3", store.decodeString("pro_trial_days", ""));
        assertEquals(1, PrefsHolder.prefs.getInt(0, "is_gol").intValue());
        assertEquals(1, splash.showInAppAfterSplash);
        assertOpens(ActivityIntroRPremMix.class, next);
        assertTrue(next.getBooleanExtra("IsOnlyPremium", false));
    }

    private static Intent awaitNext(SplassActivity splash) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so the loop can test for it every
        // round and the return line still gets it. Each of up to 600 rounds moves the looper clock
        // 500 ms and sleeps 50 ms so network threads can post back: at most 300 s of looper time
        // and about 30 s of real time.
        for (int i = 0; i < 600 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            // The app-open ad wait polls every second on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstSessionOpensTheFullIntroWhetherOrNotAnAdWasShown() throws Exception {
        // route stores 0 and creating the splash raises it to 1, so this is the first session; the
        // later-session tests store 3, which becomes 4.
        Intent afterAd = route(0, 0, 1, true);
        assertOpens(ActivityIntroRPremMix.class, afterAd);
        assertTrue(afterAd.getBooleanExtra("isFirstTime", false));
        // Across these routing tests, DoSHOWWE is false when an ad was shown and true when none
        // was.
        assertFalse(afterAd.getBooleanExtra("DoSHOWWE", true));
        assertTrue(afterAd.getBooleanExtra("showPrem", false));

        Intent noAd = route(0, 0, 0, false);
        assertOpens(ActivityIntroRPremMix.class, noAd);
        assertTrue(noAd.getBooleanExtra("isFirstTime", false));
        assertTrue(noAd.getBooleanExtra("DoSHOWWE", false));
        assertFalse(noAd.getBooleanExtra("showPrem", true));
    }

    @Test
    public void laterSessionWithTheInAppFlagOpensThePremiumOnlyIntro() throws Exception {
        Intent afterAd = route(3, 0, 1, true);
        assertOpens(ActivityIntroRPremMix.class, afterAd);
        assertTrue(afterAd.getBooleanExtra("IsOnlyPremium", false));
        assertFalse(afterAd.getBooleanExtra("DoSHOWWE", true));

        Intent noAd = route(3, 0, 1, false);
        assertTrue(noAd.getBooleanExtra("IsOnlyPremium", false));
        assertTrue(noAd.getBooleanExtra("DoSHOWWE", false));
        assertFalse(noAd.getBooleanExtra("isFirstTime", true));
    }

    @Test
    public void laterSessionWithoutTheFlagOpensMainAfterAnAd() throws Exception {
        Intent next = route(3, 0, 0, true);
        assertOpens(MainActivity.class, next);
        assertTrue(next.getBooleanExtra("isFromSplash", false));
    }

    @Test
    public void premiumUserGoesStraightToMainEvenOnTheFirstSession() throws Exception {
        // Premium wins over the first-session intro even with showInAppAfterSplash set to 1.
        assertOpens(MainActivity.class, route(0, 1, 1, false));
    }
}
