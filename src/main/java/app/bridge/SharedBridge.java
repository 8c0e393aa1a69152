/*
 * SharedBridge wraps one object in the final field value, and each method casts value to the type
 * it needs, so an instance only works with the methods that match the object it was built around.
 * Constructors fill value either from the caller or by tag (a new collection, a view overlay, a
 * ContentInfo or a limited ByteBuffer), and afterwards only toString reads tag. The largest part
 * feeds an EBML container parser held in an MkvParser: setElementValue applies unsigned elements
 * to the current track or to parser state, and parseBlock reads binary elements, including laced
 * blocks, through states kept on the parser. The remaining methods forward callbacks to a cast
 * session, a measurement service, a confirm dialog, a browser activity, a request callback or a
 * lazily built transport. getInstance and getLock hand out one lock object per key from a shared
 * ConcurrentHashMap.
 */
package app.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.ViewGroup;

import cast.AppCastSession;
import cast.BaseSession;
import cast.SessionListener;
import cast.SessionProxy;
import cast.SessionProxyClient;

import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.exoplayer3.i_zrpm9_2;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.i_m9zpr_2;
import com.google.android.gms.internal.cast.i_mrzp9_2;
import com.google.android.gms.internal.cast.i_rz9mp_2;

import components.ComponentHandler;

import config.BuildFlags;

import content.ContentInfoWrapper;

import dialog.ConfirmDialog;

import extractor.EncryptionData;
import extractor.MediaInput;

import factory.BoundFactory;
import factory.Checks;
import factory.Dependency;
import factory.DependencyDefaults;
import factory.LazyFactory;

import holder.ActivityHolder;

import http.ResponseCallback;
import http.ResponseData;

import inject.LazyProvider;

import measurement.EventLogger;
import measurement.MeasurementContext;
import measurement.MeasurementLog;
import measurement.MeasurementService;

import mediautil.ByteArrayReader;
import mediautil.NetworkTime;

import mkv.MkvParser;
import mkv.MkvTrack;
import mkv.VintReader;

import modules.ModuleSource;

import app.media2.RequestCallback;

import registry.ComponentEntry;

import sessions.SessionEvent;

import streaming.LiveMediaSource;

import tasks.RefreshTask;
import tasks.UrlTask;

import transport.EventPriority;
import transport.PayloadEncoding;
import transport.TransportCreator;
import transport.TransportEvent;

import ui.Toaster;

import web.PageCallbacks;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import yingshidaquan.non_market.R;

import app.ui.activity.BrowserActivity;
import app.ui.activity.DownloadActivity;
import app.widget.ConfirmListener;

/**
 * Implements several unrelated callback interfaces; which ones work depends on what value holds,
 * since every override casts value without checking tag.
 */
public final class SharedBridge implements com.google.android.gms.common.internal.i_rm9zp_2, ContentInfoWrapper,
        SessionListener, EventLogger, LazyFactory, ResponseCallback, ConfirmListener, PageCallbacks {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile SharedBridge instance;
    /**
     * Selects the variant, but only toString reads it after construction, so no method checks it
     * before casting value.
     */
    public final int tag;
    /**
     * Holds the wrapped object; the field is final, so the object never changes, though a mutable
     * collection inside it can.
     */
    public final Object value;

    /**
     * Stores both arguments as given, with no checks; the caller must pair them so that the casts
     * in the methods later called on this instance succeed.
     */
    public SharedBridge(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    public SharedBridge(int tag) {
        this.tag = tag;
        // Tag 8 gives the CopyOnWriteArrayList that removeItem expects, 24 the ArrayList that
        // findComponent expects, and 0 or any other unlisted tag the ConcurrentHashMap that
        // getLock expects, while 21 and 22 give an ArrayDeque and a HashMap.
        switch (tag) {
            case 8:
                value = new CopyOnWriteArrayList<>();
                break;
            case 21:
                value = new ArrayDeque<>();
                break;
            case 22:
                value = new HashMap<>();
                new HashMap<>();
                break;
            case 24:
                value = new ArrayList<>();
                break;
            default:
                value = new ConcurrentHashMap<>();
                break;
        }
    }

    public SharedBridge(ValueHolder holder) {
        tag = 3;
        // Copies the holder's map into a new HashMap before wrapping it read-only, so later
        // changes to the holder's map do not show here; a holder whose value is not a HashMap
        // throws ClassCastException.
        value = Collections.unmodifiableMap(new HashMap<>((HashMap) holder.value));
    }

    public SharedBridge(ViewGroup viewGroup) {
        tag = 5;
        // Keeps the ViewGroup's overlay object, not the ViewGroup itself.
        value = viewGroup.getOverlay();
    }

    public SharedBridge(ContentInfo contentInfoApi31) {
        tag = 7;
        // A null ContentInfo throws NullPointerException here, so getFlags, getSource, getClip and
        // getContentInfo on this variant never see null.
        this.value = Objects.requireNonNull(contentInfoApi31);
    }

    public SharedBridge(final byte[] sampleBlackSilence, final int size) {
        // ByteBuffer.wrap shares the array instead of copying it, so later writes to
        // sampleBlackSilence stay visible; limit throws IllegalArgumentException if size is
        // negative or larger than the array.
        tag = 20;
        // The Buffer cast keeps the call on Buffer.limit(int).
        value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(sampleBlackSilence).order(ByteOrder.BIG_ENDIAN)).limit(size);
    }

    // Lazily created singleton backed by a lock map.
    public static SharedBridge getInstance() {
        // The unlocked first check avoids taking the lock once the instance exists; the second
        // check inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SharedBridge.class) {
                if (instance == null) {
                    // Tag 0 falls to the default branch, so the shared instance holds the
                    // ConcurrentHashMap that getLock casts to.
                    instance = new SharedBridge(0);
                }
            }
        }
        return instance;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    public void sendConnectionFailed(int statusCode) {
        try {
            // value must be an AppCastSession, and its sessionProxy must also be a
            // SessionProxyClient; a wrong type throws ClassCastException, which the catch below
            // does not handle.
            SessionProxy sessionProxy = ((AppCastSession) value).sessionProxy;
            ConnectionResult result = new ConnectionResult(statusCode);
            i_rz9mp_2 binderProxy = (SessionProxyClient) sessionProxy;
            Parcel parcel = binderProxy.i_mzpr9();
            // The status code is wrapped in a ConnectionResult and written into the parcel
            // obtained from the proxy before the transaction is sent.
            i_mrzp9_2.i_rmpz9(parcel, result);
            // Transaction 3 hands the connection failure to the session proxy.
            binderProxy.i_zmrp9(3, parcel);
        } catch (RemoteException e) {
            // A RemoteException is only logged, so callers get no signal when the failure could
            // not be passed on.
            AppCastSession.logger.log("Unable to call %s on %s.", "onConnectionFailed",
                    SessionProxy.class.getSimpleName());
        }
    }

    public void syncClock() {
        LiveMediaSource source = (LiveMediaSource) value;
        long offsetMs;
        // Reading initialized and offsetMs under the same lock keeps the two values consistent
        // with each other.
        synchronized (NetworkTime.LOCK) {
            // -9223372036854775807L marks an unknown offset.
            offsetMs = NetworkTime.initialized ? NetworkTime.offsetMs : -9223372036854775807L;
        }
        // The offset is stored on the source before update(true) runs, so the update runs with the
        // new value in place.
        source.elapsedRealtimeOffsetMs = offsetMs;
        source.update(true);
    }

    public void uploadSession(SessionEvent session) {
        // The transport factory is fetched from the LazyProvider on every call, not cached; the
        // session is then wrapped in a TransportEvent with a null first argument and default
        // priority, and sent under the fixed event name with JSON payload encoding.
        TransportCreator factory = (TransportCreator) ((LazyProvider) value).get();
        ((com.google.android.datatransport.runtime.i_rpz9m_2) factory)
            .i_rmzp9("FIREBASE_APPQUALITY_SESSION", new PayloadEncoding("json"), new com.applovin.impl.sdk.ad.i_rmp9z_2(this, 8))
                .i_rpmz9(new TransportEvent(null, session, EventPriority.DEFAULT), new com.applovin.impl.i_rmpz9_2(15));
    }

    /**
     * Applies an unsigned integer element to the parser state.
     *
     * @param id The ID of the element.
     * @param value The value of the element.
     */
    public void setElementValue(int id, long value) throws i_zrpm9_2 {
        // The parameter named value shadows the field, so the parser is reached through
        // this.value; each element ID selects one case, and unknown IDs reach the default and have
        // no effect.
        final MkvParser reference = (MkvParser) this.value;
        switch (id) {
            case 20529:
                // Elements that allow only fixed values throw i_zrpm9_2 on any other value, naming
                // the element and the value in the message; here only 0 passes.
                if (value != 0L) {
                    throw new i_zrpm9_2("ContentEncodingOrder " + value + " not supported");
                }
                break;
            case 20530:
                if (value != 1L) {
                    throw new i_zrpm9_2("ContentEncodingScope " + value + " not supported");
                }
                break;
            case 131:
                // requireTrack(id) runs before every access to currentTrack; the (int) casts keep
                // only the low 32 bits, so 4294967301 (2^32 + 5) is stored as 5.
                reference.requireTrack(id);
                reference.currentTrack.type = (int) value;
                break;
            case 136:
                reference.requireTrack(id);
                reference.currentTrack.flagDefault = (value == 1L);
                break;
            case 155:
                // parseBlock resets blockDurationUs to its unknown marker each time it starts
                // reading a new block's track number.
                reference.blockDurationUs = reference.scaleTimecodeToUs(value);
                break;
            case 159:
                reference.requireTrack(id);
                reference.currentTrack.channelCount = (int) value;
                break;
            case 176:
                reference.requireTrack(id);
                reference.currentTrack.width = (int) value;
                break;
            case 179:
                reference.requireCues(id);
                // requireCues runs first, and each cue time is appended, so cueTimesUs keeps the
                // order in which cue points arrive.
                reference.cueTimesUs.add(reference.scaleTimecodeToUs(value));
                break;
            case 186:
                reference.requireTrack(id);
                reference.currentTrack.height = (int) value;
                break;
            case 215:
                reference.requireTrack(id);
                reference.currentTrack.number = (int) value;
                break;
            case 231:
                reference.clusterTimecodeUs = reference.scaleTimecodeToUs(value);
                break;
            case 238:
                reference.blockAddId = (int) value;
                break;
            case 241:
                // Only the first cluster position of a cue point is kept.
                if (!reference.cuePositionSeen) {
                    reference.requireCues(id);
                    reference.cueClusterPositions.add(value);
                    reference.cuePositionSeen = true;
                }
                break;
            case 251:
                // Only the presence of the element matters; its value is ignored.
                reference.hasReferenceBlock = true;
                break;
            case 16871:
                reference.requireTrack(id);
                reference.currentTrack.blockAddIdType = (int) value;
                break;
            case 16980:
                if (value != 3L) {
                    throw new i_zrpm9_2("ContentCompAlgo " + value + " not supported");
                }
                break;
            case 17029:
                // Both 1 and 2 are accepted; 0, 3 and anything larger throw.
                if (value < 1L || value > 2L) {
                    throw new i_zrpm9_2("DocTypeReadVersion " + value + " not supported");
                }
                break;
            case 17143:
                if (value != 1L) {
                    throw new i_zrpm9_2("EBMLReadVersion " + value + " not supported");
                }
                break;
            case 18401:
                if (value != 5L) {
                    throw new i_zrpm9_2("ContentEncAlgo " + value + " not supported");
                }
                break;
            case 18408:
                if (value != 1L) {
                    throw new i_zrpm9_2("AESSettingsCipherMode " + value + " not supported");
                }
                break;
            case 21420:
                // Stored positions are absolute: a relative value of 4096 with
                // segmentContentPosition 52 gives 4148.
                reference.seekEntryPosition = value + reference.segmentContentPosition;
                break;
            case 21432: {
                int stereoValue = (int) value;
                reference.requireTrack(id);
                // Input codes are remapped: 0 stays 0, 1 becomes 2, 3 becomes 1 and 15 becomes 3,
                // while any other code leaves stereoMode unchanged.
                switch (stereoValue) {
                    case 0:
                        reference.currentTrack.stereoMode = 0;
                        break;
                    case 1:
                        reference.currentTrack.stereoMode = 2;
                        break;
                    case 3:
                        reference.currentTrack.stereoMode = 1;
                        break;
                    case 15:
                        reference.currentTrack.stereoMode = 3;
                        break;
                    default:
                        break;
                }
                break;
            }
            case 21680:
                reference.requireTrack(id);
                reference.currentTrack.displayWidth = (int) value;
                break;
            case 21682:
                reference.requireTrack(id);
                reference.currentTrack.displayUnit = (int) value;
                break;
            case 21690:
                reference.requireTrack(id);
                reference.currentTrack.displayHeight = (int) value;
                break;
            case 21930:
                reference.requireTrack(id);
                reference.currentTrack.flagForced = (value == 1L);
                break;
            case 21998:
                reference.requireTrack(id);
                reference.currentTrack.maxBlockAdditionId = (int) value;
                break;
            case 22186:
                reference.requireTrack(id);
                // Stored as a long without the int cast used for most other fields, so large
                // values are kept whole; the same holds for seekPreRollNs below.
                reference.currentTrack.codecDelayNs = value;
                break;
            case 22203:
                reference.requireTrack(id);
                reference.currentTrack.seekPreRollNs = value;
                break;
            case 25188:
                reference.requireTrack(id);
                reference.currentTrack.audioBitDepth = (int) value;
                break;
            case 30321:
                reference.requireTrack(id);
                // Codes 0 to 3 are copied through unchanged; other codes leave projectionType as
                // it was.
                switch ((int) value) {
                    case 0:
                        reference.currentTrack.projectionType = 0;
                        break;
                    case 1:
                        reference.currentTrack.projectionType = 1;
                        break;
                    case 2:
                        reference.currentTrack.projectionType = 2;
                        break;
                    case 3:
                        reference.currentTrack.projectionType = 3;
                        break;
                    default:
                        break;
                }
                break;
            case 2352003:
                reference.requireTrack(id);
                // The int cast limits this duration to 32 bits; parseBlock divides it by 1000 to
                // space out the samples of a laced simple block.
                reference.currentTrack.defaultSampleDurationNs = (int) value;
                break;
            case 2807729:
                // Stored raw, with no range check.
                reference.timecodeScale = value;
                break;
            case 21945:
                reference.requireTrack(id);
                // Codes 1 and 2 swap to 2 and 1; other codes leave colorRange unchanged.
                switch ((int) value) {
                    case 1:
                        reference.currentTrack.colorRange = 2;
                        break;
                    case 2:
                        reference.currentTrack.colorRange = 1;
                        break;
                    default:
                        break;
                }
                break;
            case 21946:
                reference.requireTrack(id);
                // Codes 1, 6 and 7 all map to 3, 16 maps to 6 and 18 maps to 7; other codes leave
                // colorTransfer unchanged.
                switch ((int) value) {
                    case 1:
                    case 6:
                    case 7:
                        reference.currentTrack.colorTransfer = 3;
                        break;
                    case 16:
                        reference.currentTrack.colorTransfer = 6;
                        break;
                    case 18:
                        reference.currentTrack.colorTransfer = 7;
                        break;
                    default:
                        break;
                }
                break;
            case 21947: {
                reference.requireTrack(id);
                MkvTrack track = reference.currentTrack;
                // hasColorInfo is set for every code, including codes that leave colorSpace
                // unchanged.
                track.hasColorInfo = true;
                // Code 1 maps to 1, 9 maps to 6, and 4 through 7 map to 2.
                switch ((int) value) {
                    case 1:
                        track.colorSpace = 1;
                        break;
                    case 9:
                        track.colorSpace = 6;
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        track.colorSpace = 2;
                        break;
                    default:
                        break;
                }
                break;
            }
            case 21948:
                reference.requireTrack(id);
                reference.currentTrack.maxContentLuminance = (int) value;
                break;
            case 21949:
                reference.requireTrack(id);
                reference.currentTrack.maxFrameAverageLuminance = (int) value;
                break;
            default:
                break;
        }
    }

    // Returns one lock object per key, created on first use.
    public Object getLock(final String id) {
        // The unlocked get serves the common case; only a missing key takes the lock on this
        // object.
        Object l = ((ConcurrentHashMap) value).get(id);
        if (l == null) {
            synchronized (this) {
                // Reading again inside the lock makes two threads that ask for the same new key
                // get the same object; a null id throws NullPointerException from
                // ConcurrentHashMap.
                l = ((ConcurrentHashMap) value).get(id);
                if (l == null) {
                    l = new Object();
                    ((ConcurrentHashMap) value).put(id, l);
                }
            }
        }
        return l;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) value).getSource();
    }

    public void removeItem(VideoTaskItem taskItem) {
        CopyOnWriteArrayList<VideoTaskItem> list = (CopyOnWriteArrayList<VideoTaskItem>) value;
        // remove drops only the first element equal to taskItem; an absent item leaves the list
        // unchanged.
        if (list.contains(taskItem)) {
            list.remove(taskItem);
        }
    }

    public short readShort(int index) {
        final ByteBuffer sampleBlackSilence = (ByteBuffer) value;
        // remaining() is limit minus position, and getShort(index) reads at an absolute index
        // without moving the position. With limit 10 and position 0, index 8 reads bytes 8 and 9
        // big-endian (0x01 0x02 gives 258), while index 9 returns -1; a stored 0xFFFF pair also
        // reads as -1.
        if (sampleBlackSilence.remaining() - index >= 2) {
            return sampleBlackSilence.getShort(index);
        }
        return -1;
    }

    /**
     * Parses a binary block element.
     *
     * @param id The ID of the element.
     * @param contentSize The size of the binary data to parse.
     * @param input The input stream from which to read the data.
     * @throws IOException If an error occurs parsing the data.
     */
    public void parseBlock(int id, int contentSize, MediaInput input)
        throws IOException {
        // blockState is kept on the parser between calls: 0 means the track number comes next, 1
        // means the header comes next, and 2 means the samples are being written, so a later call
        // on the same block continues from the recorded state.
        final MkvParser parser = (MkvParser) this.value;
        SparseArray tracks = parser.tracks;
        // Checked before the switch, so a negative size is rejected for every element ID.
        if (contentSize < 0) {
            throw new i_zrpm9_2("Invalid element size " + contentSize + " for id " + id);
        }
        switch (id) {
            case 161:
            case 163: {
                /*
                 * Block layout:
                 *
                 * - Block Header:
                 *  - Track number (vint)
                 *  - 2 bytes: Timecode
                 *  - 1 byte: Flags
                 *
                 * - Lacing header, if any.
                 *
                 * - Frame(s) data.
                 */
                int state = parser.blockState;
                ByteArrayReader scratch = parser.scratch;
                if (state == 0) {
                    VintReader trackNumberReader = parser.vintReader;
                    // Reads the track number as an unsigned vint of at most 8 bytes, and keeps its
                    // byte count so the rest of the block's size can be worked out.
                    parser.blockTrackNumber = (int) trackNumberReader.readUnsignedVint(input, false, true, 8);
                    parser.blockTrackNumberLength = trackNumberReader.lastLength;
                    // Clears any duration left from the previous block, and empties scratch before
                    // the header bytes are read into it.
                    parser.blockDurationUs = -9223372036854775807L;
                    parser.blockState = 1;
                    scratch.reset(0);
                }

                MkvTrack track = (MkvTrack) tracks.get(parser.blockTrackNumber);

                if (track == null) {
                    // We've encountered a block for an unknown track. Skip it.
                    input.skipFully(contentSize - parser.blockTrackNumberLength);
                    parser.blockState = 0;
                    return;
                } else {
                    track.output.getClass(); // The track must have an output.
                }

                if (parser.blockState == 1) {
                    // readScratch is called with running totals, so header byte k ends up in
                    // scratch.data[k - 1]: bytes 0 and 1 are the timecode and byte 2 is the flags.
                    parser.readScratch(input, 3);
                    // Lacing type is held in bits 1-2 of the flags byte.
                    int lacing = (scratch.data[2] & 0x06) >> 1;
                    if (lacing == 0) {
                        parser.blockSampleCount = 1;
                        int[] sampleSizes = parser.blockSampleSizes;
                        // The sizes array is reused across blocks and replaced only when it is too
                        // small, growing to at least double its length or to the needed count.
                        if (sampleSizes == null) {
                            sampleSizes = new int[1];
                        } else if (sampleSizes.length < 1) {
                            sampleSizes = new int[Math.max(sampleSizes.length * 2, 1)];
                        }
                        parser.blockSampleSizes = sampleSizes;
                        // A single unlaced frame takes everything after the track number and the 3
                        // header bytes: contentSize 100 with a 1-byte number gives 96.
                        sampleSizes[0] = contentSize - parser.blockTrackNumberLength - 3;
                    } else {
                        // Read the sample count (1 byte).
                        parser.readScratch(input, 4);
                        // The stored byte is the sample count minus one, so 0 means 1 sample and
                        // 255 means 256.
                        int sampleCount = (scratch.data[3] & 0xFF) + 1;
                        parser.blockSampleCount = sampleCount;
                        int[] sampleSizes = parser.blockSampleSizes;
                        if (sampleSizes == null) {
                            sampleSizes = new int[sampleCount];
                        } else if (sampleSizes.length < sampleCount) {
                            sampleSizes = new int[Math.max(sampleSizes.length * 2, sampleCount)];
                        }
                        parser.blockSampleSizes = sampleSizes;
                        if (lacing == 2) {
                            int frameSize = contentSize - parser.blockTrackNumberLength - 4;
                            int count = parser.blockSampleCount;
                            // Fixed-size lacing splits the rest evenly: 300 bytes over 3 samples
                            // gives 100 each, and integer division drops any remainder.
                            Arrays.fill(sampleSizes, 0, count, frameSize / count);
                        } else if (lacing == 1) {
                            int headerSize = 4;
                            int totalSamplesSize = 0;
                            int remainingSampleCount = parser.blockSampleCount - 1;
                            // Each size except the last is a run of bytes summed until a byte
                            // below 255 is read: 255 then 10 gives 265, and each byte read adds
                            // one to headerSize.
                            for (int i = 0; i < remainingSampleCount; i++) {
                                parser.blockSampleSizes[i] = 0;
                                int byteValue;
                                do {
                                    parser.readScratch(input, ++headerSize);
                                    byteValue = scratch.data[headerSize - 1] & 0xFF;
                                    parser.blockSampleSizes[i] += byteValue;
                                } while (byteValue == 255);
                                totalSamplesSize += parser.blockSampleSizes[i];
                            }
                            // The last size is whatever remains: contentSize 600 with a 1-byte
                            // number, headerSize 6 and earlier sizes totalling 400 leaves 193.
                            parser.blockSampleSizes[remainingSampleCount] = contentSize - parser.blockTrackNumberLength
                                - headerSize - totalSamplesSize;
                        } else if (lacing == 3) {
                            int headerSize = 4;
                            int totalSamplesSize = 0;
                            int remainingSampleCount = parser.blockSampleCount - 1;
                            for (int i = 0; i < remainingSampleCount; i++) {
                                parser.blockSampleSizes[i] = 0;

                                // Each size is an EBML vint whose first set bit gives its length,
                                // so a first byte of zero has no valid length.
                                parser.readScratch(input, ++headerSize);
                                // Look for the end of the variable-length integer denoting the sample size.
                                if (scratch.data[headerSize - 1] == (byte) 0) {
                                    throw new i_zrpm9_2("No valid varint length mask found");
                                }

                                long vint = 0;
                                for (int j = 0; j < 8; j++) {
                                    // A first set bit j places from the top means j more bytes
                                    // follow; they are read into scratch before the value is built
                                    // with that marker bit cleared.
                                    int lengthMask = 1 << (7 - j);
                                    if ((scratch.data[headerSize - 1] & lengthMask) != 0) {
                                        int readPosition = headerSize - 1;
                                        headerSize += j;
                                        parser.readScratch(input, headerSize);
                                        // Parsing the variable-length integer.
                                        vint = scratch.data[readPosition] & 0xFF & ~lengthMask;
                                        while (++readPosition < headerSize) {
                                            vint <<= 8;
                                            vint |= scratch.data[readPosition] & 0xFF;
                                        }
                                        // Sizes after the first are signed differences to the previous size.
                                        if (i > 0) {
                                            // Subtracting the bias makes the value signed: for a
                                            // 1-byte vint (j = 0) the bias is 63, so 0x81 gives 1
                                            // - 63 = -62 and 0xBF gives 0.
                                            vint -= (1L << (7 * j + 6)) - 1;
                                        }
                                        break;
                                    }
                                }

                                // Values outside the int range throw before the narrowing cast
                                // below.
                                if (vint < -2147483648L || vint > 2147483647L) {
                                    throw new i_zrpm9_2("EBML lacing sample size out of range.");
                                }

                                int delta = (int) vint;
                                // The first size is absolute, and each later one adds its
                                // difference to the previous size: a first size of 100 followed by
                                // a difference of -62 gives sizes 100 and 38.
                                parser.blockSampleSizes[i] = i == 0 ? delta : delta + parser.blockSampleSizes[i - 1];
                                totalSamplesSize += parser.blockSampleSizes[i];
                            }
                            parser.blockSampleSizes[remainingSampleCount] = contentSize - parser.blockTrackNumberLength
                                - headerSize - totalSamplesSize;
                        } else {
                            throw new i_zrpm9_2(android.support.v4.media.i_rmzp9_2.i_rzpm9(lacing,
                                "Unexpected lacing value: "));
                        }
                    }

                    byte[] header = scratch.data;
                    // header[0] is a signed byte, so the timecode is a signed 16-bit offset: bytes
                    // 0xFF 0xFE give -256 | 0xFE = -2, which is scaled and added to the cluster
                    // timecode.
                    int timecode = header[1] & 0xff | header[0] << 8;
                    long clusterTimecodeUs = parser.clusterTimecodeUs;
                    parser.blockTimeUs = parser.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                    // Subtitle tracks and simple blocks with the top flag bit set get flag 1.
                    parser.blockFlags = track.type != 2
                        && (id != 163 || (scratch.data[2] & 0x80) != 0x80) ? 0 : 1;
                    parser.blockState = 2;
                    // State 2 with index 0 means every sample of the block still has to be
                    // written.
                    parser.blockSampleIndex = 0;
                }

                if (id == 163) {
                    while (parser.blockSampleIndex < parser.blockSampleCount) {
                        // Each sample's time steps by the track's default duration, converted from
                        // nanoseconds to microseconds: with 20000000 ns, sample 2 lands 40000 us
                        // after the block time.
                        int size = parser.writeSampleData(input, track, parser.blockSampleSizes[parser.blockSampleIndex]);
                        parser.commitSample(track, parser.blockTimeUs
                            + parser.blockSampleIndex * track.defaultSampleDurationNs / 1000, parser.blockFlags,
                            size, 0);
                        parser.blockSampleIndex++;
                    }
                    // Returns to state 0 once all samples are committed, ready for the next
                    // block's track number.
                    parser.blockState = 0;
                } else {
                    while (parser.blockSampleIndex < parser.blockSampleCount) {
                        int[] sampleSizes = parser.blockSampleSizes;
                        // The written size replaces the laced size in place, and blockState stays
                        // 2, so a following case 165 element still applies to this block.
                        sampleSizes[parser.blockSampleIndex] = parser.writeSampleData(input, track,
                            sampleSizes[parser.blockSampleIndex]);
                        parser.blockSampleIndex++;
                    }
                }
                break;
            }
            case 165: {
                // Additional data is only handled while blockState is 2; it is kept only for
                // blockAddId 4 on a track whose codec ID is V_VP9, and skipped otherwise.
                if (parser.blockState == 2) {
                    MkvTrack track = (MkvTrack) tracks.get(parser.blockTrackNumber);
                    if (parser.blockAddId == 4 && "V_VP9".equals(track.codecId)) {
                        ByteArrayReader additionalData = parser.blockAdditionalData;
                        additionalData.reset(contentSize);
                        input.readFully(additionalData.data, 0, contentSize, false);
                    } else {
                        input.skipFully(contentSize);
                    }
                }
                break;
            }
            case 16877: {
                parser.requireTrack(id);
                MkvTrack track = parser.currentTrack;
                int blockAddIdType = track.blockAddIdType;
                // The config bytes are kept only for the two listed blockAddIdType values, which
                // setElementValue sets; any other type skips the content.
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize);
                } else {
                    track.dolbyVisionConfigBytes = new byte[contentSize];
                    input.readFully(track.dolbyVisionConfigBytes, 0, contentSize, false);
                }
                break;
            }
            case 16981: {
                parser.requireTrack(id);
                parser.currentTrack.sampleStrippedBytes = new byte[contentSize];
                input.readFully(parser.currentTrack.sampleStrippedBytes, 0, contentSize, false);
                break;
            }
            case 18402: {
                // The bytes are read before requireTrack runs, so the input has already advanced
                // if requireTrack throws.
                byte[] buffer = new byte[contentSize];
                input.readFully(buffer, 0, contentSize, false);
                parser.requireTrack(id);
                parser.currentTrack.cryptoData = new EncryptionData(1, buffer, 0, 0);
                break;
            }
            case 21419: {
                ByteArrayReader idBytes = parser.seekEntryIdBytes;
                // At most 4 bytes fit; shorter IDs are right-aligned after the array is zeroed, so
                // a 2-byte ID fills data[2] and data[3] and the leading bytes stay 0.
                if (contentSize > 4) {
                    throw new i_zrpm9_2("SeekID size " + contentSize + " not supported");
                }
                Arrays.fill(idBytes.data, (byte) 0);
                input.readFully(idBytes.data, 4 - contentSize, contentSize, false);
                // Rewinds the reader to read the assembled bytes as one unsigned int, which is
                // then narrowed to int.
                idBytes.setPosition(0);
                parser.seekEntryId = (int) idBytes.readUnsignedInt();
                break;
            }
            case 25506: {
                parser.requireTrack(id);
                parser.currentTrack.codecPrivate = new byte[contentSize];
                input.readFully(parser.currentTrack.codecPrivate, 0, contentSize, false);
                break;
            }
            case 30322: {
                parser.requireTrack(id);
                parser.currentTrack.projectionData = new byte[contentSize];
                input.readFully(parser.currentTrack.projectionData, 0, contentSize, false);
                break;
            }
            default: {
                // Any binary element ID not listed above throws, whereas setElementValue ignores
                // unknown IDs.
                throw new i_zrpm9_2(android.support.v4.media.i_rmzp9_2.i_rzpm9(id, "Unexpected id: "));
            }
        }
    }

    public synchronized ComponentHandler findComponent(Class cls) {
        // Synchronized so the scan sees a stable list. Entries are tried in list order, and the
        // first whose type is cls or a supertype of it wins, so an entry for Object placed first
        // would match every class; null is returned if none match.
        int count = ((ArrayList) value).size();
        for (int i = 0; i < count; i++) {
            ComponentEntry registration =
                (ComponentEntry) ((ArrayList) value).get(i);
            if (registration.type.isAssignableFrom(cls)) {
                return registration.handler;
            }
        }
        return null;
    }

    @Override
    public void onSessionResumed(BaseSession session, boolean flag) {
        // Only the cast runs; a session that is not an AppCastSession throws ClassCastException,
        // and nothing else happens.
        final AppCastSession castSession = (AppCastSession) session;
    }

    @Override
    public void logEvent(Bundle bundle, String str) {
        MeasurementService reference = (MeasurementService) value;
        // TextUtils.isEmpty treats null as empty, so a missing app ID reports an error when a
        // context exists and the event is never scheduled.
        if (TextUtils.isEmpty(str)) {
            MeasurementContext context = reference.context;
            if (context != null) {
                MeasurementLog log = context.log;
                // checkInitialized runs before the log's error reporter is used.
                MeasurementContext.checkInitialized(log);
                log.error.report("_err", "AppId not known when logging event");
            }
            return;
        }
        // The logging itself runs later on the service's scheduler, not on the calling thread.
        reference.scheduler().execute(new i_m9zpr_2(this, str, bundle));
    }

    @Override
    public void onConfirm() {
        ConfirmDialog reference = (ConfirmDialog) value;
        ActivityHolder holder = (ActivityHolder) reference.host;
        // Returns early once the host activity is finishing or destroyed, so neither the clipboard
        // nor the toast is reached through that activity.
        if (((DownloadActivity) holder.activity).isFinishing() || ((DownloadActivity) holder.activity).isDestroyed()) {
            return;
        }
        Context context = (DownloadActivity) holder.activity;
        // The item's file path is copied as plain text with the label main, and a toast confirms
        // the copy.
        final String filePath = ((VideoTaskItem) reference.item).getFilePath();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
			.setPrimaryClip(ClipData.newPlainText("main", filePath));
        Toaster.show(((DownloadActivity) holder.activity).getString(R.string.copy_suc));
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    /**
     * Forwards the response unchanged to the wrapped RequestCallback; onError forwards failures
     * the same way.
     */
    @Override
    public void onResponse(ResponseData response) {
        ((RequestCallback) value).onSuccess(response);
    }

    @Override
    public void onSessionEnded(BaseSession session, int error) {
        // The controller activity is finished for any error code, including a normal end.
        final AppCastSession castSession = (AppCastSession) session;
        ((ExpandedControllerActivity) value).finish();
    }

    @Override
    public void onSessionStarting(BaseSession session) {
        final AppCastSession castSession = (AppCastSession) session;
    }

    /**
     * Posts a UrlTask with a final argument of 1 to the activity's UI thread; runOnUiThread runs
     * it at once if the call is already on that thread.
     */
    @Override
    public void onPlayUrl(String url) {
        // Both URL callbacks do nothing outside debug builds, while onRefresh below has no such
        // check.
        if (!BuildFlags.isDebugBuild()) {
            return;
        }
        ((BrowserActivity) value).runOnUiThread(
			new UrlTask(this,
				url,
				1));
    }

    /**
     * Refreshes are posted to the UI thread in every build type.
     */
    @Override
    public void onRefresh() {
        ((BrowserActivity) value).runOnUiThread(
			new RefreshTask(this,
				0));
    }

    @Override
    public ContentInfo getContentInfo() {
        // Returns the wrapped object itself; a value that is not a ContentInfo throws
        // ClassCastException.
        return (ContentInfo) value;
    }

    @Override
    public void onSessionResumeFailed(BaseSession session, int error) {
        final AppCastSession castSession = (AppCastSession) session;
    }

    @Override
    public void onError(IOException e) {
        ((RequestCallback) value).onFailure(e);
    }

    @Override
    public void onSessionStarted(BaseSession session, String sessionId) {
        final AppCastSession castSession = (AppCastSession) session;
    }

    @Override
    public void onSessionEnding(BaseSession session) {
        final AppCastSession castSession = (AppCastSession) session;
    }

    /**
     * Same as onPlayUrl, except that the UrlTask gets 0 as its final argument.
     */
    @Override
    public void onOpenUrl(String url) {
        if (!BuildFlags.isDebugBuild()) {
            return;
        }
        ((BrowserActivity) value).runOnUiThread(
			new UrlTask(this,
				url,
				0));
    }

    @Override
    public void onSessionStartFailed(BaseSession session, int error) {
        final AppCastSession castSession = (AppCastSession) session;
    }

    @Override
    public void onSessionResuming(BaseSession session, String sessionId) {
        final AppCastSession castSession = (AppCastSession) session;
    }

    @Override
    public void onSessionSuspended(BaseSession session, int reason) {
        final AppCastSession castSession = (AppCastSession) session;
    }

    @Override
    public String toString() {
        // Only tag 7, the ContentInfo variant, gets a custom string; every other tag uses
        // Object.toString.
        switch (tag) {
            case 7:
                return "ContentInfoCompat{" + value + "}";
        }
        return super.toString();
    }

    @Override
    public Object zza() {
        Dependency dependency = DependencyDefaults.instance;
        // The default dependency must be set before this is called; checkNotNull rejects a null
        // one before the factory is bound to the module source.
        Checks.checkNotNull(dependency);
        return new BoundFactory((ModuleSource) value, dependency);
    }
}
