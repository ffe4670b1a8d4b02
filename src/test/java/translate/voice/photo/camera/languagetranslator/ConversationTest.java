/*
 * Drives the conversation screen end to end: the stored target-language keys are set to Spanish,
 * each mic button's speech-recognition request is answered with a phrase, and the chat rows that
 * follow are laid out, read and tapped. The helpers hear() and row() both work on the activity
 * field chat, so the test must build chat before calling either. The first exchange uses the
 * source mic and the first text-to-speech engine, and the second uses the target mic and the
 * second engine. One stored language pair must therefore translate in both directions.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static translate.voice.photo.camera.languagetranslator.LanguageSelectTest.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;

/** A phrase heard in the source language lands translated in the chat; tapping it reads it aloud. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /**
     * Built by the test before hear() or row() run; both helpers read it, so it must not be null
     * when they are called.
     */
    private ConversationActivity chat;

    /** Taps the mic button, then hands the phrase back as the recogniser's result. */
    private void hear(View mic, String language, String phrase) {
        mic.performClick();
        // The mic click must start an activity for a result; this recorded request is handed back
        // to receiveResult so the screen sees the answer under its own request code.
        Intent listen = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        // The source mic sends "en", and the target mic sends "es-ES" from the stored "es_ES", so
        // the screen turns the stored form into a dashed tag before it asks.
        assertEquals(language, listen.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(phrase)));
        shadowOf(chat).receiveResult(listen, Activity.RESULT_OK, heard);
    }

    private View row(int index) throws Exception {
        // The test waits until the list holds index+1 messages, because a translated message only
        // shows up after polling. It then idles the main looper so the adapter update runs, and
        // lays out the list so its rows exist; an unlaid RecyclerView has no children and
        // getChildAt returns null.
        await(() -> chat.messages.size() > index);
        shadowOf(Looper.getMainLooper()).idle();
        chat.messageList.measure(1000, 1000);
        chat.messageList.layout(0, 0, 1000, 1000);
        return chat.messageList.getChildAt(index);
    }

    @Test
    public void heardPhraseIsTranslatedAndSpoken() throws Exception {
        // PrefsHolder.prefs wraps an MMKV store; the keys are written before the activity is built
        // so the screen reads Spanish when it is created.
        MMKV store = (MMKV) PrefsHolder.prefs.target;
        store.encode("translate_to_lang_name", "Spanish");
        store.encode("selected_to_lang_code", "es");
        store.encode("selected_to_lang_code_for_google", "es_ES");
        chat = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        hear(chat.sourceMicButton, "en", "Good morning");
        View row = row(0);
        assertEquals("Buenos días", ((TextView) row.findViewById(R.id.messageTranslation)).getText().toString());
        // A tapped row speaks the original phrase, not its translation, on the engine of the side
        // that spoke it.
        row.performClick();
        assertEquals("Good morning", shadowOf(chat.textToSpeech).getLastSpokenText());

        // The other side speaks Spanish: the same "en-es" pair gives the reverse translator.
        hear(chat.targetMicButton, "es-ES", "Buenos días");
        row = row(1);
        assertEquals("Good morning", ((TextView) row.findViewById(R.id.messageTranslation)).getText().toString());
        row.performClick();
        assertEquals("Buenos días", shadowOf(chat.secondTextToSpeech).getLastSpokenText());
    }
}
