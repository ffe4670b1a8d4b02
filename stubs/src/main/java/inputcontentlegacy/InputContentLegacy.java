// Stand-in for AndroidX InputContentInfoCompat's pre-API 25 form: committed content as three values.
package inputcontentlegacy;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentLegacy {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentLegacy(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
