// Stand-in for a media library's Matroska/WebM extractor state: the fields and helpers that the
// element handlers in MultiTypeCallback read and write. Samples go to the Output it is given.
package matroska;

import android.util.SparseArray;

import bytes.ParsableBytes;
import collections.LongList;
import extractor.MediaInput;
import media.ContainerParseException;

public class MatroskaReader {
    /** Receives the seek map and the samples of each track. */
    public interface Output {
        void publishSeekMap(Object seekMap);

        void sampleData(TrackEntry track, byte[] data);

        void sampleMetadata(TrackEntry track, long timeUs, int flags, int size, int offset);
    }

    /** Reads EBML variable-length integers; lastLength is the byte length of the last one. */
    public static class VarintReader {
        public int lastLength;

        public long readUnsignedVarint(MediaInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength)
                throws ContainerParseException {
            byte[] bytes = new byte[8];
            if (!input.readFully(bytes, 0, 1, allowEndOfInput)) {
                return -1;
            }
            int length = Integer.numberOfLeadingZeros(bytes[0] & 0xFF) - 23;
            if (length > maxLength) {
                throw ContainerParseException.create(null, "Invalid varint length " + length);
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
    public final SparseArray<TrackEntry> tracks = new SparseArray<>();
    public final ParsableBytes scratch = new ParsableBytes(4);
    public final ParsableBytes additionalData = new ParsableBytes(0);
    public final ParsableBytes seekIdScratch = new ParsableBytes(4);
    public TrackEntry currentTrack;
    public LongList cueTimes;
    public LongList cuePositions;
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
    public long timecodeScale = 1000000;
    public int seekEntryId = -1;
    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockSampleCount;
    public int blockFlags;
    public int blockSampleIndex;
    public int blockAdditionalId;

    public void requireTrack(int id) throws ContainerParseException {
        if (currentTrack == null) {
            throw ContainerParseException.create(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void requireCues(int id) throws ContainerParseException {
        if (cueTimes == null || cuePositions == null) {
            throw ContainerParseException.create(null, "Element " + id + " must be in a Cues");
        }
    }

    /** Makes sure the first length bytes of the block header are in scratch. */
    public void readScratch(MediaInput input, int length) {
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
        return timecode * timecodeScale / 1000;
    }

    public int writeSampleData(MediaInput input, TrackEntry track, int size, boolean isBlockGroup) {
        byte[] data = new byte[size];
        input.readFully(data, 0, size, false);
        track.trackOutput.sampleData(track, data);
        return size;
    }

    public void commitSampleMetadata(TrackEntry track, long timeUs, int flags, int size, int offset) {
        track.trackOutput.sampleMetadata(track, timeUs, flags, size, offset);
    }
}
