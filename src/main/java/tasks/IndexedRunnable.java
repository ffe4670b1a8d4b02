/*
 * Waits for the camera provider future, then binds a back-camera preview to the live camera
 * activity's preview view. The provider and the bound camera are kept on the activity's public
 * fields.
 */
package tasks;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;

/**
 * Kind 9 runs once the camera provider is ready and binds the live camera screen's preview.
 */
public final class IndexedRunnable implements Runnable {
    public final LiveCameraActivityNotInUse activity;
    public final ListenableFuture future;

    public IndexedRunnable(int kind, LiveCameraActivityNotInUse activity, ListenableFuture future) {
        this.activity = activity;
        this.future = future;
    }

    @Override
    public final void run() {
        try {
            // get() blocks until the future completes; if it throws, the trace is printed and
            // nothing is bound.
            activity.cameraProvider = (ProcessCameraProvider) future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Preview preview = new Preview();
        preview.setSurfaceProvider(activity.cameraPreview);
        // Earlier bindings are dropped first, so after this run only the preview is bound.
        activity.cameraProvider.unbindAll();
        // Only a Preview use case is bound, with the activity as lifecycle owner.
        activity.cameraControl = activity.cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview);
    }
}
