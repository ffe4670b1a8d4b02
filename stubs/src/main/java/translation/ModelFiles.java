// Stand-in for ML Kit translate's model-file loader: loads the newly downloaded model file, or
// checks the one already on disk.
package translation;

import java.io.File;

import com.google.mlkit.common.MlKitException;

public class ModelFiles {
    public final File downloaded;
    public final File existing;

    public ModelFiles(File downloaded, File existing) {
        this.downloaded = downloaded;
        this.existing = existing;
    }

    /** Returns the downloaded model file, or null when there is none. */
    public Object loadDownloaded() throws MlKitException {
        if (downloaded == null || !downloaded.isFile()) {
            return null;
        }
        if (!downloaded.canRead()) {
            throw new MlKitException("Model file is not readable: " + downloaded, 13);
        }
        return downloaded;
    }

    public boolean loadExisting() {
        return existing != null && existing.isFile();
    }
}
