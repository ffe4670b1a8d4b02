/*
 * Draws recognized text lines over a view as translucent black boxes with red text, mapping each
 * line's box from image pixels to view pixels. Callers set blocks to a list of ML Kit text blocks,
 * and set imageWidth and imageHeight to the source image size. When blocks is null, nothing is
 * drawn.
 */
package translate.voice.photo.camera.languagetranslator.livecamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.mlkit.vision.text.Text;

import java.util.Iterator;
import java.util.List;

public class TextOverlayView extends View {
    public List blocks;
    public int imageWidth;
    public int imageHeight;
    public final Paint boxPaint;
    public final Paint textPaint;

    public TextOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both start at 1 so the scale factors are finite before the image size is set.
        this.imageWidth = 1;
        this.imageHeight = 1;
        this.boxPaint = new Paint();
        this.boxPaint.setColor(Color.parseColor("#B1000000"));
        this.boxPaint.setStyle(Paint.Style.FILL);
        this.boxPaint.setStrokeWidth(4.0f);
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.RED);
        this.textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.blocks == null) {
            return;
        }
        // Per-axis scale from image to view: a 1080-pixel-wide view over a 540-pixel image gives
        // 2, so a box left edge at 100 lands at 200.
        float width = ((float) getWidth()) / ((float) this.imageWidth);
        float height = ((float) getHeight()) / ((float) this.imageHeight);
        Iterator iterator = this.blocks.iterator();
        while (iterator.hasNext()) {
            Iterator iteratorLine = ((Text.TextBlock) iterator.next()).getLines().iterator();
            while (iteratorLine.hasNext()) {
                Text.Line line = (Text.Line) iteratorLine.next();
                Rect boundingBox = line.getBoundingBox();
                if (boundingBox != null) {
                    float left = ((float) boundingBox.left) * width;
                    float top = ((float) boundingBox.top) * height;
                    float right = ((float) boundingBox.right) * width;
                    float bottom = ((float) boundingBox.bottom) * height;
                    // Text height is half the scaled box height, so a 60-pixel-tall box starts at
                    // size 30.
                    float textSize = (bottom - top) * 0.5f;
                    this.textPaint.setTextSize(textSize);
                    float widthBoundingBox = right - left;
                    float measuredWidth = this.textPaint.measureText(line.getText());
                    // Shrink the text so it fits the scaled box width
                    if (measuredWidth > widthBoundingBox) {
                        // Scales the size by the width ratio; for example, a box 300 wide with
                        // text measured at 400 at size 30 gives 22.5.
                        this.textPaint.setTextSize((widthBoundingBox / measuredWidth) * textSize);
                        this.textPaint.measureText(line.getText());
                    }
                    canvas.drawRect(left, top, right, bottom, this.boxPaint);
                    // Putting the baseline at top plus text size places the text's row just under
                    // the box top rather than above it.
                    canvas.drawText(line.getText(), left, top + this.textPaint.getTextSize(), this.textPaint);
                }
            }
        }
    }
}
