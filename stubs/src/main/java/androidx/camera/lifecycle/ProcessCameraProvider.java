// Stand-in for CameraX's ProcessCameraProvider: getInstance(context) is an already finished future;
// bindToLifecycle binds the use cases to the one stand-in camera.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<ImageCapture> captures = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Object... useCases) {
        // A new Camera on every call, with owner and selector ignored; CameraX reuses one camera
        // per lifecycle and selector.
        Camera camera = new Camera();
        for (Object useCase : useCases) {
            // Shows one frame once, at bind time, where CameraX streams the preview.
            if (useCase instanceof Preview) ((Preview) useCase).show(camera);
            if (useCase instanceof ImageCapture) {
                ((ImageCapture) useCase).camera = camera;
                captures.add((ImageCapture) useCase);
            }
        }
        return camera;
    }

    public void unbindAll() {
        for (ImageCapture capture : captures) capture.camera = null;
        captures.clear();
    }
}
