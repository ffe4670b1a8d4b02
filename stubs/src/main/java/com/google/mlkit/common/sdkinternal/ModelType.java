// Stand-in for ML Kit's ModelType: the kind of a downloadable model.
package com.google.mlkit.common.sdkinternal;

public enum ModelType {
    UNKNOWN, TRANSLATE
}
