/*
 * Runs the dictionary flow against a local HTTP stub. Before each test, ApiServer starts with a
 * JSON data file and the app is pointed at it through the "api.base.url" system property. After
 * each test the property is cleared and the server stopped. search() types a word, fires the
 * keyboard's search action and builds the result screen from the intent the dictionary started,
 * because Robolectric does not launch the next activity by itself. The tests check the result
 * text, the loader shown for an unknown word, and how the "my_string_list" history string becomes
 * the newest-first list.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static translate.voice.photo.camera.languagetranslator.LanguageSelectTest.await;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.glue.PrefsHolder;
import server.ApiServer;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;

/** A word searched in the dictionary: WordNet's senses from the server, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, and the real port is read back from the server
        // address to build the base URL.
        server = ApiServer.start(0, Paths.get("stubs/src/main/java/server/spldata.json"));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops so no later test builds requests against
        // a closed port.
        System.clearProperty("api.base.url");
        server.stop(0);
    }

    /** Types the word, presses search on the keyboard and opens the screen the dictionary starts. */
    private static SearchResultActivity search(ActivityController<DictionaryActivity> dictionary, String word) {
        dictionary.get().searchInput.setText(word);
        dictionary.get().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(dictionary.get()).getNextStartedActivity();
        // Pausing and stopping the dictionary stands for leaving the screen; the house test later
        // restarts and resumes the same controller to see its history reload.
        dictionary.pause().stop();
        return Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
    }

    @Test
    public void houseShowsWordNetSensesAndJoinsTheHistory() throws Exception {
        ActivityController<DictionaryActivity> dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup();
        // The spaces around the word are trimmed before saving, since the history that follows
        // holds "house", not " house ".
        SearchResultActivity result = search(dictionary, " house ");
        // The senses come back from the server through polling, so the test waits until the result
        // text is non-empty before reading it.
        await(() -> result.resultText.getText().length() > 0);
        String senses = result.resultText.getText().toString();
        assertTrue(senses, senses.contains("a dwelling that serves as living quarters"));
        assertEquals(View.VISIBLE, result.contentScroll.getVisibility());

        // Restart and resume rebuild the history from storage, so the word just searched shows up
        // without recreating the activity.
        dictionary.restart().resume();
        assertEquals(Arrays.asList("house"), dictionary.get().words);
        assertEquals(View.VISIBLE, dictionary.get().historyTitle.getVisibility());
    }

    @Test
    public void unknownWordKeepsTheLoaderShown() throws Exception {
        ActivityController<DictionaryActivity> dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup();
        SearchResultActivity result = search(dictionary, "qzxv");
        // For a word the data file doesn't know, the content is hidden, the loader stays up and
        // the text stays empty. The word is still saved to the history, so saving happens on
        // search, not on a found result.
        await(() -> result.contentScroll.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, result.loadingView.getVisibility());
        assertEquals("", result.resultText.getText().toString());
        assertEquals("qzxv", ((MMKV) PrefsHolder.prefs.target).decodeString("my_string_list", ""));
    }

    @Test
    public void historyIsNewestFirstWithoutRepeats() {
        // Stored oldest first, joined by "=+="; a repeat takes the place of its latest search.
        ((MMKV) PrefsHolder.prefs.target).encode("my_string_list", "cat=+=dog=+=cat=+=bird");
        // Worked example: "cat=+=dog=+=cat=+=bird" read newest first gives bird, cat, dog, cat;
        // dropping the older repeat of cat leaves bird, cat, dog.
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        assertEquals(Arrays.asList("bird", "cat", "dog"), dictionary.words);
    }

    @Test
    public void emptyHistoryHidesTheList() {
        // With no history stored, both the title and the list are hidden.
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        assertEquals(View.GONE, dictionary.historyTitle.getVisibility());
        assertEquals(View.GONE, dictionary.wordList.getVisibility());
    }
}
