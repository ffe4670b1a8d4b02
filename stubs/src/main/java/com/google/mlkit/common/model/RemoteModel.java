// Stand-in for ML Kit's RemoteModel: a model that is downloaded before use, known by a name.
package com.google.mlkit.common.model;

import com.google.mlkit.common.sdkinternal.ModelType;

public class RemoteModel {
    private final String name;
    private final ModelType type;

    public RemoteModel(String name, ModelType type) {
        this.name = name;
        this.type = type;
    }

    public String getUniqueModelNameForPersist() {
        return name;
    }

    public ModelType getModelType() {
        return type;
    }
}
