// Stand-in for ExoPlayer's TsPayloadReader, for its EsInfo: a transport-stream descriptor, its raw
// bytes in descriptorBytes.
package com.google.android.exoplayer2.extractor.ts;

public interface TsPayloadReader {
    final class EsInfo {
        public final Object descriptorBytes;

        public EsInfo(byte[] data) {
            this.descriptorBytes = data;
        }
    }
}
