// Stand-in for a library callback interface that MultiCallbackListener declares; none of its
// methods can be told from the code, so it is an empty marker.
package markers;

public interface CallbackMarker {
}
