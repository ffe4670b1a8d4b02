// Stand-in for a media library's Matroska track description: the fields the element parser fills.
package matroska;

import extractor.EncryptionData;

public class TrackEntry {
    public int width;
    public int height;
    public int displayWidth;
    public int displayHeight;
    public int displayUnit;
    public int projectionType;
    public float poseYaw;
    public float posePitch;
    public float poseRoll;
    public byte[] projectionData;
    public int stereoMode;
    public boolean hasColorInfo;
    public int colorSpace;
    public int colorTransfer;
    public int colorRange;
    public int maxContentLuminance;
    public int maxFrameAverageLuminance;
    public float primaryRX;
    public float primaryRY;
    public float primaryGX;
    public float primaryGY;
    public float primaryBX;
    public float primaryBY;
    public float whitePointX;
    public float whitePointY;
    public float maxMasteringLuminance;
    public float minMasteringLuminance;
    public int channelCount;
    public int bitDepth;
    public int sampleRate;
    public long codecDelay;
    public long seekPreRoll;
    public boolean flagDefault;
    public boolean flagForced;
    public boolean hasEncryption;
    public String language;
    public String codecId;
    public MatroskaReader.Output trackOutput;
    public int type;
    public int number;
    public int blockAddIdType;
    public int maxBlockAdditionId;
    public int defaultSampleDuration;
    public byte[] dolbyVisionConfig;
    public byte[] strippedBytes;
    public byte[] codecPrivate;
    public EncryptionData encryptionData;
}
