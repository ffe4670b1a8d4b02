// Stand-in for ML Kit's downloadable model file description (l_2 as the code names it): where the
// file is fetched from, the name it is kept under and its hash.
package com.google.mlkit.common.sdkinternal;

import android.net.Uri;

public class l_2 {
    public final Uri uri;
    public final String name;
    public final String hash;

    public l_2(Uri uri, String name, String hash) {
        this.uri = uri;
        this.name = name;
        this.hash = hash;
    }
}
