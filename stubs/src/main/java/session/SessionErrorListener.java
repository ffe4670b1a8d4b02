// Stand-in for CameraX's SessionConfig.ErrorListener.
package session;

public interface SessionErrorListener {
    void onError(SessionSetup setup);
}
