/*
 * Collects per-element translations for the camera overlay. Each element has a success listener
 * and a failure listener that share one translatedTexts list, one sourceTexts list, one
 * boundingBoxes list and one AtomicInteger counter. Each callback writes its own index and then
 * increments the counter. The callback that brings the counter up to the element count calls
 * drawTextOverlay with boxes and texts aligned by index.
 */
package app.listener;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;

public final class TranslationResultListener implements OnSuccessListener, OnFailureListener {
    public final ArrayList translatedTexts;
    public final int index;
    public final AtomicInteger completedCount;
    public final ArrayList sourceTexts;
    public final ArrayList boundingBoxes;
    public final Bitmap bitmap;
    public final CameraActivity activity;

    public TranslationResultListener(CameraActivity cameraActivity, ArrayList translatedTexts, int index, ArrayList sourceTexts, AtomicInteger completedCount, ArrayList boundingBoxes, Bitmap bitmap) {
        this.activity = cameraActivity;
        this.translatedTexts = translatedTexts;
        this.index = index;
        this.sourceTexts = sourceTexts;
        this.completedCount = completedCount;
        this.boundingBoxes = boundingBoxes;
        this.bitmap = bitmap;
    }

    /**
     * Fills the same fields as the other constructor; only the positions of completedCount and
     * sourceTexts in the parameter list differ.
     */
    public TranslationResultListener(CameraActivity cameraActivity, ArrayList translatedTexts, int index, AtomicInteger completedCount, ArrayList sourceTexts, ArrayList boundingBoxes, Bitmap bitmap) {
        this.activity = cameraActivity;
        this.translatedTexts = translatedTexts;
        this.index = index;
        this.completedCount = completedCount;
        this.sourceTexts = sourceTexts;
        this.boundingBoxes = boundingBoxes;
        this.bitmap = bitmap;
    }

    @Override
    public final void onFailure(Exception exc) {
        CameraActivity cameraActivity = this.activity;
        cameraActivity.getClass();
        ArrayList sources = this.sourceTexts;
        int position = this.index;
        // Keep the original text when the translation fails
        String source = (String) sources.get(position);
        ArrayList results = this.translatedTexts;
        // A failed element still counts toward completion, so one failure does not stop the
        // overlay from being drawn.
        results.set(position, source);
        // Draw once every element has been handled
        if (this.completedCount.incrementAndGet() == sources.size()) {
            cameraActivity.drawTextOverlay(this.boundingBoxes, results, this.bitmap);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        String translation = (String) result;
        CameraActivity cameraActivity = this.activity;
        cameraActivity.getClass();
        ArrayList results = this.translatedTexts;
        // The translation replaces the empty placeholder at this element's index.
        results.set(this.index, translation);
        if (this.completedCount.incrementAndGet() == this.sourceTexts.size()) {
            cameraActivity.drawTextOverlay(this.boundingBoxes, results, this.bitmap);
        }
    }
}
