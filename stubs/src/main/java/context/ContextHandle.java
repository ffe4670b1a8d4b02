// Stand-in for a library class built from a context and a kind; nothing is called on it.
package context;

import android.content.Context;

public class ContextHandle {
    public ContextHandle(Context context, int kind) {
    }
}
