// Stand-in for a media library's per-track encryption data, built from mode, key id
// and pattern blocks, which nothing reads back.
package extractor;

public class EncryptionData {
    public EncryptionData(int mode, byte[] keyId, int encryptedBlocks, int clearBlocks) {
    }
}
