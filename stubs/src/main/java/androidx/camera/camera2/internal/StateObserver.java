/* Stand-in for a CameraX internal (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

public interface StateObserver {
    void update(Object value);
}

