// Stand-in for ML Kit's downloadable model file description: built from where
// the file is fetched from, the name it is kept under and its hash; nothing reads them back.
package com.google.mlkit.common.sdkinternal;

import android.net.Uri;

public class DownloadableModelFile {
    public DownloadableModelFile(Uri uri, String name, String hash) {
    }
}
