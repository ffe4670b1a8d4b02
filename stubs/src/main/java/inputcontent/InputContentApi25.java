// Stand-in for AndroidX InputContentInfoCompat's API 25 form: built from committed content
// (uri, description, link), which nothing reads back.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentApi25 {
    /**
     * Nothing is kept here, while AndroidX's builds an InputContentInfo from these and reads them
     * back from it.
     */
    public InputContentApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
