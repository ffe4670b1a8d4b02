// Stand-in for ML Kit's CustomRemoteModel: a remote model of the app's own.
package com.google.mlkit.common.model;

import com.google.mlkit.common.sdkinternal.ModelType;

public class CustomRemoteModel extends RemoteModel {
    public CustomRemoteModel(String name) {
        super(name, ModelType.UNKNOWN);
    }
}
