// Stand-in for ExoPlayer's TrackOutput, for its CryptoData: per-track encryption data, built from
// mode, key id and pattern blocks, which nothing reads back.
package com.google.android.exoplayer2.extractor;

public interface TrackOutput {
    final class CryptoData {
        /**
         * Stores nothing, unlike ExoPlayer's.
         */
        public CryptoData(int mode, byte[] keyId, int encryptedBlocks, int clearBlocks) {
        }
    }
}
