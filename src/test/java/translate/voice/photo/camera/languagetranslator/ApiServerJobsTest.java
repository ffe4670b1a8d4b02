package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.glue.PrefsHolder;

import server.ApiServer;

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;

/** The jobs that go through the API server stand-in: splash config, text translation, dictionary. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerJobsTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0, Paths.get("stubs/src/main/java/server/spldata.json"));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("api.base.url");
    }

    /** Runs the main looper until the answer has been handled (the call itself runs on OkHttp's thread). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void splashStoresTheServerConfigAndOpensTheIntroOnFirstLaunch() throws Exception {
        SplassActivity splash = Robolectric.buildActivity(SplassActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MMKV store = (MMKV) PrefsHolder.prefs.target;
        assertEquals("transai_android_week", store.decodeString("pro_week", ""));
        assertTrue(store.decodeString("ModelList", "").contains("Enhanced"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(AdActivity.class.getName())) {
            // A splash ad came first: closing it lets the splash route on.
            ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, next).setup();
            ad.get().finish();
            ad.pause().stop().destroy();
            await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ActivityIntroRPremMix.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFirstTime", false));
    }

    private static TextTranslateActivity translate(String from, String to, String text) throws Exception {
        PrefsHolder.prefs.putString("translate_from_lang_name", from);
        PrefsHolder.prefs.putString("translate_to_lang_name", to);
        TextTranslateActivity activity = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        activity.inputEditText.setText(text);
        activity.findViewById(R.id.hintText).performClick();
        return activity;
    }

    @Test
    public void textTranslateShowsApertiumsSpanish() throws Exception {
        TextTranslateActivity activity = translate("English", "Spanish", "Good morning");
        await(() -> activity.outputText.getText().length() > 0);
        assertEquals("Buenos días", activity.outputText.getText().toString());
    }

    @Test
    public void textTranslateOfAnUnservedPairToastsTheServersMessage() throws Exception {
        TextTranslateActivity activity = translate("English", "French", "Good morning");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Translation from English to French is not available", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.outputText.getText().toString());
    }

    private static SearchResultActivity lookUp(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("Textt", word);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void dictionaryShowsWordNetSensesOfHouse() throws Exception {
        SearchResultActivity activity = lookUp("house");
        await(() -> activity.resultText.getText().length() > 0);
        assertTrue(activity.resultText.getText().toString().contains("a dwelling that serves as living quarters"));
    }

    @Test
    public void dictionaryOfAnUnknownWordTakesTheFailurePath() throws Exception {
        SearchResultActivity activity = lookUp("qwxzzq");
        await(() -> activity.contentScroll.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertEquals(0, activity.resultText.getText().length());
    }
}
