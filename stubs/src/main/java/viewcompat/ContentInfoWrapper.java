// Stand-in for AndroidX ContentInfoCompat: wraps the platform-backed content info.
package viewcompat;

import contentinfo.PlatformContentInfo;

public class ContentInfoWrapper {
    public final PlatformContentInfo compat;

    public ContentInfoWrapper(PlatformContentInfo compat) {
        this.compat = compat;
    }
}
