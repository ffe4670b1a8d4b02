/*
 * Tests a phrase category: the Greetings phrases load, and a tapped phrase is translated to the
 * stored target language. The opened row then copies, speaks, shares and opens its translation in
 * full. row() lays out the list tall enough to reach the second row, and is called again after
 * each update because rows may be rebound.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static translate.voice.photo.camera.languagetranslator.LanguageSelectTest.await;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.FullTextViewerActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;

/** A category's phrases: a tapped phrase is translated, and its row actions. */
@RunWith(RobolectricTestRunner.class)
public class PhrasebookTest {

    private static View row(PhaseSubCategoryActivity phrases, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        // The list is 2000 px tall so that both early rows are laid out as children.
        phrases.recyclerView.measure(1000, 2000);
        phrases.recyclerView.layout(0, 0, 1000, 2000);
        return phrases.recyclerView.getChildAt(index);
    }

    @Test
    public void tappedGreetingIsTranslatedAndItsActionsWork() throws Exception {
        MMKV store = (MMKV) PrefsHolder.prefs.target;
        store.encode("translate_to_lang_name", "Spanish");
        store.encode("selected_to_lang_code", "es");
        // POSITION 1 with CATNAME "Greetings" loads the greetings string array; the test waits
        // until the item count equals that array's length.
        PhaseSubCategoryActivity phrases = Robolectric.buildActivity(PhaseSubCategoryActivity.class,
                new Intent().putExtra("POSITION", 1).putExtra("CATNAME", "Greetings")).setup().get();
        await(() -> phrases.items.size() == phrases.getResources().getStringArray(R.array.greetings).length);
        View goodMorning = row(phrases, 1);
        assertEquals("Good morning", ((TextView) goodMorning.findViewById(R.id.phraseText)).getText().toString());
        // A row shows its actions only once it is opened.
        assertFalse(goodMorning.findViewById(R.id.copyButton).isShown());

        goodMorning.performClick();
        // The translation arrives later, so every poll re-lays out the list and reads a fresh row
        // 1; a view kept from before the tap may already be rebound.
        await(() -> ((TextView) row(phrases, 1).findViewById(R.id.translatedText)).getText().length() > 0);
        View opened = row(phrases, 1);
        assertEquals("Buenos días", ((TextView) opened.findViewById(R.id.translatedText)).getText().toString());
        assertEquals(View.VISIBLE, opened.findViewById(R.id.translationLayout).getVisibility());
        assertTrue(opened.findViewById(R.id.copyButton).isShown());
        // Opening one row leaves the others closed; row 0 still hides its actions.
        assertFalse(row(phrases, 0).findViewById(R.id.copyButton).isShown());

        opened.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) phrases.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Buenos días", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy puts the translation, not the phrase, on the clipboard and shows the "copy" toast.
        assertEquals("copy", ShadowToast.getTextOfLatestToast());

        opened.findViewById(R.id.speakButton).performClick();
        // Unlike the conversation screen, the speak button here reads the translation aloud.
        assertEquals("Buenos días", shadowOf(phrases.textToSpeech).getLastSpokenText());

        opened.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(phrases).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share is wrapped in a chooser; the real send intent sits in EXTRA_INTENT and carries the
        // translation as EXTRA_TEXT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Buenos días", share.getStringExtra(Intent.EXTRA_TEXT));

        opened.findViewById(R.id.fullButton).performClick();
        Intent full = shadowOf(phrases).getNextStartedActivity();
        assertEquals(FullTextViewerActivity.class.getName(), full.getComponent().getClassName());
        // The full-text viewer gets the translation under the same "Textt" key it reads in
        // FullTextViewerTest.
        assertEquals("Buenos días", full.getStringExtra("Textt"));
    }
}
