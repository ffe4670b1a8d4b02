// Stand-in for CameraX's PreviewView: a view that shows the frame of the stand-in camera.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Bitmap frame) {
        setBackground(new BitmapDrawable(getResources(), frame));
    }
}
