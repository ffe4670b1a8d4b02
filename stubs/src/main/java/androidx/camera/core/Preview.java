// Stand-in for CameraX's Preview use case: once bound, its PreviewView shows what the camera sees.
package androidx.camera.core;

import androidx.camera.view.PreviewView;

public class Preview {
    PreviewView view;

    /**
     * Takes the view itself, not CameraX's SurfaceProvider.
     */
    public void setSurfaceProvider(PreviewView view) {
        this.view = view;
    }

    public void show(Camera camera) {
        if (view != null) view.show(camera.frame());
    }
}
