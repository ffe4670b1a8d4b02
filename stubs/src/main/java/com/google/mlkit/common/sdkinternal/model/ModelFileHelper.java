// Stand-in for ML Kit's ModelFileHelper: where a model's versions are kept, one folder per version
// number under the model's folder.
package com.google.mlkit.common.sdkinternal.model;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.ModelType;

import java.io.File;

public class ModelFileHelper {
    public static final GmsLogger logger = new GmsLogger("ModelFileHelper");
    public final File root;

    public ModelFileHelper(File root) {
        this.root = root;
    }

    public File getModelDir(String modelName, ModelType type, boolean temporary) {
        return new File(new File(root, temporary ? "tmp" : type.name().toLowerCase()), modelName);
    }

    /** The highest version folder in modelDir, or -1 when there is none. */
    public static int latestVersion(File modelDir) {
        int latest = -1;
        File[] children = modelDir.listFiles();
        if (children != null) {
            for (File child : children) {
                try {
                    latest = Math.max(latest, Integer.parseInt(child.getName()));
                } catch (NumberFormatException e) {
                    // Not a version folder.
                }
            }
        }
        return latest;
    }
}
