/* Stand-in for a CameraX internal (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import java.util.List;

public interface RequestSubmitter {
    void submitRequests(List requests);
}

