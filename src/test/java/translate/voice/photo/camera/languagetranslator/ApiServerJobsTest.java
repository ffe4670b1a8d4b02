package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static translate.voice.photo.camera.languagetranslator.LanguageSelectTest.await;

import android.content.Intent;

import com.google.android.gms.ads.AdActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.glue.PrefsHolder;

import server.ApiServer;

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;

/** The splash's config load through the API server stand-in (text and dictionary: TextTranslateTest, DictionaryTest). */
@RunWith(RobolectricTestRunner.class)
public class ApiServerJobsTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back from the server
        // address on the next line.
        server = ApiServer.start(0, Paths.get("stubs/src/main/java/server/spldata.json"));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property keeps later test classes from calling a server that has already
        // stopped.
        System.clearProperty("api.base.url");
    }

    @Test
    public void splashStoresTheServerConfigAndOpensTheIntroOnFirstLaunch() throws Exception {
        SplassActivity splash = Robolectric.buildActivity(SplassActivity.class).setup().get();
        // The config load runs off the main thread, so the test polls until the splash has started
        // its next activity.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MMKV store = (MMKV) PrefsHolder.prefs.target;
        assertEquals("transai_android_week", store.decodeString("pro_week", ""));
        assertTrue(store.decodeString("ModelList", "").contains("Enhanced"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Whether a splash ad comes before the intro is not fixed, so both routes are accepted.
        if (next.getComponent().getClassName().equals(AdActivity.class.getName())) {
            // A splash ad came first: closing it lets the splash route on.
            ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, next).setup();
            // Finishing and then destroying the ad activity is what lets the splash continue to
            // its next screen.
            ad.get().finish();
            ad.pause().stop().destroy();
            await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ActivityIntroRPremMix.class.getName(), next.getComponent().getClassName());
        // The intro is marked as a first launch because the store began without the flags a
        // previous run would leave.
        assertTrue(next.getBooleanExtra("isFirstTime", false));
    }
}
