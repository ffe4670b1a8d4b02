// Stand-in for AndroidX ContentInfoCompat's platform helper: sets a ContentInfo builder's flags.
package contentflags;

import android.view.ContentInfo;

public final class ContentFlags {
    public static void apply(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
