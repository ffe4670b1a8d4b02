/* Stand-in for a renamed CameraX camera-core internal (ImageProxy) (thinnest form; reached by no job). */
package app.image;

public interface CameraImage {
}

