/* Stand-in for a renamed ContentInfoCompat internal (the platform ContentInfo builder holder) (thinnest form; reached by no job). */
package app.support;

import android.content.ClipData;

import app.content.LegacyContentBuilder;

public class Holder extends LegacyContentBuilder {
    public Object value;

    public Holder(ClipData clip, int source) {
        this.value = clip;
        this.clip = clip;
        this.source = source;
    }
}
