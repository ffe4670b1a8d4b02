/* Stand-in for a renamed ContentInfoCompat internal (ContentInfoCompat.Builder) (thinnest form; reached by no job). */
package app.content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentPayload build();
}

