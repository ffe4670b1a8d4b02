/*
 * Tests the language picker and holds await(), the polling helper the other tests import.
 * pickTarget() opens the picker in target mode, filters until one row remains, taps it and
 * confirms with the header title. The tests then read the stored name, code and Google code, and
 * the set "downloaded_language_pairs", whose entries are "from-to" of bare codes. They cover a
 * download that succeeds and leaves the translator ready, one that fails and keeps the codes but
 * not the pair, an unknown code that shows a toast, and a cached pair that closes the picker at
 * once.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

/** The language picker: filter, pick, confirm; and the rules of the pair keys it stores. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectTest {

    /**
     * Polls up to 1200 rounds of 50 ms, about 60 s in all. Each round moves the paused main looper
     * clock on by 50 ms so posted work runs, and sleeps the test thread 50 ms so background
     * threads can progress.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The condition is checked once more so a result reached in the last round still passes;
        // otherwise the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    private static MMKV store() {
        return (MMKV) PrefsHolder.prefs.target;
    }

    /** Opens the target-language picker, types the query, taps the only row left and confirms. */
    private static LanguageSelectActivity pickTarget(String query) {
        LanguageSelectActivity picker = Robolectric.buildActivity(LanguageSelectActivity.class,
                new Intent().putExtra("commingFrom", 1)).setup().get();
        // Idling runs the posted list setup before filtering.
        shadowOf(Looper.getMainLooper()).idle();
        picker.searchEditText.setText(query);
        RecyclerView list = picker.languageList;
        // The list is laid out so the filtered row exists as a child; asserting one item makes
        // sure the query matched exactly one language.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Tapping the header title confirms the pick; this is what stores the keys and starts or
        // skips the download.
        picker.headerTitle.performClick();
        return picker;
    }

    @Test
    public void englishToSpanishIsStoredAndDownloaded() throws Exception {
        LanguageSelectActivity picker = pickTarget("SPAN");
        assertEquals("Spanish", picker.selectedLanguageName.getText().toString());
        // The picker finishes only after the download ends, so the test polls rather than checking
        // at once.
        await(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Spanish", store().decodeString("translate_to_lang_name", null));
        assertEquals("es", store().decodeString("selected_to_lang_code", null));
        assertEquals("es_ES", store().decodeString("selected_to_lang_code_for_google", null));
        assertEquals(Collections.singleton("en-es"), store().decodeStringSet("downloaded_language_pairs", null));
        // After a successful download the shared downloader's translator is ready to translate
        // English to Spanish.
        Task<String> task = GenericModelDownloader.getInstance().translator.translate("Good morning");
        await(task::isComplete);
        assertEquals("Buenos días", task.getResult());
    }

    @Test
    public void failedDownloadStoresTheCodesButNotThePair() throws Exception {
        // Apertium has no English-French pair: the picker still closes, and the pair stays uncached
        // so the next screen downloads it again.
        LanguageSelectActivity picker = pickTarget("french");
        await(picker::isFinishing);
        assertEquals("fr", store().decodeString("selected_to_lang_code", null));
        assertNull(store().decodeStringSet("downloaded_language_pairs", null));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unknownCodeIsNotSupported() throws Exception {
        // "fil" has no translation model code: the app says so and keeps the picker open.
        LanguageSelectActivity picker = pickTarget("filip");
        assertEquals("Language Not Supported", ShadowToast.getTextOfLatestToast());
        assertEquals("fil", store().decodeString("selected_to_lang_code", null));
        assertFalse(picker.isFinishing());
    }

    @Test
    public void cachedPairSkipsTheDownload() throws Exception {
        // The key is "from-to" of the bare codes; a listed pair closes the picker at once, even
        // one Apertium could not download.
        store().encode("selected_from_lang_code", "en");
        store().encode("downloaded_language_pairs", Collections.singleton("en-fr"));
        LanguageSelectActivity picker = pickTarget("french");
        // No polling here: a listed pair makes the picker finish within the confirm tap itself.
        assertTrue(picker.isFinishing());
        assertEquals(Collections.singleton("en-fr"), store().decodeStringSet("downloaded_language_pairs", null));
    }
}
