// Stand-in for ML Kit's TranslateRemoteModel: the downloadable model of one language, with its
// language code and the model format version.
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;

public class TranslateRemoteModel extends RemoteModel {
    public static final int MODEL_FORMAT_VERSION = 1;
    public final String language;

    public TranslateRemoteModel(String language) {
        super(language, ModelType.TRANSLATE);
        this.language = language;
    }
}
