/*
 * Turns a finished ML Kit text recognition result into an annotated preview. Each recognized word
 * that has a bounding box is covered by a translucent dark box and redrawn in red, sized to fit,
 * on a mutable copy of the source bitmap. Block texts are joined with newlines into
 * recognizedText, and each word's box and text go into detectedTexts; these are the fields that
 * the action buttons read. Mode 0 also turns the torch off, rearranges the screen and starts a
 * second recognition of the same bitmap. That second pass, in mode 1, only redraws the preview and
 * refreshes both fields.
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
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;

public final class LiveCameraTextSuccessListener implements OnSuccessListener {

    public final LiveCameraActivityNotInUse activity;
    /**
     * This is the frame that was recognized. It is never drawn on, because each pass draws on its
     * own copy.
     */
    public final Bitmap sourceBitmap;
    /**
     * Mode 0 is the first pass and also switches the screen; any other value only redraws.
     */
    public final int actionId;

    public LiveCameraTextSuccessListener(LiveCameraActivityNotInUse liveCameraActivityNotInUse, Bitmap bitmap, int actionId) {
        this.actionId = actionId;
        this.activity = liveCameraActivityNotInUse;
        this.sourceBitmap = bitmap;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.actionId) {
            case 0:
                // Draws the result, switches to the result views and runs recognition again in mode 1.
                Text text = (Text) result;
                LiveCameraActivityNotInUse liveCameraActivityNotInUse = this.activity;
                Bitmap bitmap = this.sourceBitmap;
                liveCameraActivityNotInUse.getClass();
                // A Canvas needs a mutable bitmap, so drawing goes onto an ARGB_8888 copy and the
                // source stays unmarked for the second recognition pass.
                Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(mutableBitmap);
                Paint textPaint = new Paint();
                textPaint.setColor(Color.RED);
                textPaint.setStyle(Paint.Style.FILL);

                Paint bgPaint = new Paint();
                // This is the fill for the box behind each word: a semi-transparent black, so the
                // original print shows faintly through.
                bgPaint.setColor(Color.parseColor("#B1000000"));
                bgPaint.setStyle(Paint.Style.FILL);
                bgPaint.setStrokeWidth(4);

                StringBuilder fullRecognizedText = new StringBuilder();
                // Words from an earlier scan are dropped, so the list holds this scan's words only.
                liveCameraActivityNotInUse.detectedTexts.clear();

                for (Text.TextBlock block : text.getTextBlocks()) {
                    // A newline follows every block. Two blocks "A" and "B" give "A\nB\n", and a
                    // result with no blocks gives an empty string, which the action buttons treat
                    // as no text.
                    fullRecognizedText.append(block.getText()).append("\n");
                    for (Text.Line line : block.getLines()) {
                        for (Text.Element element : line.getElements()) {
                            Rect bounds = element.getBoundingBox();
                            // Words with no bounding box are neither listed nor drawn, though
                            // their text still reaches recognizedText through the block text.
                            if (bounds != null) {
                                liveCameraActivityNotInUse.detectedTexts.add(new Pair<>(bounds, element.getText()));
                                float boxWidth = bounds.width();
                                float boxHeight = bounds.height();
                                // The font size starts at the box height and shrinks only if the
                                // word is too wide. Example: in a 100×40 box, a word that measures
                                // 160 px at size 40 gives scale 0.625, so the size becomes 25 and
                                // the word measures about 100 px, filling the width.
                                textPaint.setTextSize(boxHeight);
                                float textWidth = textPaint.measureText(element.getText());
                                if (textWidth > boxWidth) {
                                    float scale = boxWidth / textWidth;
                                    textPaint.setTextSize(boxHeight * scale);
                                    textWidth = textPaint.measureText(element.getText());
                                }
                                canvas.drawRect(bounds, bgPaint);
                                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                                // Centers the word horizontally in its box.
                                float x = bounds.left + (boxWidth - textWidth) / 2f;
                                // Font ascent is negative, so this centers the glyphs vertically.
                                // Example: with height 40, ascent -30 and descent 8, y = top + (40
                                // + 30 - 8) / 2 = top + 31.
                                float y = bounds.top + (boxHeight - metrics.ascent - metrics.descent) / 2f;
                                canvas.save();
                                canvas.drawText(element.getText(), x, y, textPaint);
                                canvas.restore();
                            }
                        }
                    }
                }
                // The whole value is replaced on each result, so it holds only the latest pass.
                liveCameraActivityNotInUse.recognizedText = fullRecognizedText.toString();
                liveCameraActivityNotInUse.imagePreview.setImageBitmap(mutableBitmap);
                // If the torch was left on, it is turned off after the capture, and the flag and
                // icon are reset with it so all three agree.
                if (liveCameraActivityNotInUse.isSpeaking) {
                    liveCameraActivityNotInUse.isSpeaking = false;
                    liveCameraActivityNotInUse.cameraControl.getCameraControl().enableTorch(false);
                    liveCameraActivityNotInUse.cameraView.setImageResource(R.drawable.camera_forland);
                }
                liveCameraActivityNotInUse.scanContainer.setVisibility(View.GONE);
                liveCameraActivityNotInUse.cameraContainer.setVisibility(View.VISIBLE);
                liveCameraActivityNotInUse.backButton.setImageResource(R.drawable.kind);
                try {
                    // The unannotated bitmap shows until the mode 1 pass finishes and replaces it
                    // with its own annotated copy.
                    liveCameraActivityNotInUse.imagePreview.setImageBitmap(bitmap);
                    // A rotation of 0 reads the bitmap as it is.
                    InputImage image = InputImage.fromBitmap(bitmap, 0);
                    // This pass creates a new recognizer and closes it in the completion listener.
                    // That listener runs after either success or failure, so the recognizer is
                    // released on both paths.
                    TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                    recognizer.process(image)
                            .addOnSuccessListener(new LiveCameraTextSuccessListener(liveCameraActivityNotInUse, bitmap, 1))
                            .addOnFailureListener(new LiveCameraTextFailureListener(liveCameraActivityNotInUse, 1))
                            .addOnCompleteListener(task -> recognizer.close());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These visibility changes run even if starting the second pass threw, so the
                // result layout always ends up showing.
                liveCameraActivityNotInUse.resultCard.setVisibility(View.GONE);
                liveCameraActivityNotInUse.scanContainer.setVisibility(View.GONE);
                liveCameraActivityNotInUse.cameraView.setVisibility(View.GONE);
                liveCameraActivityNotInUse.scanButton.setVisibility(View.GONE);
                liveCameraActivityNotInUse.cameraContainer.setVisibility(View.VISIBLE);
                liveCameraActivityNotInUse.flashButton.setVisibility(View.VISIBLE);
                liveCameraActivityNotInUse.switchLangButton.setVisibility(View.VISIBLE);
                liveCameraActivityNotInUse.copyButton.setVisibility(View.VISIBLE);
                break;
            default:
                // The drawing is the same as in mode 0, but with no screen switch and no further
                // recognition, so the chain stops after this pass.
                Text text2 = (Text) result;
                LiveCameraActivityNotInUse liveCameraActivityNotInUse2 = this.activity;
                Bitmap bitmap2 = this.sourceBitmap;
                liveCameraActivityNotInUse2.getClass();
                Bitmap mutableBitmap2 = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas2 = new Canvas(mutableBitmap2);
                Paint textPaint2 = new Paint();
                textPaint2.setColor(Color.RED);
                textPaint2.setStyle(Paint.Style.FILL);

                Paint bgPaint2 = new Paint();
                bgPaint2.setColor(Color.parseColor("#B1000000"));
                bgPaint2.setStyle(Paint.Style.FILL);
                bgPaint2.setStrokeWidth(4);

                StringBuilder fullText = new StringBuilder();
                // The mode 1 pass reads the same bitmap again, so it replaces mode 0's words
                // instead of adding them twice.
                liveCameraActivityNotInUse2.detectedTexts.clear();

                for (Text.TextBlock block2 : text2.getTextBlocks()) {
                    fullText.append(block2.getText()).append("\n");

                    for (Text.Line line2 : block2.getLines()) {
                        for (Text.Element element2 : line2.getElements()) {
                            Rect bounds2 = element2.getBoundingBox();
                            if (bounds2 != null) {
                                liveCameraActivityNotInUse2.detectedTexts.add(new Pair<>(bounds2, element2.getText()));

                                float boxWidth2 = bounds2.width();
                                float boxHeight2 = bounds2.height();

                                textPaint2.setTextSize(boxHeight2);
                                float textWidth2 = textPaint2.measureText(element2.getText());

                                if (textWidth2 > boxWidth2) {
                                    float scale2 = boxWidth2 / textWidth2;
                                    textPaint2.setTextSize(boxHeight2 * scale2);
                                    textWidth2 = textPaint2.measureText(element2.getText());
                                }

                                canvas2.drawRect(bounds2, bgPaint2);

                                Paint.FontMetrics fm2 = textPaint2.getFontMetrics();
                                float textX2 = bounds2.left + (boxWidth2 - textWidth2) / 2f;
                                float textY2 = bounds2.top + (boxHeight2 - fm2.ascent - fm2.descent) / 2f;

                                canvas2.save();
                                canvas2.drawText(element2.getText(), textX2, textY2, textPaint2);
                                canvas2.restore();
                            }
                        }
                    }
                }

                liveCameraActivityNotInUse2.recognizedText = fullText.toString();
                liveCameraActivityNotInUse2.imagePreview.setImageBitmap(mutableBitmap2);
                break;
        }
    }
}
