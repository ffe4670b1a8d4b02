/* Stand-in for a renamed CameraX camera-core internal (thinnest form; reached by no job). */
package app.camera;

import java.util.List;

public interface RequestSubmitter {
    void submitRequests(List requests);
}

