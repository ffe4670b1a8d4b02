// Stand-in for AndroidX ContentInfoCompat's platform-backed wrapper: holds a ContentInfo.
package contentinfo;

import android.view.ContentInfo;

public class PlatformContentInfo {
    public final ContentInfo contentInfo;

    public PlatformContentInfo(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}
