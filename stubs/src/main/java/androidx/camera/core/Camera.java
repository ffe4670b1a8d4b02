// Stand-in for CameraX's Camera: a camera is a device, so this one "sees"
// a plain grey frame, or the picture in the image file that the system property
// "camera.frame" names. getCameraControl() is its control.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Camera {
    private final CameraControl control = new CameraControl();

    public CameraControl getCameraControl() {
        return control;
    }

    public Bitmap frame() {
        String path = System.getProperty("camera.frame");
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (picture != null) return picture;
        } catch (IOException | RuntimeException e) {
            // No picture set, or none readable: the camera sees a plain frame.
        }
        Bitmap plain = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        return plain;
    }
}
