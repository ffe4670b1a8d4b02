// Stand-in for a CameraX internal value that a capture-pipeline function passes through unchanged.
package androidx.camera.core.impl;

public class PassThroughValue {
}
