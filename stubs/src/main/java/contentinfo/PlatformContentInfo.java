// Stand-in for AndroidX ContentInfoCompat's platform-backed wrapper: built from a ContentInfo,
// which nothing reads back.
package contentinfo;

import android.view.ContentInfo;

public class PlatformContentInfo {
    /**
     * The ContentInfo is dropped here, while AndroidX's wrapper keeps it and hands it back from
     * getWrapped().
     */
    public PlatformContentInfo(ContentInfo contentInfo) {
    }
}
