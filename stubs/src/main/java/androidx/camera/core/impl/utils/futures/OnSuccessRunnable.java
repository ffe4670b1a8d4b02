// Stand-in for a CameraX internal: a step run when the future it waits on succeeds.
package androidx.camera.core.impl.utils.futures;

public abstract class OnSuccessRunnable implements Runnable {
}
