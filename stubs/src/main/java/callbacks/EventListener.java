// Stand-in for CameraX's ImageCapture.OnImageCapturedCallback: takePicture (z.J_2.G) hands the
// captured frame, or the reason it failed, to it.
package callbacks;

import androidx.camera.core.ImageProxy;

import core.CaptureFailedException;

public interface EventListener {
    void onCaptureSuccess(ImageProxy image);

    void onCaptureFailed(CaptureFailedException exception);
}
