/* Stand-in for a renamed ContentInfoCompat internal (ContentInfoCompat) (thinnest form; reached by no job). */
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentPayload {
    public ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
    }
}
