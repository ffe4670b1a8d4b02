// Stand-in for an obfuscated library class (B1.i as the code names it), built from a context and a
// kind; nothing is called on it.
package B1;

import android.content.Context;

public class i {
    public i(Context context, int kind) {
    }
}
