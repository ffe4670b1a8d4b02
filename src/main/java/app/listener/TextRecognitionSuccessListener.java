/*
 * Takes an ML Kit text recognition result for a bitmap and turns it into the screen's recognized
 * text and overlay. Both modes add every element that has a bounding box to recognizedItems, and
 * store the block texts joined by newlines in lastRecognizedText. Mode 0 sends each boxed element
 * to the shared translator and leaves drawing to TranslationResultListener, which calls
 * drawTextOverlay once every element has a result. Any other mode draws the recognized text
 * straight onto a copy of the bitmap, shows it, turns the torch off and switches the layout.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

public final class TextRecognitionSuccessListener implements OnSuccessListener {
    public final int mode;
    public final CameraActivity activity;
    /**
     * The source image. The drawing branch copies it before drawing, and mode 0 passes this
     * uncopied bitmap on to the translation listeners.
     */
    public final Bitmap bitmap;

    public TextRecognitionSuccessListener(CameraActivity activity, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.mode) {
            case 0: {
                Text result = (Text) value;
                CameraActivity cameraActivity = this.activity;
                cameraActivity.getClass();
                // copy with mutable set to true gives a writable ARGB_8888 bitmap, which a Canvas
                // needs, and leaves the source untouched.
                Bitmap mutableBitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                new Canvas(mutableBitmap);
                Paint paint = new Paint();
                paint.setColor(Color.RED);
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                Paint paint2 = new Paint();
                paint2.setColor(Color.parseColor("#B1000000"));
                paint2.setStyle(style);
                paint2.setStrokeWidth(4.0f);
                StringBuilder sb = new StringBuilder();
                ArrayList sourceTexts = new ArrayList();
                ArrayList boundingBoxes = new ArrayList();
                for (Text.TextBlock textBlock : result.getTextBlocks()) {
                    // Each block's full text is appended with a newline, so lastRecognizedText
                    // still contains elements whose box is null even though those are neither
                    // stored nor translated.
                    sb.append(textBlock.getText()).append("\n");
                    Iterator<Text.Line> lineIterator = textBlock.getLines().iterator();
                    while (lineIterator.hasNext()) {
                        Iterator<Text.Element> elementIterator = lineIterator.next().getElements().iterator();
                        while (elementIterator.hasNext()) {
                            Text.Element element = elementIterator.next();
                            Rect rect = element.getBoundingBox();
                            if (rect != null) {
                                // recognizedItems is only appended to here and is never cleared;
                                // the gallery action in CameraActionClickListener empties it
                                // before a new image.
                                cameraActivity.recognizedItems.add(new Pair<>(rect, element.getText()));
                                // boundingBoxes and sourceTexts grow together, so index i in both
                                // lists refers to the same element.
                                boundingBoxes.add(rect);
                                sourceTexts.add(element.getText());
                            }
                        }
                    }
                }
                cameraActivity.lastRecognizedText = sb.toString();
                // translatedTexts starts with one empty string per element, so each listener can
                // set its own index in whatever order the translations finish.
                ArrayList translatedTexts = new ArrayList(Collections.nCopies(sourceTexts.size(), ""));
                AtomicInteger completedCount = new AtomicInteger(0);
                // Translate each element separately; the overlay is drawn when all have finished
                for (int i = 0; i < sourceTexts.size(); i++) {
                    // Two listeners are built for each element, sharing the same lists, counter
                    // and index, through the two constructors that differ only in parameter order.
                    // When there are no boxed elements, no translation starts, so drawTextOverlay
                    // is not reached from here.
                    GenericModelDownloader.getInstance().translator.translate((String) sourceTexts.get(i)).addOnSuccessListener(new TranslationResultListener(cameraActivity, translatedTexts, i, completedCount, sourceTexts, boundingBoxes, this.bitmap)).addOnFailureListener(new TranslationResultListener(cameraActivity, translatedTexts, i, sourceTexts, completedCount, boundingBoxes, this.bitmap));
                }
                return;
            }
            default: {
                Text result = (Text) value;
                CameraActivity cameraActivity = this.activity;
                cameraActivity.getClass();
                Bitmap mutableBitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(mutableBitmap);
                Paint paint = new Paint();
                paint.setColor(Color.RED);
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                Paint paint2 = new Paint();
                // paint2 fills each box with translucent black, and the text is then drawn over it
                // in red.
                paint2.setColor(Color.parseColor("#B1000000"));
                paint2.setStyle(style);
                paint2.setStrokeWidth(4.0f);
                StringBuilder sb = new StringBuilder();
                Iterator blockIterator = result.getTextBlocks().iterator();
                while (blockIterator.hasNext()) {
                    Text.TextBlock textBlock = (Text.TextBlock) blockIterator.next();
                    sb.append(textBlock.getText()).append("\n");
                    Iterator<Text.Line> lineIterator = textBlock.getLines().iterator();
                    while (lineIterator.hasNext()) {
                        Iterator<Text.Element> elementIterator = lineIterator.next().getElements().iterator();
                        while (elementIterator.hasNext()) {
                            Text.Element element = elementIterator.next();
                            Rect rect = element.getBoundingBox();
                            if (rect != null) {
                                cameraActivity.recognizedItems.add(new Pair<>(rect, element.getText()));
                                float rectWidth = rect.width();
                                float rectHeight = rect.height();
                                // Shrink the text size so the text fits the box width
                                paint.setTextSize(rectHeight);
                                float textWidth = paint.measureText(element.getText());
                                if (textWidth > rectWidth) {
                                    // Example: a 200 by 40 box whose text measures 300 at size 40
                                    // gets size 200 / 300 × 40 ≈ 26.7. The text is then measured
                                    // again so that centering uses the new width.
                                    paint.setTextSize(rectWidth / textWidth * rectHeight);
                                    textWidth = paint.measureText(element.getText());
                                }
                                canvas.drawRect(rect, paint2);
                                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                                // Center the text inside the box
                                float textX = (rectWidth - textWidth) / 2.0f + rect.left;
                                float rectTop = rect.top;
                                // ascent is negative, so with a 40 px box, ascent -24 and descent
                                // 6, the baseline sits (40 + 24 − 6) / 2 = 29 px below the top,
                                // leaving 5 px above and below the glyphs.
                                float textY = (rectHeight - fontMetrics.ascent - fontMetrics.descent) / 2.0f + rectTop;
                                canvas.save();
                                canvas.drawText(element.getText(), textX, textY, paint);
                                canvas.restore();
                            }
                        }
                    }
                }
                cameraActivity.lastRecognizedText = sb.toString();
                // The result image shows the overlaid copy, not the source bitmap.
                cameraActivity.resultImage.setImageBitmap(mutableBitmap);
                // Recognition turns the torch off and resets its icon, which keeps torchOn in step
                // with the camera control.
                if (cameraActivity.torchOn) {
                    cameraActivity.torchOn = false;
                    cameraActivity.camera.getCameraControl().enableTorch(false);
                    cameraActivity.torchButton.setImageResource(R.drawable.capture);
                }
                // Back to the live camera layout: result card, bottom bar, overlay, capture and
                // gallery are hidden, and camera, copy, speak and share are shown. This undoes the
                // default branch of CameraControlClickListener.
                cameraActivity.overlayContainer.setVisibility(View.GONE);
                cameraActivity.cameraContainer.setVisibility(View.VISIBLE);
                cameraActivity.backButton.setImageResource(R.drawable.gallery);
                cameraActivity.resultCard.setVisibility(View.GONE);
                cameraActivity.bottomBar.setVisibility(View.GONE);
                cameraActivity.overlayContainer.setVisibility(View.GONE);
                cameraActivity.torchButton.setVisibility(View.GONE);
                cameraActivity.galleryButton.setVisibility(View.GONE);
                cameraActivity.cameraContainer.setVisibility(View.VISIBLE);
                cameraActivity.copyButton.setVisibility(View.VISIBLE);
                cameraActivity.speakButton.setVisibility(View.VISIBLE);
                cameraActivity.shareButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
