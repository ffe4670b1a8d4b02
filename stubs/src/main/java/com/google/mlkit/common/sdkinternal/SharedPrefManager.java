// Stand-in for ML Kit's SharedPrefManager: where the hashes of running model downloads are kept
// (none here).
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.common.model.RemoteModel;

public class SharedPrefManager {
    public String getDownloadingModelHash(RemoteModel model) {
        // Always null here, while ML Kit's returns the hash it saved in shared preferences for the
        // model's download.
        return null;
    }
}
