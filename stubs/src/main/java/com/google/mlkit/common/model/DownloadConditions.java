// Stand-in for ML Kit's DownloadConditions: the conditions a model download waits for (none here).
package com.google.mlkit.common.model;

public class DownloadConditions {
    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
