// Stand-in for Guava's FutureCallback (as used by CameraX).
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
