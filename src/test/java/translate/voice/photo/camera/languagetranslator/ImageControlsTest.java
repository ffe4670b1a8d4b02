/*
 * Walks each screen's view tree after a fixed 480x800 layout and finds every ImageView that has a
 * click listener. Each one must have a caption TextView beside it, and the test records the
 * drawable resource the image was created from, keyed by that caption. The number of controls per
 * screen is fixed in an array that runs parallel to the screen list, and no two controls on one
 * screen may share a resource. The settings rating dialog is checked the same way.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;

/** Every tapped image control carries a word, and each has a look of its own on its screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageControlsTest {

    /**
     * Exact measure specs give every view a real width; without a layout every width is zero and
     * the width check would pass for any caption.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Checks each tapped ImageView under root; returns the placeholder each one shows, by its word. */
    private static Map<String, Integer> controls(View view, Map<String, Integer> looks) {
        // Only clickable images are checked; any other ViewGroup is searched recursively, and
        // plain views are skipped.
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // The caption is taken as the second child of the image's parent; a layout that puts
            // anything else there fails the cast or the null check here.
            TextView word = (TextView) parent.getChildAt(1);
            assertFalse(word.isClickable());
            boolean hidden = view.getVisibility() != View.VISIBLE;
            // The word sits on the control and goes with it when the control is hidden.
            assertEquals(hidden ? 0 : view.getWidth(), word.getWidth());
            assertTrue(word.getText().length() > 0);
            // Two controls with the same caption overwrite one entry, so the map size counts
            // distinct captions, not controls.
            looks.put(word.getText().toString(), shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), looks);
            }
        }
        return looks;
    }

    @Test
    public void eachScreensImageControlsShowAWordAndALookOfTheirOwn() {
        List<Class<? extends Activity>> screens = List.of(MainActivity.class, TextTranslateActivity.class, CameraActivity.class,
                ConversationActivity.class, DictionaryActivity.class, PhaseCategoryActivity.class);
        // Each count is matched to the screen at the same index: 3 for MainActivity, 10 for
        // TextTranslateActivity, and so on. Adding or reordering a screen means changing both
        // lists.
        int[] counts = {3, 10, 8, 4, 2, 2};
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            View root = screen.getWindow().getDecorView();
            layOut(root);
            Map<String, Integer> looks = controls(root, new HashMap<>());
            assertEquals(screen.getClass().getSimpleName() + " " + looks, counts[i], looks.size());
            // The count of distinct resources equals the map size only when every caption on the
            // screen maps to a different drawable.
            assertEquals(screen.getClass().getSimpleName() + " " + looks, looks.size(), looks.values().stream().distinct().count());
        }

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.rateLayout.performClick();
        // Tapping rateLayout shows a dialog; its window is separate from the activity's, so it
        // gets its own layout and walk.
        Dialog rating = ShadowDialog.getLatestDialog();
        layOut(rating.getWindow().getDecorView());
        Map<String, Integer> looks = controls(rating.getWindow().getDecorView(), new HashMap<>());
        assertEquals(looks.toString(), 6, looks.size());
        assertEquals(R.drawable.ic_close, (int) looks.get("Close"));
    }
}
