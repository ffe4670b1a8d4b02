// Stand-in for CameraX's ProcessCameraProvider (c_2 as the code names it): b(context) is
// getInstance, an already finished future; bindToLifecycle binds the use cases to the one stand-in
// camera; d() is unbindAll.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import z.J_2;
import z.j_2;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final List<J_2> captures = new ArrayList<>();

    public static ListenableFuture<c_2> b(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public j_2 bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Object... useCases) {
        j_2 camera = new j_2();
        for (Object useCase : useCases) {
            if (useCase instanceof Preview) ((Preview) useCase).show(camera);
            if (useCase instanceof J_2) {
                ((J_2) useCase).camera = camera;
                captures.add((J_2) useCase);
            }
        }
        return camera;
    }

    public void d() {
        for (J_2 capture : captures) capture.camera = null;
        captures.clear();
    }
}
