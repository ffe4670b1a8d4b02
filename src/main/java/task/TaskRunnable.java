/*
 * Runs one of two jobs on a CameraActivity, chosen by kind. Kind 6 treats value as a Bitmap; any
 * other kind treats value as a ListenableFuture of the camera provider. Both branches write the
 * activity's public fields directly, so the views, the torch state, the camera and the provider
 * are state shared between the activity and this runnable.
 */
package task;

import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;

import androidx.camera.core.ImageCapture;

/**
 * Kind 6 shows the translated picture on the result layout; kind 7 runs once the camera provider
 * is ready and binds the preview and the picture capture to the screen.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run: 6 shows the picture, and every other value binds the camera.
     */
    public final int kind;
    public final CameraActivity activity;
    /**
     * A Bitmap for kind 6, otherwise a ListenableFuture resolving to a ProcessCameraProvider; a
     * value of the wrong type fails with ClassCastException at the cast in run.
     */
    public final Object value;

    public TaskRunnable(int kind, CameraActivity activity, Object value) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        CameraActivity cameraActivity = this.activity;
        switch (this.kind) {
            case 6:
                cameraActivity.resultImage.setImageBitmap((Bitmap) this.value);
                // The torch goes off and the layout turns to the result, as for a gallery image.
                if (cameraActivity.torchOn) {
                    cameraActivity.torchOn = false;
                    cameraActivity.camera.getCameraControl().enableTorch(false);
                    cameraActivity.torchButton.setImageResource(R.drawable.capture);
                }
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
                return;
            default:
                try {
                    // get() blocks until the future completes. If it throws, the trace is printed
                    // and nothing is bound, and cameraProvider keeps its earlier value because the
                    // assignment never happens.
                    cameraActivity.cameraProvider = (ProcessCameraProvider) ((ListenableFuture) this.value).get();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Preview preview = new Preview();
                preview.setSurfaceProvider(cameraActivity.previewView);
                // The capture use case is stored on the activity before binding, so pictures can
                // later be taken through cameraBinding.
                cameraActivity.cameraBinding = new ImageCapture();
                // Clears every use case this provider bound earlier, so a repeated run replaces
                // the previous binding instead of adding to it.
                cameraActivity.cameraProvider.unbindAll();
                // The activity is the lifecycle owner, so preview and capture follow its
                // lifecycle; the returned Camera is what kind 6 uses to turn the torch off.
                cameraActivity.camera = cameraActivity.cameraProvider.bindToLifecycle(cameraActivity,
                        CameraSelector.DEFAULT_BACK_CAMERA, preview, cameraActivity.cameraBinding);
        }
    }
}
