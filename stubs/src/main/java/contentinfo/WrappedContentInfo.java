// Stand-in for AndroidX core's ContentInfoCompat.Compat (not public in core 1.5.0): the accessors
// of a wrapped android.view.ContentInfo.
package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

public interface WrappedContentInfo {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
