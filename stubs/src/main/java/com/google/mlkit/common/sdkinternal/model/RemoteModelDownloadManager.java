// Stand-in for ML Kit's RemoteModelDownloadManager: the state of one custom model's download. There
// is no download service here, so a request fails and no download is ever running.
package com.google.mlkit.common.sdkinternal.model;

import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public class RemoteModelDownloadManager {
    public final CustomRemoteModel remoteModel;
    public final zzsh eventLogger = new zzsh();
    public final ModelType modelType;
    public final ModelFileHelper fileStore;
    public final SharedPrefManager downloadStore = new SharedPrefManager();

    public RemoteModelDownloadManager(CustomRemoteModel remoteModel, ModelFileHelper fileStore) {
        this.remoteModel = remoteModel;
        this.modelType = remoteModel.getModelType();
        this.fileStore = fileStore;
    }

    public void requestDownload() throws MlKitException {
        // Always throws here, while ML Kit's queues the model file with Android's DownloadManager.
        throw new MlKitException("No download service", 13);
    }

    public Integer getDownloadStatus() {
        return null;
    }

    public Long getDownloadId() {
        return null;
    }

    public MlKitException failureFor(Long downloadId) {
        return new MlKitException("Model download failed", 13);
    }

    public void clearDownload() {
    }

    public Task awaitDownload(Long downloadId) {
        // Fails at once for any id, null included, while ML Kit's waits for the download to end.
        return Tasks.forException(failureFor(downloadId));
    }
}
