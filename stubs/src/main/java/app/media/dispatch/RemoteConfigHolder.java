// Stand-in for AndroidX core's ContentInfoCompat.Compat (not public in core 1.5.0): the accessors
// of a wrapped android.view.ContentInfo.
package app.media.dispatch;

import android.content.ClipData;
import android.view.ContentInfo;

public interface RemoteConfigHolder {
    ClipData getClip2();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();
}
