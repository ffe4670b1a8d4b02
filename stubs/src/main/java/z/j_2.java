// Stand-in for CameraX's Camera (z.j_2 as the code names it): a camera is a device, so this one
// "sees" a plain grey frame, or the picture in the image file that the system property
// "camera.frame" names. b() is getCameraControl().
package z;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.camera.core.CameraControl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class j_2 {
    private final CameraControl control = new CameraControl();

    public CameraControl b() {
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
