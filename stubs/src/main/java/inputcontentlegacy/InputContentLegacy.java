// Stand-in for AndroidX InputContentInfoCompat's pre-API 25 form: built from committed content as
// three values, which nothing reads back.
package inputcontentlegacy;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentLegacy {
    /**
     * Nothing is kept here, while AndroidX's keeps all three values and hands them back from its
     * getters.
     */
    public InputContentLegacy(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
