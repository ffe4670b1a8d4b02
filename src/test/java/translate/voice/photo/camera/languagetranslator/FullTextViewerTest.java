/*
 * Checks that the full text viewer shows the text passed in its intent under the "Textt" key, line
 * breaks included, and that its back button finishes it.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import translate.voice.photo.camera.languagetranslator.activity.FullTextViewerActivity;

/** The full text viewer shows the text its caller hands over, and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class FullTextViewerTest {

    @Test
    public void showsTheHandedTextAndBackCloses() {
        String text = "Bonjour tout le monde.\nComment allez-vous ?";
        // The key is spelled exactly as the viewer reads it; a different spelling would show
        // nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullTextViewerActivity.class).putExtra("Textt", text);
        FullTextViewerActivity viewer = Robolectric.buildActivity(FullTextViewerActivity.class, intent).setup().get();
        assertEquals(text, ((TextView) viewer.findViewById(R.id.fullTextTextView)).getText().toString());
        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
    }
}
