/*
 * Drives the camera screen end to end on native graphics. Test pictures are rendered as PNGs and
 * fed in as the camera frame or as a gallery result. A shadow makes `MediaStore` decode the real
 * Uri so the picked file reaches the screen. The recognized text, the drawn overlay, the copy,
 * speak and share actions, the torch toggle and the permission flow are each checked. The overlay
 * is turned back into plain black text and read with ML Kit's recognizer to confirm what was
 * drawn.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static translate.voice.photo.camera.languagetranslator.LanguageSelectTest.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;

/** The camera screen: shutter and gallery pictures through Tesseract, translation through Apertium. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraTest.DecodingMedia.class)
public class CameraTest {
    /** Robolectric's own MediaStore shadow hands back a blank bitmap; this one reads the Uri as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Decodes whatever the resolver opens for the Uri, so a `file:` Uri from the gallery
            // test yields the pixels of the saved PNG.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static final String WORDS = "Where is the station?";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every test starts translating English to Spanish with camera permission granted, and
     * individual tests override these values where needed.
     */
    @Before
    public void englishToSpanish() {
        MMKV prefs = (MMKV) PrefsHolder.prefs.target;
        prefs.encode("selected_from_lang_code", "en");
        prefs.encode("selected_to_lang_code", "es");
        prefs.encode("translate_from_lang_name", "English");
        prefs.encode("translate_to_lang_name", "Spanish");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A PNG in the cache dir holding the words in large black type on white. */
    private File picture(String words) throws IOException {
        // At text size 72 with the baseline at y=130, the line fits inside the 1000x200 white
        // canvas with a 30 px left margin.
        Bitmap bitmap = Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        new Canvas(bitmap).drawText(words, 30, 130, paint);
        // Every call writes to the same `frame.png`, so each new picture replaces the last one.
        File file = new File(app.getCacheDir(), "frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String read(Bitmap bitmap) throws InterruptedException {
        // Rotation 0 because the bitmap is already upright, and the test waits on the task instead
        // of using a listener.
        Task<Text> task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(bitmap, 0));
        await(task::isComplete);
        return task.getResult().getText();
    }

    /** The overlay's white letters in the word boxes, as black on white for Tesseract to read. */
    private static Bitmap letters(Bitmap shown, List<?> words) {
        // Each item's `first` is taken as the word's box. Inside the boxes, pixels with red above
        // 200 (the light overlay letters) become black on a white page, and everything outside the
        // boxes stays white.
        Bitmap out = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        out.eraseColor(Color.WHITE);
        for (Object word : words) {
            Rect box = (Rect) ((Pair<?, ?>) word).first;
            for (int x = box.left; x < box.right; x++) {
                for (int y = box.top; y < box.bottom; y++) {
                    if (Color.red(shown.getPixel(x, y)) > 200) out.setPixel(x, y, Color.BLACK);
                }
            }
        }
        return out;
    }

    /** A tap as the user makes it: on a view that shows. */
    private static void tap(View view) {
        // Fails if the control is hidden, which a plain `performClick` would not notice.
        assertTrue(view.isShown());
        view.performClick();
    }

    @Test
    public void shutterShowsTheTranslationAndActsOnTheWords() throws Exception {
        // The `camera.frame` property gives the path of the picture the camera delivers as its
        // frame.
        System.setProperty("camera.frame", picture(WORDS).getPath());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping the torch twice checks both the icon swap and the camera control's torch flag in
        // each direction.
        tap(camera.torchButton);
        assertEquals(R.drawable.capture2, shadowOf(camera.torchButton.getDrawable()).getCreatedFromResId());
        assertTrue(camera.camera.getCameraControl().torchOn);
        tap(camera.torchButton);
        assertEquals(R.drawable.capture, shadowOf(camera.torchButton.getDrawable()).getCreatedFromResId());
        assertTrue(!camera.camera.getCameraControl().torchOn);

        tap(camera.shutterButton);
        // Recognition finishes off the main thread, so the test waits until the result image has
        // been set.
        await(() -> camera.resultImage.getDrawable() != null);
        assertTrue(camera.resultImage.isShown());
        // The recognized text ends in a newline, and the copy, speak and share actions all reuse
        // it exactly as stored.
        assertEquals(WORDS + "\n", camera.lastRecognizedText);
        String drawn = read(letters(((BitmapDrawable) camera.resultImage.getDrawable()).getBitmap(), camera.recognizedItems));
        // The translated overlay, read back as text, must contain "canal", and the assertion
        // message shows what was read.
        assertTrue(drawn, drawn.toLowerCase().contains("canal"));

        tap(camera.copyButton);
        ClipboardManager clipboard = camera.getSystemService(ClipboardManager.class);
        assertEquals(WORDS + "\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(camera.speakButton);
        assertEquals(WORDS + "\n", shadowOf(camera.textToSpeech).getLastSpokenText());
        tap(camera.shareButton);
        Intent chooser = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(WORDS + "\n", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cameraStartsOnceThePermissionIsGranted() {
        // Denied at first, so setup must request the permission with request code 100 and not
        // start the camera.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals(100, shadowOf(camera).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Delivering the granted result by hand is what makes the screen start the camera and show
        // its controls.
        camera.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.torchButton.isShown());
        assertNotNull(camera.camera);
    }

    /**
     * A gallery picture's words reach the screen, read by the recognizer the source language picks.
     */
    @Test
    public void galleryImageGivesItsWords() throws Exception {
        // Each pair is a source language name and a phrase in that script; the loop stores the
        // name before building the screen so it picks the matching recognizer.
        String[][] scripts = {{"English", WORDS}, {"Japanese", "駅はどこですか"}, {"Chinese", "车站在哪里"}, {"Hindi", "स्टेशन कहाँ है"}, {"Korean", "역은 어디입니까"}};
        for (String[] script : scripts) {
            ((MMKV) PrefsHolder.prefs.target).encode("translate_from_lang_name", script[0]);
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
            tap(camera.galleryButton);
            Intent pick = shadowOf(camera).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // The picked file comes back as an `ACTION_GET_CONTENT` result, which the
            // `DecodingMedia` shadow then decodes.
            shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(script[1]))));
            await(() -> !camera.lastRecognizedText.isEmpty());
            // All whitespace is stripped on both sides because recognizers break lines and
            // separate characters differently, and the language name is the failure message.
            assertEquals(script[0], script[1].replace(" ", ""), camera.lastRecognizedText.replaceAll("\\s", ""));
            assertTrue(camera.resultImage.isShown());
        }
    }
}
