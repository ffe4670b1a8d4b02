// Stand-in for ML Kit's remote-model download-status listener: logs whether a model is downloaded.
package models;

import com.google.android.gms.internal.mlkit_common.zzsh;

public class DownloadStatusTracker {
    public final zzsh logger = new zzsh();
}
