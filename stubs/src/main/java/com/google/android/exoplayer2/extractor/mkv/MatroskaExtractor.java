// Stand-in for ExoPlayer's MatroskaExtractor, the Matroska/WebM extractor state: the fields and
// helpers that the element handlers in MultiTypeCallback read and write. Samples go to the Output it
// is given. Track is its Matroska track description.
package com.google.android.exoplayer2.extractor.mkv;

import android.util.SparseArray;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.LongArray;
import com.google.android.exoplayer2.extractor.TrackOutput.CryptoData;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.ParserException;

public class MatroskaExtractor {
    /** Receives the seek map and the samples of each track. */
    public interface Output {
        void publishSeekMap(Object seekMap);

        void sampleData(Track track, byte[] data);

        void sampleMetadata(Track track, long timeUs, int flags, int size, int offset);
    }

    /** Reads EBML variable-length integers; lastLength is the byte length of the last one. */
    public static class VarintReader {
        public int lastLength;

        public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength)
                throws ParserException {
            byte[] bytes = new byte[8];
            if (!input.readFully(bytes, 0, 1, allowEndOfInput)) {
                return -1;
            }
            int length = Integer.numberOfLeadingZeros(bytes[0] & 0xFF) - 23;
            if (length > maxLength) {
                // Throws here, while ExoPlayer's VarintReader returns C.RESULT_MAX_LENGTH_EXCEEDED
                // for a varint longer than maxLength.
                throw ParserException.create(null, "Invalid varint length " + length);
            }
            input.readFully(bytes, 1, length - 1, false);
            long value = removeLengthMask ? bytes[0] & 0xFF & ~(0x80 >> (length - 1)) : bytes[0] & 0xFF;
            for (int i = 1; i < length; i++) {
                value = value << 8 | (bytes[i] & 0xFF);
            }
            lastLength = length;
            return value;
        }
    }

    public Output output;
    public final VarintReader varintReader = new VarintReader();
    public final SparseArray<Track> tracks = new SparseArray<>();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray additionalData = new ParsableByteArray(0);
    public final ParsableByteArray seekIdScratch = new ParsableByteArray(4);
    public Track currentTrack;
    public LongArray cueTimes;
    public LongArray cuePositions;
    public int[] blockSampleSizes;

    public boolean hasReferenceBlock;
    public boolean cuePositionSeen;
    public boolean seekMapSent;
    public boolean seekForCuesEnabled;
    public boolean seekForCues;
    public long discardPadding;
    public long seekEntryPosition = -1;
    public long segmentPosition = -1;
    public long segmentSize = -1;
    public long cuesPosition = -1;
    public long duration = -1;
    public long blockDuration;
    public long clusterTimecode;
    public long blockTime;
    /**
     * Starts at the default 1000000 here, while ExoPlayer's extractor starts unset and applies
     * this default only when the Info element ends without one.
     */
    public long timecodeScale = 1000000;
    public int seekEntryId = -1;
    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockSampleCount;
    public int blockFlags;
    public int blockSampleIndex;
    public int blockAdditionalId;

    public void requireTrack(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.create(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void requireCues(int id) throws ParserException {
        if (cueTimes == null || cuePositions == null) {
            throw ParserException.create(null, "Element " + id + " must be in a Cues");
        }
    }

    /** Makes sure the first length bytes of the block header are in scratch. */
    public void readScratch(ExtractorInput input, int length) {
        if (scratch.limit >= length) {
            return;
        }
        byte[] old = scratch.data;
        int have = scratch.limit;
        if (old.length < length) {
            scratch.data = java.util.Arrays.copyOf(old, Math.max(old.length * 2, length));
        }
        input.readFully(scratch.data, have, length - have, false);
        scratch.limit = length;
    }

    /** Converts a timecode in timecodeScale units (nanoseconds each) to microseconds. */
    public long scaleTimecode(long timecode) {
        // Multiplies, then divides here, while ExoPlayer's uses Util.scaleLargeTimestamp and
        // throws a ParserException while timecodeScale is still unset.
        return timecode * timecodeScale / 1000;
    }

    public int writeSampleData(ExtractorInput input, Track track, int size, boolean isBlockGroup) {
        // Copies the raw bytes only and ignores isBlockGroup, while ExoPlayer's also writes
        // stripped header bytes, handles encryption signal bytes and rewrites NAL unit lengths.
        byte[] data = new byte[size];
        input.readFully(data, 0, size, false);
        track.trackOutput.sampleData(track, data);
        return size;
    }

    public void commitSampleMetadata(Track track, long timeUs, int flags, int size, int offset) {
        track.trackOutput.sampleMetadata(track, timeUs, flags, size, offset);
    }

    /** The Matroska track description: the fields the element parser fills. */
    public static class Track {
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
        public Output trackOutput;
        public int type;
        public int number;
        public int blockAddIdType;
        public int maxBlockAdditionId;
        public int defaultSampleDuration;
        public byte[] dolbyVisionConfig;
        public byte[] strippedBytes;
        public byte[] codecPrivate;
        public CryptoData encryptionData;
    }
}
