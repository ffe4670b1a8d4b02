// Stand-in for AndroidX ContentInfoCompat's platform calls on ContentInfo.Builder.
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper {
    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
