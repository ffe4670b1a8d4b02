/* Stand-in for a renamed CameraX camera-core internal (thinnest form; reached by no job). */
package app.camera;

public interface StateObserver {
    void update(Object value);
}

