// Stand-in for AndroidX ContentInfoCompat: built from the platform-backed
// content info, which nothing reads back.
package viewcompat;

import contentinfo.PlatformContentInfo;

public class ContentInfoWrapper {
    public ContentInfoWrapper(PlatformContentInfo compat) {
    }
}
