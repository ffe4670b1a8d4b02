// Stand-in for ML Kit's downloadable model file description (l_2 as the code names it): built from where
// the file is fetched from, the name it is kept under and its hash; nothing reads them back.
package com.google.mlkit.common.sdkinternal;

import android.net.Uri;

public class l_2 {
    public l_2(Uri uri, String name, String hash) {
    }
}
