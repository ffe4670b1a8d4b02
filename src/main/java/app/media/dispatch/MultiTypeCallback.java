/*
 * Serves as one callback object for several unrelated libraries: the int kind fixed at
 * construction picks the branch each multi-kind method runs, and target holds the object that
 * branch reads or changes. Retrofit results complete a future, resume a coroutine continuation or
 * update a translation or dictionary screen; camera configuration outcomes drive
 * Camera2CameraImpl, CaptureSession or SynchronizedCaptureSession; task completions log model
 * events; purchase updates consume purchases. parseElement, readBlock and readElementValue ignore
 * kind and always treat target as a MatroskaExtractor, building up its track, cue and block state
 * across successive calls. Methods cast target without an instanceof check, so calling one on an
 * instance whose kind holds a different target type fails with ClassCastException.
 */
package app.media.dispatch;

import common.DispatchCallback;
import androidx.camera.camera2.internal.CaptureSessionRepository;

import contentinfo.WrappedContentInfo;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig.ErrorListener;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException;

import decoder.DecodeException;
import decoder.FormatException;
import decoder.InputException;
import decoder.ReadException;
import decoder.SourceException;
import decoder.StreamException;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import android.content.ClipData;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.internal.mlkit_common.zzmh;
import com.google.android.gms.internal.mlkit_common.zzmv;
import com.google.android.gms.internal.mlkit_common.zzmw;
import com.google.android.gms.internal.mlkit_common.zzne;
import com.google.android.gms.internal.mlkit_common.zzry;
import com.google.android.gms.internal.mlkit_common.zzsk;
import com.google.android.gms.internal.mlkit_translate.zznh;
import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzor;
import com.google.android.gms.internal.mlkit_translate.zzoz;
import com.google.android.gms.internal.mlkit_translate.zzup;
import com.google.android.gms.internal.mlkit_translate.zzvd;
import com.google.android.gms.internal.mlkit_translate.zzvy;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import androidx.camera.video.Tuple;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.CancellableFuture;

import com.google.android.exoplayer2.extractor.SeekMap;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import com.google.android.exoplayer2.extractor.TrackOutput.CryptoData;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import nodes.AdsInitTask;
import nodes.ProviderApi26;
import nodes.ProviderBase;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.camera2.internal.SessionStates;
import androidx.camera.camera2.internal.SurfaceErrorTask;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import androidx.camera.camera2.internal.compat.params.DynamicRangesCompatBaseImpl;
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompatApi33Impl;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.model.DictionaryModel;
import translate.voice.photo.camera.languagetranslator.model.TranslateModel;

import androidx.camera.camera2.internal.compat.quirk.PrimaryQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.SecondaryQuirk;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.CloseableResource;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.CameraState.StateError;

import androidx.camera.core.ImageCapture.OnImageCapturedCallback;

import billing.BillingConnection;
import billing.BillingResponse;
import billing.PurchaseUpdateListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.common.util.concurrent.FutureCallback;

import inject.ValueFactory;

import purchase.ConsumeParams;

import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor.Track;

import com.google.android.exoplayer2.video.ColorInfo;

import com.google.android.exoplayer2.util.LongArray;

import androidx.camera.video.QualitySpec;

import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.RecorderSettings;

import androidx.camera.video.ConfigValue;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;


import retrofit2.HttpException;

import models.DownloadStatusTracker;

import translation.ModelDeleteTracker;
import translation.ModelFiles;
import translation.ModelLoader;

import com.google.mlkit.common.MlKitException;

import androidx.camera.core.Logger;

/**
 * Shared callback implementation: {@code kind} selects the behaviour and {@code target} holds
 * the object that behaviour works on.
 */
public class MultiTypeCallback
        implements WrappedContentInfo,
                Callback,
                OnImageCapturedCallback,
                OnCompleteListener,
                PurchaseUpdateListener,
                ActivityResultCallback,
                FutureCallback,
                Continuation,
                ValueFactory {

    /**
     * Runtime type depends on kind, for example a ContentInfo for kind 4 or a Camera2CameraImpl
     * for kind 14, and a MatroskaExtractor for the parsing methods; nothing checks the pairing, so
     * it rests entirely on which constructor the caller used.
     */
    public final Object target;
    /**
     * Chooses the branch in each method that switches on it; a value no case names falls to that
     * method's default branch, which casts target to the default branch's own type.
     */
    public final int kind;

    /**
     * Fixes kind 17 and calls zzi on the binder with a constant during construction, so building
     * this object has a side effect on the binder.
     */
    public MultiTypeCallback(zzvy binder) {
        this.kind = 17;
        this.target = binder;
        binder.zzi(2132082692);
    }

    public MultiTypeCallback(int kind) {
        this.kind = kind;
        // Kinds 24 and 25 take target from the DeviceQuirks.QUIRKS lookup for their quirk class,
        // storing whatever the lookup returns.
        switch (kind) {
            case 24: {
                this.target = DeviceQuirks.QUIRKS.get(PrimaryQuirk.class);
                break;
            }
            case 25: {
                SecondaryQuirk quirk = (SecondaryQuirk) DeviceQuirks.QUIRKS.get(SecondaryQuirk.class);
                this.target = quirk;
                break;
            }
            default: {
                // Any other kind builds a provider that is handed this instance; API 26 and above
                // get ProviderApi26, older releases ProviderBase.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.target = new ProviderApi26(this);
                } else {
                    this.target = new ProviderBase(this);
                }
                break;
            }
        }
    }

    public MultiTypeCallback(ContentInfo contentInfo) {
        this.kind = 4;
        // Calling getClass() on the argument throws NullPointerException for null, so a kind-4
        // instance cannot be built around a null ContentInfo.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public MultiTypeCallback(EditText editText) {
        this.kind = 28;
        this.target = new EmojiEditTextHelper(editText, false);
    }

    /**
     * Returns a kind-23 wrapper when API 33+ reports dynamic range profiles. Otherwise it returns
     * DynamicRangesCompatBaseImpl.COMPAT_INSTANCE, so the result is never null.
     */
    public static MultiTypeCallback fromCameraCharacteristics(CameraCharacteristicsCompat characteristics) {
        // Stays null unless the API 33 branch finds profiles, which makes the final line pick the
        // base instance.
        MultiTypeCallback result = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The profiles key is only queried on API 33 and above; when the camera reports none
            // the lookup yields null and the wrapper is not built.
            DynamicRangeProfiles dynamicRangeProfiles =
                    (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                androidx.core.util.Preconditions.checkState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API"
                                + " 33 or higher.");
                DynamicRangesCompatApi33Impl ranges = new DynamicRangesCompatApi33Impl(dynamicRangeProfiles);
                result = new MultiTypeCallback(ranges, 23);
            }
        }

        return result != null ? result : DynamicRangesCompatBaseImpl.COMPAT_INSTANCE;
    }

    /**
     * Stores the pair as given with no validation; the caller must match value to the type that
     * kind's methods cast target to.
     */
    public MultiTypeCallback(Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    /**
     * These four overrides serve kind 4 and forward straight to the wrapped ContentInfo; on any
     * other kind the cast throws ClassCastException.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public String toString() {
        // Only kind 4 gets a readable form wrapping the ContentInfo's own string; every other kind
        // uses Object's default class-and-hash string.
        switch (this.kind) {
            case 4:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Receives an element id with its content position and size and resets or creates the reader
     * state that later readElementValue and readBlock calls fill in; ids with no case are ignored.
     */
    public void parseElement(int id, long contentPosition, long contentSize) throws ParserException {
        MatroskaExtractor reader = (MatroskaExtractor) this.target;
        // Throws when the extractor's output is still null, so output must be assigned before any
        // element reaches this method.
        Assertions.checkNotNull(reader.output);
        switch (id) {
            // Clears the per-group flags so a reference flag or discard padding from the previous
            // group does not carry over.
            case 160:
                reader.hasReferenceBlock = false;
                reader.discardPadding = 0L;
                return;
            case 174:
                // new track entry with its default values
                Track track = new Track();
                // A value of -1 marks a field no element has set yet; the fixed fallbacks below
                // (one channel, 8000 sample rate, 1000 and 200 luminance, default flag true,
                // language eng) stay in place unless readElementValue overwrites them.
                track.width = -1;
                track.height = -1;
                track.displayWidth = -1;
                track.displayHeight = -1;
                track.displayUnit = 0;
                track.projectionType = -1;
                track.poseYaw = 0.0F;
                track.posePitch = 0.0F;
                track.poseRoll = 0.0F;
                track.projectionData = null;
                track.stereoMode = -1;
                track.hasColorInfo = false;
                track.colorSpace = -1;
                track.colorTransfer = -1;
                track.colorRange = -1;
                track.maxContentLuminance = 1000;
                track.maxFrameAverageLuminance = 200;
                track.primaryRX = -1.0F;
                track.primaryRY = -1.0F;
                track.primaryGX = -1.0F;
                track.primaryGY = -1.0F;
                track.primaryBX = -1.0F;
                track.primaryBY = -1.0F;
                track.whitePointX = -1.0F;
                track.whitePointY = -1.0F;
                track.maxMasteringLuminance = -1.0F;
                track.minMasteringLuminance = -1.0F;
                track.channelCount = 1;
                track.bitDepth = -1;
                track.sampleRate = 8000;
                track.codecDelay = 0L;
                track.seekPreRoll = 0L;
                track.flagDefault = true;
                track.language = "eng";
                // From here on every requireTrack check passes and child values land on this new
                // entry, replacing any previous currentTrack.
                reader.currentTrack = track;
                return;
            case 187:
                // Clearing the flag lets readElementValue id 241 store exactly one position for
                // the cue point that follows.
                reader.cuePositionSeen = false;
                return;
            case 19899:
                // Both seek-entry fields start at -1 until ids 21419 and 21420 supply the id and
                // position.
                reader.seekEntryId = -1;
                reader.seekEntryPosition = -1L;
                return;
            case 20533:
                // requireTrack demands that a track entry has been started; the flag is then set
                // on that entry.
                reader.requireTrack(id);
                reader.currentTrack.hasEncryption = true;
                return;
            case 21968:
                reader.requireTrack(id);
                reader.currentTrack.hasColorInfo = true;
                return;
            case 408125543:
                long segmentPosition = reader.segmentPosition;
                // A second segment at another content position is rejected; meeting the same
                // position again passes and simply rewrites the same values.
                if (segmentPosition != -1 && segmentPosition != contentPosition) {
                    throw ParserException.create(null, "Multiple Segment elements not supported");
                }
                reader.segmentPosition = contentPosition;
                reader.segmentSize = contentSize;
                return;
            case 475249515:
                // Fresh lists with initial capacity 2 drop earlier cue data; readElementValue ids
                // 179 and 241 append times and positions to them.
                reader.cueTimes = new LongArray(2);
                reader.cuePositions = new LongArray(2);
                return;
            case 524531317:
                // The seek map is published at most once, so after seekMapSent is true this
                // element has no effect.
                if (reader.seekMapSent) {
                    return;
                }
                // With cue seeking enabled and a known cues position only seekForCues is set and
                // publishing waits; otherwise an unseekable map carrying the current duration goes
                // out at once and seekMapSent blocks a repeat.
                if (reader.seekForCuesEnabled && reader.cuesPosition != -1) {
                    reader.seekForCues = true;
                    return;
                } else {
                    reader.output.publishSeekMap(new SeekMap.Unseekable(reader.duration));
                    reader.seekMapSent = true;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Reads contentSize bytes of binary content for the given id; ids 161 and 163 walk a block
     * through blockState stages (0 read the track number, 1 read header and lace sizes, 2 write
     * samples), the others copy bytes into the current track or reader fields, and any unknown id
     * throws ParserException.
     */
    public void readBlock(int id, int contentSize, ExtractorInput input) throws DecodeException, StreamException, FormatException, SourceException, InputException, ReadException, ParserException, EOFException, InterruptedIOException {
        MatroskaExtractor reader = (MatroskaExtractor) this.target;
        SparseArray tracks = ((MatroskaExtractor) this.target).tracks;
        // Index in scratch where lace-size bytes start: indices 0 to 2 hold the three header bytes
        // and index 3 the lace-count byte.
        int headerSize = 4;
        switch (id) {
            case 161:
            case 163:
                if (reader.blockState == 0) {
                    // The track number is an unsigned varint of at most 8 bytes; its byte length
                    // is kept because every size below is computed from contentSize minus that
                    // length.
                    int trackNumber = (int) reader.varintReader.readUnsignedVarint(input, false, true, 8);
                    reader.blockTrackNumber = trackNumber;
                    reader.blockTrackNumberLength = reader.varintReader.lastLength;
                    // Overwrites any duration left from the previous block with this fixed
                    // constant; readElementValue id 155 sets a real one when the element is
                    // present.
                    reader.blockDuration = -9223372036854775807L;
                    reader.blockState = 1;
                    ParsableByteArray scratch = reader.scratch;
                    // Emptying scratch makes the readScratch calls below count header bytes from
                    // index 0.
                    scratch.reset(0);
                }
                Track track = (Track) tracks.get(reader.blockTrackNumber);
                // A block for a track not in the map is skipped whole and the state returns to 0;
                // e.g. contentSize 500 with a 1-byte track number skips 499 bytes.
                if (track == null) {
                    input.skipFully(contentSize - reader.blockTrackNumberLength);
                    reader.blockState = 0;
                    return;
                }
                // Throws NullPointerException if the track has no output, before any header byte
                // is read.
                track.trackOutput.getClass();
                if (reader.blockState == 1) {
                    reader.readScratch(input, 3);
                    byte[] header = reader.scratch.data;
                    // lacing mode is stored in bits 1-2 of the flags byte
                    int lacing = (header[2] & 6) >> 1;
                    // Without lacing one sample spans everything after the track number and the
                    // 3-byte header; e.g. contentSize 500 with a 1-byte track number gives 496
                    // bytes. The existing array is reused whenever it has at least one slot.
                    if (lacing == 0) {
                        reader.blockSampleCount = 1;
                        int[] sizes = reader.blockSampleSizes;
                        if (sizes == null || sizes.length < 1) {
                            sizes = new int[1];
                        }
                        reader.blockSampleSizes = sizes;
                        sizes[0] = (contentSize - reader.blockTrackNumberLength) - 3;
                    } else {
                        reader.readScratch(input, 4);
                        // The byte stores the count minus one, so 0 means one sample and 255 means
                        // 256.
                        int sampleCount = (reader.scratch.data[3] & 255) + 1;
                        reader.blockSampleCount = sampleCount;
                        int[] sizes = reader.blockSampleSizes;
                        if (sizes == null) {
                            sizes = new int[sampleCount];
                        } else if (sizes.length < sampleCount) {
                            // A too-small array grows to at least twice its length; e.g. length 4
                            // and count 6 gives 8, and length 4 and count 20 gives 20.
                            sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                        }
                        reader.blockSampleSizes = sizes;
                        if (lacing == 2) {
                            // fixed-size lacing: all samples share the remaining size
                            int remaining = contentSize - reader.blockTrackNumberLength;
                            int lacingHeader = 4;
                            int count = reader.blockSampleCount;
                            // Example: contentSize 1003, a 1-byte track number and 2 samples give
                            // (1002 - 4) / 2 = 499 each; integer division drops any remainder.
                            Arrays.fill(sizes, 0, count, (remaining - lacingHeader) / count);
                        } else {
                            if (lacing == 1) {
                                // Xiph lacing: each size is a run of 255 bytes plus a final byte
                                int sampleIndex = 0;
                                int totalSize = 0;
                                int lastIndex;
                                while (true) {
                                    lastIndex = reader.blockSampleCount - 1;
                                    if (sampleIndex >= lastIndex) {
                                        break;
                                    }
                                    reader.blockSampleSizes[sampleIndex] = 0;
                                    while (true) {
                                        int next = headerSize + 1;
                                        reader.readScratch(input, next);
                                        int value = reader.scratch.data[headerSize] & 255;
                                        int size = reader.blockSampleSizes[sampleIndex] += value;
                                        if (value != 255) {
                                            totalSize += size;
                                            sampleIndex++;
                                            headerSize = next;
                                            break;
                                        }
                                        headerSize = next;
                                    }
                                }
                                // The last sample takes what remains; e.g. contentSize 1000, a
                                // 1-byte track number, headerSize 7 and earlier sizes totalling
                                // 600 leave 1000 - 1 - 7 - 600 = 392.
                                reader.blockSampleSizes[lastIndex] = (contentSize - reader.blockTrackNumberLength) - headerSize - totalSize;
                            } else {
                                if (lacing != 3) {
                                    throw ParserException.create(null, "Unexpected lacing value: " + lacing);
                                }
                                // EBML lacing: first size is a varint, later ones are signed differences
                                int sampleIndex = 0;
                                int totalSize = 0;
                                int lastIndex;
                                while (true) {
                                    lastIndex = reader.blockSampleCount - 1;
                                    if (sampleIndex >= lastIndex) {
                                        break;
                                    }
                                    reader.blockSampleSizes[sampleIndex] = 0;
                                    int next = headerSize + 1;
                                    reader.readScratch(input, next);
                                    // A zero byte has no marker bit set, so no varint length can
                                    // be found in it.
                                    if (reader.scratch.data[headerSize] == 0) {
                                        throw ParserException.create(null, "No valid varint length mask found");
                                    }
                                    int maskIndex = 0;
                                    long readValue;
                                    while (true) {
                                        if (maskIndex >= 8) {
                                            readValue = 0L;
                                            headerSize = next;
                                            break;
                                        }
                                        // The highest set bit marks the varint length: maskIndex 0
                                        // means a one-byte value, 1 two bytes, up to 7 for eight
                                        // bytes; if no bit is found within 8 positions the value
                                        // is taken as 0.
                                        int mask = 1 << 7 - maskIndex;
                                        if ((reader.scratch.data[headerSize] & mask) == 0) {
                                            maskIndex++;
                                            continue;
                                        }
                                        int end = next + maskIndex;
                                        reader.readScratch(input, end);
                                        // The marker bit is cleared and the following bytes are
                                        // appended big-endian; e.g. 0x40 0x10 gives mask 0x40,
                                        // maskIndex 1 and value 0x10 = 16.
                                        readValue = reader.scratch.data[headerSize] & 0xff & ~mask;
                                        for (; next < end; next++) {
                                            readValue = readValue << 8 | reader.scratch.data[next] & 0xff;
                                        }
                                        if (sampleIndex > 0) {
                                            // Sizes after the first are signed differences stored
                                            // with a bias of 2^(7n-1)-1 for an n-byte varint; e.g.
                                            // a one-byte 0x81 reads 1, minus 63 gives -62.
                                            readValue -= (1L << maskIndex * 7 + 6) - 1L;
                                        }
                                        headerSize = end;
                                        break;
                                    }
                                    // The value must fit an int before the cast; a difference is
                                    // added to the previous sample's size, e.g. previous 300 and
                                    // difference -62 give 238.
                                    if (readValue >= -2147483648L && readValue <= 2147483647L) {
                                        int size = (int) readValue;
                                        int[] laceSizes = reader.blockSampleSizes;
                                        if (sampleIndex != 0) {
                                            size += laceSizes[sampleIndex - 1];
                                        }
                                        laceSizes[sampleIndex] = size;
                                        totalSize += size;
                                        sampleIndex++;
                                    } else {
                                        throw ParserException.create(null, "EBML lacing sample size out of range.");
                                    }
                                }
                                // Same remainder rule as Xiph lacing: the last sample gets
                                // contentSize minus the track number length, the lace header bytes
                                // and all earlier sizes.
                                reader.blockSampleSizes[lastIndex] = (contentSize - reader.blockTrackNumberLength) - headerSize - totalSize;
                            }
                        }
                    }
                    long clusterTimecode = reader.clusterTimecode;
                    byte[] blockHeader = reader.scratch.data;
                    // The first two header bytes form a signed 16-bit timecode relative to the
                    // cluster; header[0] is a signed byte, so shifting it keeps the sign, e.g.
                    // 0xFF 0xF6 gives -10 before scaling.
                    long relativeTime = reader.scaleTimecode((blockHeader[1] & 255) | (blockHeader[0] << 8));
                    reader.blockTime = clusterTimecode + relativeTime;
                    // Flag 1 is set for every block of a type-2 track, and for a 163 block only
                    // when the top bit of its flags byte is set; all other blocks get 0.
                    reader.blockFlags = (track.type == 2 || (id == 163 && (reader.scratch.data[2] & 128) == 128)) ? 1 : 0;
                    reader.blockState = 2;
                    // Sample writing starts at index 0 only after the header stage, so a block
                    // stored in blockState 2 resumes at the saved blockSampleIndex.
                    reader.blockSampleIndex = 0;
                }
                if (id == 163) {
                    while (true) {
                        int sampleIndex = reader.blockSampleIndex;
                        if (sampleIndex < reader.blockSampleCount) {
                            int sampleSize = reader.writeSampleData(input, track, reader.blockSampleSizes[sampleIndex], false);
                            // Each sample's time adds index times defaultSampleDuration, divided
                            // by 1000, to the block time; e.g. index 2 with duration 20000 adds
                            // 40.
                            long sampleTime = reader.blockTime + (((long) (reader.blockSampleIndex * track.defaultSampleDuration)) / 1000);
                            reader.commitSampleMetadata(track, sampleTime, reader.blockFlags, sampleSize, 0);
                            reader.blockSampleIndex++;
                        } else {
                            // Returning to state 0 makes the next 161 or 163 element read a new
                            // track number.
                            reader.blockState = 0;
                            return;
                        }
                    }
                } else {
                    // For id 161 the returned byte counts replace the lace sizes and nothing is
                    // committed here; blockState stays 2, which is the state the id 165 branch
                    // requires.
                    while (true) {
                        int sampleIndex = reader.blockSampleIndex;
                        if (sampleIndex < reader.blockSampleCount) {
                            int[] sampleSizes = reader.blockSampleSizes;
                            sampleSizes[sampleIndex] = reader.writeSampleData(input, track, sampleSizes[sampleIndex], true);
                            reader.blockSampleIndex++;
                        } else {
                            return;
                        }
                    }
                }
            case 165:
                // Additional data is only handled while a block is in the sample stage; it is kept
                // only for additional id 4 on a V_VP9 track and is otherwise skipped so the input
                // moves past it.
                if (reader.blockState == 2) {
                    Track additionalTrack = (Track) tracks.get(reader.blockTrackNumber);
                    ParsableByteArray additional = reader.additionalData;
                    if (reader.blockAdditionalId == 4 && "V_VP9".equals(additionalTrack.codecId)) {
                        // reset sizes the buffer to exactly this payload before readFully fills it
                        // from offset 0.
                        additional.reset(contentSize);
                        input.readFully(additional.data, 0, contentSize, false);
                        return;
                    }
                    input.skipFully(contentSize);
                    return;
                }
                return;
            case 16877:
                reader.requireTrack(id);
                Track entry = reader.currentTrack;
                int addIdType = entry.blockAddIdType;

                // Only these two block-add type codes keep the bytes, in dolbyVisionConfig; any
                // other type skips the content.
                if (addIdType == 1685485123 || addIdType == 1685480259) {
                    byte[] extraData = new byte[contentSize];
                    entry.dolbyVisionConfig = extraData;
                    input.readFully(extraData, 0, contentSize, false);
                    return;
                }
                input.skipFully(contentSize);
                return;
            case 16981:
                reader.requireTrack(id);
                // The stripped bytes are copied in full and stored on the current track, replacing
                // any earlier value.
                byte[] strippedBytes = new byte[contentSize];
                reader.currentTrack.strippedBytes = strippedBytes;
                input.readFully(strippedBytes, 0, contentSize, false);
                return;
            case 18402:
                // The key id bytes are consumed from the input before requireTrack runs, then
                // wrapped in CryptoData on the current track.
                byte[] keyId = new byte[contentSize];
                input.readFully(keyId, 0, contentSize, false);
                reader.requireTrack(id);
                reader.currentTrack.encryptionData = new CryptoData(1, keyId, 0, 0);
                return;
            case 21419:
                ParsableByteArray idBytes = reader.seekIdScratch;
                // The id is right-aligned in the zeroed 4-byte buffer; e.g. contentSize 2 with
                // bytes 0x01 0x02 fills indices 2 and 3 and reads back as 258.
                Arrays.fill(idBytes.data, (byte) 0);
                input.readFully(idBytes.data, 4 - contentSize, contentSize, false);
                idBytes.setPosition(0);
                reader.seekEntryId = (int) idBytes.readUnsignedInt();
                return;
            case 25506:
                reader.requireTrack(id);
                byte[] codecPrivate = new byte[contentSize];
                reader.currentTrack.codecPrivate = codecPrivate;
                input.readFully(codecPrivate, 0, contentSize, false);
                return;
            case 30322:
                reader.requireTrack(id);
                byte[] projection = new byte[contentSize];
                reader.currentTrack.projectionData = projection;
                input.readFully(projection, 0, contentSize, false);
                return;
            default:
                // Binary content under an id this switch does not list is treated as a parse error
                // rather than skipped.
                throw ParserException.create(null, "Unexpected id: " + id);
        }
    }

    /**
     * Applies an unsigned integer element value: most ids copy it onto currentTrack, which
     * requireTrack insists exists, some set reader-wide state, several reject unsupported values
     * with ParserException, and unlisted ids are ignored.
     */
    public void readElementValue(int id, long value) throws ParserException {
        MatroskaExtractor reader = (MatroskaExtractor) this.target;
        reader.getClass();
        // Always false, so the two boolean flags below become true only for a value of exactly 1.
        boolean fallback = false;
        switch (id) {
            case 20529:
                // Only value 0 passes; anything else aborts parsing.
                if (value != 0) {
                    throw ParserException.create(null, "ContentEncodingOrder " + value + " not supported");
                }
                return;
            case 20530:
                if (value != 1) {
                    throw ParserException.create(null, "ContentEncodingScope " + value + " not supported");
                }
                return;
            case 131:
                reader.requireTrack(id);
                reader.currentTrack.type = (int) value;
                return;
            case 136:
                reader.requireTrack(id);
                reader.currentTrack.flagDefault = value == 1 ? true : fallback;
                return;
            case 155:
                // Block duration and the cluster timecode below are both converted through
                // scaleTimecode before being stored.
                reader.blockDuration = reader.scaleTimecode(value);
                return;
            case 159:
                reader.requireTrack(id);
                reader.currentTrack.channelCount = (int) value;
                return;
            case 176:
                reader.requireTrack(id);
                reader.currentTrack.width = (int) value;
                return;
            case 179:
                reader.requireCues(id);
                // requireCues must find cue lists created by parseElement id 475249515 before a
                // time is appended.
                reader.cueTimes.add(reader.scaleTimecode(value));
                return;
            case 186:
                reader.requireTrack(id);
                reader.currentTrack.height = (int) value;
                return;
            case 215:
                reader.requireTrack(id);
                reader.currentTrack.number = (int) value;
                return;
            case 231:
                reader.clusterTimecode = reader.scaleTimecode(value);
                return;
            case 238:
                reader.blockAdditionalId = (int) value;
                return;
            case 241:
                // Only the first position after parseElement id 187 cleared the flag is stored;
                // later ones for the same cue point are dropped.
                if (!reader.cuePositionSeen) {
                    reader.requireCues(id);
                    reader.cuePositions.add(value);
                    reader.cuePositionSeen = true;
                    return;
                }
                return;
            case 251:
                reader.hasReferenceBlock = true;
                return;
            case 16871:
                reader.requireTrack(id);
                reader.currentTrack.blockAddIdType = (int) value;
                return;
            case 16980:
                if (value != 3) {
                    throw ParserException.create(null, "ContentCompAlgo " + value + " not supported");
                }
                return;
            case 17029:
                // DocTypeReadVersion 1 and 2 pass; 0 or 3 and above throw.
                if (value < 1 || value > 2) {
                    throw ParserException.create(null, "DocTypeReadVersion " + value + " not supported");
                }
                return;
            case 17143:
                if (value != 1) {
                    throw ParserException.create(null, "EBMLReadVersion " + value + " not supported");
                }
                return;
            case 18401:
                if (value != 5) {
                    throw ParserException.create(null, "ContentEncAlgo " + value + " not supported");
                }
                return;
            case 18408:
                if (value != 1) {
                    throw ParserException.create(null, "AESSettingsCipherMode " + value + " not supported");
                }
                return;
            case 21420:
                // Stored relative to the segment start; e.g. segmentPosition 40 and value 1000
                // give 1040.
                reader.seekEntryPosition = value + reader.segmentPosition;
                return;
            case 21432:
                int stereoMode = (int) value;
                reader.requireTrack(id);
                // Values 0, 1, 3 and 15 map to 0, 2, 1 and 3; any other value leaves the track's
                // default of -1.
                if (stereoMode == 0) {
                    reader.currentTrack.stereoMode = 0;
                } else if (stereoMode == 1) {
                    reader.currentTrack.stereoMode = 2;
                } else if (stereoMode == 3) {
                    reader.currentTrack.stereoMode = 1;
                } else if (stereoMode == 15) {
                    reader.currentTrack.stereoMode = 3;
                }
                return;
            case 21680:
                reader.requireTrack(id);
                reader.currentTrack.displayWidth = (int) value;
                return;
            case 21682:
                reader.requireTrack(id);
                reader.currentTrack.displayUnit = (int) value;
                return;
            case 21690:
                reader.requireTrack(id);
                reader.currentTrack.displayHeight = (int) value;
                return;
            case 21930:
                reader.requireTrack(id);
                reader.currentTrack.flagForced = value == 1 ? true : fallback;
                return;
            case 21998:
                reader.requireTrack(id);
                reader.currentTrack.maxBlockAdditionId = (int) value;
                return;
            case 22186:
                reader.requireTrack(id);
                reader.currentTrack.codecDelay = value;
                return;
            case 22203:
                reader.requireTrack(id);
                reader.currentTrack.seekPreRoll = value;
                return;
            case 25188:
                reader.requireTrack(id);
                reader.currentTrack.bitDepth = (int) value;
                return;
            case 30114:
                reader.discardPadding = value;
                return;
            case 30321:
                reader.requireTrack(id);
                int projectionType = (int) value;
                // Values 0 to 3 are copied unchanged; anything else keeps the default of -1.
                if (projectionType == 0) {
                    reader.currentTrack.projectionType = 0;
                } else if (projectionType == 1) {
                    reader.currentTrack.projectionType = 1;
                } else if (projectionType == 2) {
                    reader.currentTrack.projectionType = 2;
                } else if (projectionType == 3) {
                    reader.currentTrack.projectionType = 3;
                }
                return;
            case 2352003:
                reader.requireTrack(id);
                reader.currentTrack.defaultSampleDuration = (int) value;
                return;
            case 2807729:
                // Stored as given with no scaling, unlike the timecode values above.
                reader.timecodeScale = value;
                return;
            default:
                // Colour-related ids are handled in this nested switch; ids matched by neither
                // switch are ignored.
                switch (id) {
                    case 21945:
                        reader.requireTrack(id);
                        int colorRange = (int) value;
                        // The mapping swaps the values, 1 becomes 2 and 2 becomes 1; other values
                        // keep -1.
                        if (colorRange == 1) {
                            reader.currentTrack.colorRange = 2;
                        } else if (colorRange == 2) {
                            reader.currentTrack.colorRange = 1;
                        }
                        return;
                    case 21946:
                        reader.requireTrack(id);
                        int transfer = ColorInfo.isoTransferCharacteristicsToColorTransfer((int) value);
                        // Only a mapped result is written, so an unknown value leaves the colour
                        // transfer unchanged.
                        if (transfer != -1) {
                            reader.currentTrack.colorTransfer = transfer;
                            return;
                        }
                        return;
                    case 21947:
                        reader.requireTrack(id);
                        // hasColorInfo is set even when the primaries value does not map and
                        // colorSpace stays as it was.
                        reader.currentTrack.hasColorInfo = true;
                        int colorSpace = ColorInfo.isoColorPrimariesToColorSpace((int) value);
                        if (colorSpace != -1) {
                            reader.currentTrack.colorSpace = colorSpace;
                            return;
                        }
                        return;
                    case 21948:
                        reader.requireTrack(id);
                        reader.currentTrack.maxContentLuminance = (int) value;
                        return;
                    case 21949:
                        reader.requireTrack(id);
                        reader.currentTrack.maxFrameAverageLuminance = (int) value;
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Both resolvers return null for every argument, so no codec task is ever produced here.
     */
    public AdsInitTask resolveAudioCodec(int i) {
        return null;
    }

    public AdsInitTask resolveVideoCodec(int i) {
        return null;
    }

    @Override
    public Object build() {
        // The tuple's first four entries are qualities, the fifth and sixth fallbacks and the
        // seventh a config value; the constructor takes the four qualities first, then both
        // fallbacks, then the config value.
        Tuple values = (Tuple) this.target;
        FallbackStrategy firstFallback = (FallbackStrategy) values.fifth;
        FallbackStrategy secondFallback = (FallbackStrategy) values.sixth;
        QualitySpec firstQuality = (QualitySpec) values.first;
        QualitySpec secondQuality = (QualitySpec) values.second;
        QualitySpec thirdQuality = (QualitySpec) values.third;
        QualitySpec fourthQuality = (QualitySpec) values.fourth;
        return new RecorderSettings(firstQuality, secondQuality, thirdQuality, fourthQuality, firstFallback, secondFallback, (ConfigValue) values.seventh);
    }

    /**
     * Only logs the failure under the CameraX tag; nothing on the camera screen changes.
     */
    public void onError(ImageCaptureException captureFailure) {
        Log.e("CameraX", "Capture failed", captureFailure);
    }

    /**
     * Kind 9: the camera screen's shutter. The picture is recognized like a gallery image, and each
     * word goes on to translation (TextRecognitionSuccessListener mode 0).
     */
    public void onCaptureSuccess(androidx.camera.core.ImageProxy image) {
        translate.voice.photo.camera.languagetranslator.activity.CameraActivity cameraActivity = (translate.voice.photo.camera.languagetranslator.activity.CameraActivity) this.target;
        android.graphics.Bitmap bitmap = image.toBitmap();
        // The bitmap is taken before closing, because closing releases the image's buffers; only
        // the bitmap is used afterwards.
        image.close();
        com.google.mlkit.vision.text.TextRecognition.getClient(com.google.mlkit.vision.text.latin.TextRecognizerOptions.DEFAULT_OPTIONS)
                .process(com.google.mlkit.vision.common.InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(new app.listener.TextRecognitionSuccessListener(cameraActivity, bitmap, 0))
                .addOnFailureListener(new app.listener.LanguageResultListener(cameraActivity, 1));
    }

    /**
     * Always returns false for every command.
     */
    public boolean onCommand(int commandCode, int arg1, Bundle bundle) {
        return false;
    }

    /**
     * Call failure: kind 1 completes the future exceptionally, kind 2 resumes the continuation
     * with the failure, kind 11 only logs, and the default shows a toast; kinds 11 and default
     * stay silent for a call that was cancelled.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 1: {
                ((CancellableFuture) target).completeExceptionally(t);
                break;
            }
            case 2: {
                // Throws if call is null before the continuation is touched.
                Intrinsics.checkNotNullParameter(call, "call");
                // Wrapping t as a Kotlin Result failure makes the resumed coroutine receive t as a
                // thrown exception.
                Object failure = ResultKt.createFailure(t);
                ((kotlin.coroutines.Continuation) target).resumeWith(failure);
                break;
            }
            case 11: {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                }
                break;
            }
            default: {
                TextTranslateActivity activity = (TextTranslateActivity) target;
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Call response: kind 1 completes the future with the whole Response, kind 2 resumes the
     * continuation with the body or an HttpException, kind 11 fills the dictionary screen and the
     * default fills the translation screen.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 1: {
                ((CancellableFuture) target).complete(response);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                // isSuccessful is true for HTTP codes 200 to 299; any other code becomes an
                // HttpException failure.
                boolean successful = response.raw().isSuccessful();
                kotlin.coroutines.Continuation callback = (kotlin.coroutines.Continuation) target;

                if (successful) {
                    // The body is passed on as is, so a successful response with an empty body
                    // resumes with null.
                    callback.resumeWith(response.body());
                } else {
                    callback.resumeWith(ResultKt.createFailure(new HttpException(response)));
                }
                break;
            }
            case 11: {
                SearchResultActivity activity = (SearchResultActivity) target;
                try {
                    // The loader is dismissed first on every path, before the status is even
                    // checked.
                    activity.loader.dismissDialog();
                    if (!response.raw().isSuccessful()) {
                        SearchResultActivity.showLoading(activity);
                        return;
                    } else {
                        DictionaryModel dictionaryModel = (DictionaryModel) response.body();
                        try {
                            if (dictionaryModel != null) {
                                // Only resCode 1 shows the result text; any other code, a null
                                // body or an exception from a null resCode reaches showLoading.
                                if (dictionaryModel.getResCode().intValue() == 1) {
                                    activity.query = dictionaryModel.getInfoText();
                                    activity.resultText.setHtml(activity.query);
                                    return;
                                } else {
                                    SearchResultActivity.showLoading(activity);
                                    return;
                                }
                            } else {
                                SearchResultActivity.showLoading(activity);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SearchResultActivity.showLoading(activity);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    SearchResultActivity.showLoading(activity);
                    return;
                }
            }
            default: {
                TextTranslateActivity activity = (TextTranslateActivity) target;
                try {
                    if (!response.raw().isSuccessful()) {
                        Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                    } else {
                        TranslateModel translateModel = (TranslateModel) response.body();
                        try {
                            if (translateModel != null) {
                                // resCode 1 hides the input and shows the translation; any other
                                // code restores the layouts and toasts the server's message, and a
                                // null body or any exception shows the fixed toast.
                                if (translateModel.getResCode().intValue() == 1) {
                                    activity.inputLayout.setVisibility(View.GONE);
                                    activity.outputText.setText(translateModel.getInfoText());
                                } else {
                                    activity.resetLayouts();
                                    Toast.makeText(activity, translateModel.getResMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Future failure: kind 14 handles a Camera2CameraImpl configuration failure, kind 15 a
     * CaptureSession open failure, kind 16 a SynchronizedCaptureSession open failure, and the
     * default closes target as a CloseableResource.
     */
    @Override
    public void onFailure(Throwable t) {
        switch (kind) {
            case 14: {
                // A closed surface is handled apart from other failures and returns without
                // touching the camera's state.
                boolean surfaceClosed = t instanceof SurfaceClosedException;
                SessionConfig failedSetup = null;
                if (surfaceClosed) {
                    Camera2CameraImpl controller = (Camera2CameraImpl) target;
                    DeferrableSurface surface = ((SurfaceClosedException) t).surface;
                    // The first active session config containing the closed surface is chosen; if
                    // none contains it nothing is posted.
                    for (SessionConfig setup : (Collection<SessionConfig>) controller.attachState.getActiveConfigs()) {
                        if (setup.getSurfaces().contains(surface)) {
                            failedSetup = setup;
                            break;
                        }
                    }
                    if (failedSetup != null) {
                        Camera2CameraImpl owner = (Camera2CameraImpl) target;
                        owner.getClass();
                        // Only the first error listener of that config is run, posted to the main
                        // thread executor rather than called here.
                        SequentialExecutor executor = CameraXExecutors.mainThreadExecutor();
                        List listeners = failedSetup.errorListeners;
                        if (!listeners.isEmpty()) {
                            ErrorListener listener = (ErrorListener) listeners.get(0);
                            owner.debugLog("Posting surface closed", new Throwable());
                            executor.execute(new SurfaceErrorTask(listener, failedSetup));
                            return;
                        }
                    }
                    return;
                }
                // Cancellation is only logged, with no state change.
                if (t instanceof CancellationException) {
                    ((Camera2CameraImpl) target).debugLog("Unable to configure camera cancelled", null);
                } else {
                    // The error state is set only when internalState is 4, and then the failure is
                    // also logged when it is an access or timeout exception.
                    if (((Camera2CameraImpl) target).internalState == 4) {
                        ((Camera2CameraImpl) target).setState(4, new StateError(4, t), true);
                    }
                    if (t instanceof CameraAccessException) {
                        ((Camera2CameraImpl) target).debugLog("Unable to configure camera due to " + t.getMessage(), null);
                    } else if (t instanceof TimeoutException) {
                        Logger.d("Camera2CameraImpl", "Unable to configure camera " + ((Camera2CameraImpl) target).cameraInfo.cameraId + ", timeout!");
                    }
                }
                return;
            }
            case 15:
                // The lock keeps the stop, the state read and finishClose together against other
                // users of the same session.
                synchronized (((CaptureSession) target).lock) {
                    ((SynchronizedCaptureSession) ((CaptureSession) target).opener.session).stop();
                    int stateIndex = SessionStates.ordinalOf(((CaptureSession) target).state);
                    // finishClose runs only in state ordinals 3, 5 or 6 and not for cancellation;
                    // the opener's session is stopped in every case.
                    if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && !(t instanceof CancellationException)) {
                        Logger.e("CaptureSession", "Opening session with fail ".concat(SessionStates.nameOf(((CaptureSession) target).state)), t);
                        ((CaptureSession) target).finishClose();
                    }
                }
                return;
            case 16: {
                // The failed session is force-closed first, then each session listed before it in
                // the repository order.
                SynchronizedCaptureSession failed = (SynchronizedCaptureSession) target;
                failed.forceClose();
                CaptureSessionRepository registry = failed.registry;
                // close the sessions created before the failed one
                for (SynchronizedCaptureSession session : (ArrayList<SynchronizedCaptureSession>) registry.getSessions()) {
                    // The loop stops at the failed session, so sessions listed after it are left
                    // open.
                    if (session == failed) {
                        break;
                    }
                    session.forceClose();
                }
                // Removal from creatingSessions happens under the repository's lock, the same
                // object other code synchronizes on.
                synchronized (registry.lock) {
                    ((LinkedHashSet) registry.creatingSessions).remove(failed);
                }
                return;
            }
            // Any other kind releases target as a CloseableResource on failure.
            default:
                ((CloseableResource) target).close();
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 14: {
                Void unused = (Void) obj;
                Camera2CameraImpl controller = (Camera2CameraImpl) target;
                // Moves to state 5 only when the session status is 2 and internalState is still 4;
                // otherwise the success is ignored.
                if (controller.sessionStatus.value == 2 && controller.internalState == 4) {
                    ((Camera2CameraImpl) target).moveToState(5);
                }
                break;
            }
            case 15: {
                // Kind 15 and every other kind ignore success.
                Void unused = (Void) obj;
                break;
            }
            default: {
                Void unused = (Void) obj;
                break;
            }
        }
    }

    @Override
    public void onComplete(Task through) {
        switch (kind) {
            // Kind 6 logs whether the remote model is downloaded; getResult throws if the task
            // failed, and unboxing a null result throws NullPointerException.
            case 6: {
                DownloadStatusTracker tracker = (DownloadStatusTracker) target;
                tracker.getClass();
                Boolean bool = (Boolean) through.getResult();
                bool.booleanValue();
                zzmw event = new zzmw();
                zzmh details = new zzmh();
                details.zzb(zzne.CUSTOM);
                details.zza(bool);
                event.zzg(details.zzc());
                zzry logEvent = zzsk.zzf(event);

                tracker.logger.zzd(logEvent, zzmv.REMOTE_MODEL_IS_DOWNLOADED);
                break;
            }
            default: {
                ModelDeleteTracker tracker = (ModelDeleteTracker) target;
                tracker.getClass();
                // The default kind records a model delete event and logs isSuccessful, so a failed
                // task is logged rather than thrown.
                boolean isSuccessful = through.isSuccessful();
                zzor event = new zzor();
                zznh details = new zznh();
                details.zzb(zzoz.BASE_TRANSLATE);

                details.zza(isSuccessful);
                event.zzf(details.zzc());
                zzup logEvent = zzvd.zzf(event);

                tracker.logger.zzd(logEvent, zzoq.REMOTE_MODEL_DELETE_ON_DEVICE);
                break;
            }
        }
    }

    @Override
    public void onPurchaseResult(BillingResponse result, List purchases) {
        // Purchase update: kind 7 works on ActivityIntroRPremMix and the default on
        // ActivityPremiumDialog; code 0 consumes qualifying purchases, code 1 shows the cancelled
        // toast and any other code the error toast.
        switch (kind) {
            case 7: {
                ActivityIntroRPremMix ref = (ActivityIntroRPremMix) target;
                if (result.responseCode == 0) {
                    if (purchases != null) {
                        // A one-element array is shared by every consume callback of this update,
                        // so all of them see one flag they can change.
                        boolean[] booleans = {false};
                        for (Object element : purchases) {
                            Purchase purchase = (Purchase) element;
                            // Only purchases whose b() is 1 and d() is false are consumed; others
                            // are left untouched.
                            if (purchase.b() == 1 && !purchase.d()) {
                                BillingConnection billingClient = ref.billingClient;
                                String token = purchase.c();
                                // A missing token throws here, so later purchases in the same list
                                // are not consumed.
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                ConsumeParams consumeParams = new ConsumeParams();
                                consumeParams.purchaseToken = token;

                                // Each consume reports to a kind-17 DispatchCallback holding this
                                // object and the shared flag array.
                                billingClient.consume(consumeParams, new DispatchCallback(17, this, booleans));
                            }
                        }
                    }
                } else if (result.responseCode == 1) {
                    translate.voice.photo.camera.languagetranslator.tools.DialogHelper.showToast(
                            ref, ref.getResources().getString(R.string.cancelled));
                } else {
                    translate.voice.photo.camera.languagetranslator.tools.DialogHelper.showToast(
                            ref, ref.getResources().getString(R.string.error));
                }
                break;
            }
            default: {
                // Same flow as kind 7 but with the dialog's billingHelper and a kind-18
                // DispatchCallback.
                ActivityPremiumDialog ref = (ActivityPremiumDialog) target;
                if (result.responseCode == 0) {
                    if (purchases != null) {
                        boolean[] booleans = {false};
                        for (Object element : purchases) {
                            Purchase purchase = (Purchase) element;
                            if (purchase.b() == 1 && !purchase.d()) {
                                BillingConnection billingClient = ref.billingHelper;
                                String token = purchase.c();
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                ConsumeParams consumeParams = new ConsumeParams();
                                consumeParams.purchaseToken = token;

                                billingClient.consume(consumeParams, new DispatchCallback(18, this, booleans));
                            }
                        }
                    }
                } else if (result.responseCode == 1) {
                    translate.voice.photo.camera.languagetranslator.tools.DialogHelper.showToast(
                            ref, ref.getResources().getString(R.string.cancelled));
                } else {
                    translate.voice.photo.camera.languagetranslator.tools.DialogHelper.showToast(
                            ref, ref.getResources().getString(R.string.error));
                }
                break;
            }
        }
    }

    /**
     * Continuation after a model task: success passes the task's Void result through; failure
     * tries the newly downloaded model file, then the existing one, and throws MlKitException code
     * 13 only when both fail.
     */
    @Override
    public Object then(Task task) throws MlKitException {
        ModelLoader loader = (ModelLoader) this.target;
        loader.getClass();
        ModelFiles modelFiles = loader.modelFiles;
        GmsLogger gmsLogger = ModelLoader.LOGGER;
        if (task.isSuccessful()) {
            return (Void) task.getResult();
        }

        try {
            gmsLogger.d("TranslateModelLoader", "Try to load newly downloaded model file.");
            // A null load result throws into the catch below, so a failed new download falls back
            // to the existing file exactly as an exception from loadDownloaded does.
            if (modelFiles.loadDownloaded() == null) {
                throw new MlKitException("Newly downloaded model file could not be loaded.", 13);
            }
        } catch (MlKitException e) {
            gmsLogger.d("TranslateModelLoader", "Loading existing model file.");
            if (!modelFiles.loadExisting()) {
                gmsLogger.d("TranslateModelLoader", "No existing model file");
                throw new MlKitException("No existing model file", 13);
            }
            // Both recovered paths return null, the same value a successful Void task yields.
            return null;
        }
        return null;
    }

    @Override
    public void onActivityResult(Object result) {
        // Reports the billing dialog's outcome to the activity's receiver and then closes the
        // activity.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) target;
        proxyBillingActivityV2.getClass();
        ActivityResult activityResult = (ActivityResult) result;
        // The response code is parsed from the returned Intent before forwarding, and is what the
        // receiver gets as its result code.
        int responseCode = zzb.zze(activityResult.getData(), "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.p0;
        if (resultReceiver != null) {
            Intent intent = activityResult.getData();
            // The receiver gets the Intent's extras, or null when no Intent came back.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.getResultCode();
        // Logs when the activity result is not RESULT_OK (-1) or the billing response code is not
        // 0.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                    "ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode "
                            + resultCode
                            + " and billing's responseCode: "
                            + responseCode);
        }
        // The activity finishes on every outcome, after any forwarding and logging.
        proxyBillingActivityV2.finish();
    }
}
