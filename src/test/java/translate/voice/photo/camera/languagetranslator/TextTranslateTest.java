/*
 * Starts the API server on a free port with its data file, points api.base.url at it, and stores
 * Spanish as the target language before each test. Each test builds TextTranslateActivity, types
 * text, taps the hint to translate and waits for the asynchronous result. That result is either a
 * translated phrase in the output, or the server's message as a toast when the text is empty. The
 * server is stopped and the property cleared afterwards.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static translate.voice.photo.camera.languagetranslator.LanguageSelectTest.await;

import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.glue.PrefsHolder;
import server.ApiServer;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;

/** Typed text translated by the API server, English to Spanish. */
@RunWith(RobolectricTestRunner.class)
public class TextTranslateTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress for the base
        // URL; the data path is relative to the directory the tests run in.
        server = ApiServer.start(0, Paths.get("stubs/src/main/java/server/spldata.json"));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        MMKV store = (MMKV) PrefsHolder.prefs.target;
        // Both keys are written before the activity is built, so it reads Spanish as the target
        // when it is created.
        store.encode("translate_to_lang_name", "Spanish");
        store.encode("selected_to_lang_code", "es");
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base.url");
        server.stop(0);
    }

    private static TextTranslateActivity translate(String text) throws Exception {
        TextTranslateActivity screen = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        screen.inputEditText.setText(text);
        // Idling runs the work posted by the text change before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.hintText.performClick();
        return screen;
    }

    @Test
    public void goodMorningInSpanish() throws Exception {
        TextTranslateActivity screen = translate("Good morning");
        await(() -> screen.outputText.getText().length() > 0);
        assertEquals("Buenos días", screen.outputText.getText().toString());
        assertEquals(View.GONE, screen.inputLayout.getVisibility());
    }

    @Test
    public void emptyWordShowsTheServerMessage() throws Exception {
        TextTranslateActivity screen = translate("");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Nothing to translate", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.startLayout.getVisibility());
        assertEquals("", screen.outputText.getText().toString());
    }
}
