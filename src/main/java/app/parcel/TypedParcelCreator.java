/*
 * Rebuilds many unrelated Parcelable types from a Parcel, picking the class by the integer given
 * to the constructor, so one creator class can serve many types. createFromParcel and newArray
 * switch on the same numbers 0–28, with IcyHeaders as the fallback, so each number must map to the
 * same class in both. Cases 0 and 2–5 read a tagged layout: i_rmz9p_2.i_mzpr9 gives an end
 * position, then the low 16 bits of each field header select the field until the parcel position
 * reaches that end. The other cases either hand the parcel to the target class's own constructor
 * or read fields in a fixed order that must match the writer exactly.
 */
package app.parcel;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.lanlato.downloader.m3u8.M3U8;
import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState;
import com.google.firebase.i_rmz9p_2;

import app.media.hls.Chunk;
import app.media.segment.SegmentItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The only state is the final type number, so a given instance always produces the same class.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target class in both switches; 0–28 each have their own case, and any other
     * value, negative included, falls to IcyHeaders.
     */
    public final int type;

    /**
     * Any int is accepted here; the value is first used when one of the switches runs.
     */
    public TypedParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads one object of the class chosen by type, starting at the parcel's current position; in
     * every case the reads must follow the order in which the writer stored the data.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Default for case 2's field id 3; it is declared before the switch and stays null when
        // the parcel carries no such field.
        Intent intent = null;
        switch (this.type) {
            case 0:
                // Start of the tagged layout: the returned value is a parcel position where this
                // object's fields end, and it bounds the loop below.
                int optionsEnd = i_rmz9p_2.i_mzpr9(parcel);
                // Every field starts at zero or null, so an id that is absent from the parcel
                // passes that default to the constructor.
                ArrayList arrayList = null;
                int[] intArray = null;
                long j = 0;
                String str = null;
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                int i8 = 0;
                int i9 = 0;
                int i10 = 0;
                int i11 = 0;
                int i12 = 0;
                int i13 = 0;
                int i14 = 0;
                int i15 = 0;
                int i16 = 0;
                int i17 = 0;
                int i18 = 0;
                int i19 = 0;
                int i20 = 0;
                int i21 = 0;
                int i22 = 0;
                int i23 = 0;
                int i24 = 0;
                int i25 = 0;
                int i26 = 0;
                int i27 = 0;
                IBinder iBinder = null;
                // Loops over field records until the read position reaches the end; each handler
                // has to advance the position, or the loop would not stop.
                while (parcel.dataPosition() < optionsEnd) {
                    int readInt = parcel.readInt();
                    // The cast keeps the low 16 bits of the header as the field id, while the full
                    // header is still passed to each reader. For example, a header whose low half
                    // is 5 selects the string field.
                    char c = (char) readInt;
                    // Ids 2 to 5 fill the list, int array, long and string; if an id is repeated,
                    // the later value overwrites the earlier one.
                    if (c == 2) {
                        arrayList = i_rmz9p_2.i_rz9pm(readInt, parcel);
                    } else if (c == 3) {
                        intArray = i_rmz9p_2.i_rm9pz(readInt, parcel);
                    } else if (c == 4) {
                        j = i_rmz9p_2.i_mrz9p(readInt, parcel);
                    } else if (c == 5) {
                        str = i_rmz9p_2.i_rzp9m(readInt, parcel);
                    } else if (c == 6) {
                        // Ids 6 through 32 (the last written as the space character, 32) are 27
                        // plain ints that land in i through i27 in order.
                        i = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 7) {
                        i2 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 8) {
                        i3 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 9) {
                        i4 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 10) {
                        i5 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 11) {
                        i6 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 12) {
                        i7 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 13) {
                        i8 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 14) {
                        i9 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 15) {
                        i10 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 16) {
                        i11 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 17) {
                        i12 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 18) {
                        i13 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 19) {
                        i14 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 20) {
                        i15 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 21) {
                        i16 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 22) {
                        i17 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 23) {
                        i18 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 24) {
                        i19 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 25) {
                        i20 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 26) {
                        i21 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 27) {
                        i22 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 28) {
                        i23 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 29) {
                        i24 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 30) {
                        i25 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 31) {
                        i26 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == ' ') {
                        i27 = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c != '!') {
                        i_rmz9p_2.i_mr9pz(readInt, parcel);
                    } else {
                        iBinder = i_rmz9p_2.i_r9pzm(readInt, parcel);
                    }
                }
                // Pairs with the i_mzpr9 call above: it gets the same end bound, after the loop
                // and before the object is built.
                i_rmz9p_2.i_rpz9m(optionsEnd, parcel);
                // Arguments follow field-id order: ids 2–5 first, then the 27 ints from id 6
                // upward, then the binder from id 33.
                return new NotificationOptions(arrayList, intArray, j, str, i, i2, i3, i4, i5, i6, i7, i8, i9, i10, i11, i12, i13, i14, i15, i16, i17, i18, i19, i20, i21, i22, i23, i24, i25, i26, i27, iBinder);
            case 1:
                // Fixed-order layout with no field ids: each read below must match the writer's
                // sequence exactly, or every later field shifts and a cast can fail.
                BadgeState.State badgeState$State = new BadgeState.State(0);
                badgeState$State.i_mz9rp = 255;
                badgeState$State.i_mprz9 = -2;
                badgeState$State.i_mpr9z = -2;
                badgeState$State.i_mpzr9 = -2;
                badgeState$State.i_m9zpr = true;
                badgeState$State.i_mrpz9 = parcel.readInt();
                // Boxed fields come back through readSerializable; a null that was written is read
                // back as null, and a value of another class makes the cast throw
                // ClassCastException.
                badgeState$State.i_mrp9z = (Integer) parcel.readSerializable();
                badgeState$State.i_mr9zp = (Integer) parcel.readSerializable();
                badgeState$State.i_mr9pz = (Integer) parcel.readSerializable();
                badgeState$State.i_mzrp9 = (Integer) parcel.readSerializable();
                badgeState$State.i_mzr9p = (Integer) parcel.readSerializable();
                badgeState$State.i_mzpr9 = (Integer) parcel.readSerializable();
                badgeState$State.i_mzp9r = (Integer) parcel.readSerializable();
                badgeState$State.i_mz9rp = parcel.readInt();
                badgeState$State.i_mz9pr = parcel.readString();
                badgeState$State.i_mprz9 = parcel.readInt();
                badgeState$State.i_mpr9z = parcel.readInt();
                badgeState$State.i_mpzr9 = parcel.readInt();
                badgeState$State.i_mp9rz = parcel.readString();
                badgeState$State.i_mp9zr = parcel.readString();
                badgeState$State.i_m9rzp = parcel.readInt();
                badgeState$State.i_m9zrp = (Integer) parcel.readSerializable();
                badgeState$State.i_m9prz = (Integer) parcel.readSerializable();
                badgeState$State.i_m9pzr = (Integer) parcel.readSerializable();
                badgeState$State.i_zrmp9 = (Integer) parcel.readSerializable();
                badgeState$State.i_zrm9p = (Integer) parcel.readSerializable();
                badgeState$State.i_zrpm9 = (Integer) parcel.readSerializable();
                badgeState$State.i_zrp9m = (Integer) parcel.readSerializable();
                badgeState$State.i_zmrp9 = (Integer) parcel.readSerializable();
                badgeState$State.i_zr9mp = (Integer) parcel.readSerializable();
                badgeState$State.i_zr9pm = (Integer) parcel.readSerializable();
                // The last three fields are a Boolean, a Locale and a Boolean, each restored by
                // Java serialization.
                badgeState$State.i_m9zpr = (Boolean) parcel.readSerializable();
                badgeState$State.i_mpz9r = (Locale) parcel.readSerializable();
                badgeState$State.i_zmr9p = (Boolean) parcel.readSerializable();
                return badgeState$State;
            case 2:
                // Same tagged layout as case 0, with ids 1 and 2 for ints and id 3 for an Intent.
                int intentEnd = i_rmz9p_2.i_mzpr9(parcel);
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < intentEnd) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        firstValue = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 2) {
                        secondValue = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c != 3) {
                        i_rmz9p_2.i_mr9pz(readInt, parcel);
                    } else {
                        // A nested Parcelable is read with the target's own CREATOR, here
                        // Intent.CREATOR, and the result is cast to the expected class.
                        intent = (Intent) i_rmz9p_2.i_rzpm9(parcel, readInt, Intent.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(intentEnd, parcel);
                // The ints keep 0 and the intent stays null when their ids are missing.
                return new zaa(firstValue, secondValue, intent);
            case 3:
                // Tagged layout with id 1 for a list and id 2 for a string; both stay null when
                // absent.
                int listEnd = i_rmz9p_2.i_mzpr9(parcel);
                ArrayList list = null;
                String text = null;
                while (parcel.dataPosition() < listEnd) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        list = i_rmz9p_2.i_rz9pm(readInt, parcel);
                    } else if (c != 2) {
                        i_rmz9p_2.i_mr9pz(readInt, parcel);
                    } else {
                        text = i_rmz9p_2.i_rzp9m(readInt, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(listEnd, parcel);
                return new zag(list, text);
            case 4:
                // Id 1 is an int and id 2 is a nested zat read through zat.CREATOR.
                int payloadEnd = i_rmz9p_2.i_mzpr9(parcel);
                int intValue = 0;
                zat payload = null;
                while (parcel.dataPosition() < payloadEnd) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        intValue = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c != 2) {
                        i_rmz9p_2.i_mr9pz(readInt, parcel);
                    } else {
                        payload = (zat) i_rmz9p_2.i_rzpm9(parcel, readInt, zat.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(payloadEnd, parcel);
                return new zai(intValue, payload);
            case 5:
                // The ids are 1 for an int, 2 for a ConnectionResult and 3 for a zav; the
                // constructor takes them in id order, although the locals are declared in another
                // order.
                int connectionEnd = i_rmz9p_2.i_mzpr9(parcel);
                ConnectionResult connectionResult = null;
                zav resultPayload = null;
                int codeValue = 0;
                while (parcel.dataPosition() < connectionEnd) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        codeValue = i_rmz9p_2.i_mrzp9(readInt, parcel);
                    } else if (c == 2) {
                        connectionResult = (ConnectionResult) i_rmz9p_2.i_rzpm9(parcel, readInt, ConnectionResult.CREATOR);
                    } else if (c != 3) {
                        i_rmz9p_2.i_mr9pz(readInt, parcel);
                    } else {
                        resultPayload = (zav) i_rmz9p_2.i_rzpm9(parcel, readInt, zav.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(connectionEnd, parcel);
                return new zak(codeValue, connectionResult, resultPayload);
            // From here most cases pass the parcel to the target's own constructor, which decides
            // the layout; cases 8, 10, 18 and 22–25 are the exceptions.
            case 6:
                return new PrivateCommand(parcel);
            case 7:
                return new SpliceInsertCommand(parcel);
            case 8:
                // Reads nothing from the parcel; the object is built with no data.
                return new SpliceNullCommand();
            case 9:
                return new SpliceScheduleCommand(parcel);
            case 10:
                // Java evaluates arguments left to right, so the first long in the parcel becomes
                // the first constructor argument and the second long becomes the second.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 11:
                return new MdtaMetadataEntry(parcel);
            case 12:
                return new MotionPhotoMetadata(parcel);
            case 13:
                return new SmtaMetadataEntry(parcel);
            case 14:
                return new TrackGroup(parcel);
            case 15:
                return new TrackGroupArray(parcel);
            case 16:
                return new DownloadRequest(parcel);
            case 17:
                return new StreamKey(parcel);
            case 18:
                // A single int holds the whole value passed to Requirements.
                return new Requirements(parcel.readInt());
            case 19:
                return new HlsTrackMetadataEntry(parcel);
            case 20:
                return new TrackSelectionParameters(parcel);
            case 21:
                // VideoTaskItem likewise reads its own fields from the parcel.
                return new VideoTaskItem(parcel);
            case 22:
                // Fixed order: a string, a list of Chunk, a float, two ints, a byte used as a
                // boolean, then an int.
                M3U8 m3u8 = new M3U8();
                m3u8.i_mzrp9 = 3;
                m3u8.i_mrpz9 = parcel.readString();
                m3u8.i_mrp9z = new ArrayList();
                // Reads into a fresh list using Chunk's class loader, so that list elements of app
                // classes can be resolved.
                parcel.readList(m3u8.i_mrp9z, Chunk.class.getClassLoader());
                m3u8.i_mr9zp = parcel.readFloat();
                m3u8.i_mr9pz = parcel.readInt();
                m3u8.i_mzrp9 = parcel.readInt();
                // Booleans travel as a byte, and any nonzero value reads as true: 2 gives true and
                // 0 gives false.
                m3u8.i_mzr9p = parcel.readByte() != 0;
                m3u8.i_mzpr9 = parcel.readInt();
                return m3u8;
            case 23:
                // 32 fields follow in fixed order: strings, longs, ints, floats, a nested
                // parcelable and byte booleans. Adding or moving a field here needs the same
                // change on the writing side.
                CacheTaskItem cacheTaskItem = new CacheTaskItem();
                cacheTaskItem.i_mrpz9 = "-1";
                // i_zm9rp is not read from the parcel, so every item rebuilt here has it set to
                // true.
                cacheTaskItem.i_zm9rp = true;
                cacheTaskItem.i_mrpz9 = parcel.readString();
                cacheTaskItem.i_mrp9z = parcel.readString();
                cacheTaskItem.i_mr9zp = parcel.readString();
                cacheTaskItem.i_mr9pz = parcel.readLong();
                cacheTaskItem.i_mzrp9 = parcel.readInt();
                cacheTaskItem.i_mzr9p = parcel.readString();
                cacheTaskItem.i_mzpr9 = parcel.readString();
                cacheTaskItem.i_mzp9r = parcel.readInt();
                cacheTaskItem.i_mz9rp = parcel.readInt();
                // The nested M3U8 is the one from the cache downloader package, loaded with that
                // class's loader; a null that was written there reads back as null.
                cacheTaskItem.i_mz9pr = (com.lanlato.cache.downloader.m3u8.M3U8) parcel.readParcelable(com.lanlato.cache.downloader.m3u8.M3U8.class.getClassLoader());
                cacheTaskItem.i_mprz9 = parcel.readInt();
                cacheTaskItem.i_mpr9z = parcel.readInt();
                cacheTaskItem.i_mpzr9 = parcel.readFloat();
                cacheTaskItem.i_mpz9r = parcel.readFloat();
                cacheTaskItem.i_mp9rz = parcel.readLong();
                cacheTaskItem.i_mp9zr = parcel.readLong();
                cacheTaskItem.i_m9rzp = parcel.readString();
                cacheTaskItem.i_m9rpz = parcel.readString();
                cacheTaskItem.i_m9zrp = parcel.readByte() != 0;
                cacheTaskItem.i_m9zpr = parcel.readByte() != 0;
                cacheTaskItem.i_m9prz = parcel.readLong();
                cacheTaskItem.i_m9pzr = parcel.readString();
                cacheTaskItem.i_zrmp9 = parcel.readString();
                cacheTaskItem.i_zrm9p = parcel.readString();
                cacheTaskItem.i_zrpm9 = parcel.readByte() != 0;
                cacheTaskItem.i_zrp9m = parcel.readString();
                cacheTaskItem.i_zr9pm = parcel.readString();
                cacheTaskItem.i_zmp9r = parcel.readString();
                cacheTaskItem.i_zmrp9 = parcel.readString();
                cacheTaskItem.i_zmpr9 = parcel.readLong();
                cacheTaskItem.i_zmr9p = parcel.readInt();
                cacheTaskItem.i_zm9pr = parcel.readByte() != 0;
                return cacheTaskItem;
            case 24:
                // Same fixed layout as case 22, but for the cache package's M3U8 with a list of
                // SegmentItem elements; each of the two readers has to stay in step with its own
                // writer.
                com.lanlato.cache.downloader.m3u8.M3U8 cacheM3u8 = new com.lanlato.cache.downloader.m3u8.M3U8();
                cacheM3u8.i_mzrp9 = 3;
                cacheM3u8.i_mrpz9 = parcel.readString();
                cacheM3u8.i_mrp9z = new ArrayList();
                // List elements are resolved with SegmentItem's class loader.
                parcel.readList(cacheM3u8.i_mrp9z, SegmentItem.class.getClassLoader());
                cacheM3u8.i_mr9zp = parcel.readFloat();
                cacheM3u8.i_mr9pz = parcel.readInt();
                cacheM3u8.i_mzrp9 = parcel.readInt();
                cacheM3u8.i_mzr9p = parcel.readByte() != 0;
                cacheM3u8.i_mzpr9 = parcel.readInt();
                return cacheM3u8;
            case 25:
                // The string is read before the int, the reverse of the constructor's argument
                // order, so these reads cannot be moved inline into the call.
                String readString = parcel.readString();
                // Calling getClass() on a null string throws NullPointerException, so a missing
                // string fails here before AppInfoTable is built.
                readString.getClass();
                return new AppInfoTable(parcel.readInt(), readString);
            case 26:
                return new EventMessage(parcel);
            case 27:
                return new PictureFrame(parcel);
            case 28:
                return new VorbisComment(parcel);
            // Every type outside 0–28 lands here, so a wrong number yields an IcyHeaders read from
            // the parcel with no error at this point.
            default:
                return new IcyHeaders(parcel);
        }
    }

    /**
     * Returns an empty array of the class chosen by type; each number must name the same class as
     * in createFromParcel, and a negative size throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new NotificationOptions[i];
            case 1:
                return new BadgeState.State[i];
            case 2:
                return new zaa[i];
            case 3:
                return new zag[i];
            case 4:
                return new zai[i];
            case 5:
                return new zak[i];
            case 6:
                return new PrivateCommand[i];
            case 7:
                return new SpliceInsertCommand[i];
            case 8:
                return new SpliceNullCommand[i];
            case 9:
                return new SpliceScheduleCommand[i];
            case 10:
                return new TimeSignalCommand[i];
            case 11:
                return new MdtaMetadataEntry[i];
            case 12:
                return new MotionPhotoMetadata[i];
            case 13:
                return new SmtaMetadataEntry[i];
            case 14:
                return new TrackGroup[i];
            case 15:
                return new TrackGroupArray[i];
            case 16:
                return new DownloadRequest[i];
            case 17:
                return new StreamKey[i];
            case 18:
                return new Requirements[i];
            case 19:
                return new HlsTrackMetadataEntry[i];
            case 20:
                return new TrackSelectionParameters[i];
            case 21:
                return new VideoTaskItem[i];
            case 22:
                return new M3U8[i];
            case 23:
                return new CacheTaskItem[i];
            case 24:
                // The fully qualified name separates the cache M3U8 from the imported M3U8 used
                // for case 22.
                return new com.lanlato.cache.downloader.m3u8.M3U8[i];
            case 25:
                return new AppInfoTable[i];
            case 26:
                return new EventMessage[i];
            case 27:
                return new PictureFrame[i];
            case 28:
                return new VorbisComment[i];
            // Matches the createFromParcel fallback for any type number without its own case.
            default:
                return new IcyHeaders[i];
        }
    }
}
