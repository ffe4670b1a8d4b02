/*
 * Exercises the feedback form. Choosing a reason recolours that option only, and submit turns on
 * only for a long enough message. Submitting shows a progress dialog, which the main looper
 * dismisses after a delay before the activity finishes.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;

/** The feedback form: a reason, a message long enough to send, then submit. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void submitSendsAndCloses() {
        Activityfeedback feedback = Robolectric.buildActivity(Activityfeedback.class).setup().get();
        feedback.optionThree.performClick();
        // The chosen option takes the medium_dark colour while the others keep a different one.
        assertEquals(feedback.getResources().getColor(R.color.medium_dark), feedback.optionThree.getCurrentTextColor());
        assertFalse(feedback.optionOne.getCurrentTextColor() == feedback.optionThree.getCurrentTextColor());

        // A two-letter message padded with spaces still leaves the button off, so the surrounding
        // spaces don't count toward the required length.
        feedback.feedbackInput.setText("  ok  ");
        assertFalse(feedback.submitButton.isEnabled());
        feedback.feedbackInput.setText("The camera misses words");
        assertTrue(feedback.submitButton.isEnabled());
        feedback.submitButton.performClick();

        ProgressDialog sending = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        assertEquals(feedback.getString(R.string.sending_feedback), shadowOf(sending).getMessage().toString());
        // Moving the looper clock on by one second runs the delayed dismissal; without it the
        // dialog stays up and the finishing check fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sending.isShowing());
        assertTrue(feedback.isFinishing());
    }
}
