/* Stand-in for a renamed ContentInfoCompat internal (the platform ContentInfo builder holder) (thinnest form; reached by no job). */
package app.support;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import app.content.ContentBuilder;
import app.content.ContentPayload;

public class Holder implements ContentBuilder {
    public Object value;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public Holder(ClipData clip, int source) {
        this.value = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle bundle) {
        extras = bundle;
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload((ClipData) value, source, linkUri, extras);
    }
}

