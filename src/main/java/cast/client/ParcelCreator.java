/*
 * Rebuilds Cast value objects from a Parcel and allocates typed arrays for them, with one
 * ParcelCreator instance per type chosen by the int given to its constructor. createFromParcel
 * switches on that kind. Each branch asks i_rmz9p_2.i_mzpr9 for an end position, reads one int
 * header per field and dispatches on its low 16 bits until the parcel position reaches that end,
 * then calls i_rmz9p_2.i_rpz9m with the end and the parcel. The collected locals then go to the
 * type's constructor or are assigned to its fields. newArray uses the same kind-to-type mapping:
 * kinds 0 to 22 name specific types, and every other value falls through to CastDevice in both
 * methods.
 */
package cast.client;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.applovin.impl.i_r9mzp_2;
import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CredentialsData;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.cast.VideoInfo;
import com.google.android.gms.cast.zzae;
import com.google.android.gms.cast.zzag;
import com.google.android.gms.cast.zzbf;
import com.google.android.gms.cast.zzda;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.i_rmz9p_2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import cast.util.CastPatterns;

/** Parcelable creator for the Cast types; {@code kind} selects which type is read or allocated. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read on every call, so one instance always produces the same type.
     * Values 0 to 22 select a named branch. Any other value, such as -1 or 23, lands in the
     * default branch of both switches and yields CastDevice objects.
     */
    public final int kind;

    /**
     * No range check is made here. An out-of-range kind is not rejected; it silently means
     * CastDevice, so a typo in a kind constant shows up only as the wrong type at read time.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The parcel is expected to be positioned at the start of the object's encoded block. Each
     * branch consumes exactly that block and leaves the parcel after it, which lets nested objects
     * (MediaInfo inside MediaStatus, for example) be read by handing the same parcel to another
     * creator.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Case labels written as char literals are plain numbers: '\b' is 8, '\t' is 9, '\n' is
        // 10, '\f' is 12 and '\r' is 13. Kinds 11 and 14 onward are written as ints.
        switch (this.kind) {
            case 0: {
                // The value returned here is the position where this object's data stops. It is
                // the only bound the loop below uses, so nothing past it is read as part of this
                // object.
                int end = i_rmz9p_2.i_mzpr9(parcel);
                long field4 = 0;
                String field2 = null;
                String field3 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                VastAdsRequest vastAdsRequest = null;
                String field12 = null;
                long field11 = 0;
                // Fields may arrive in any order, because each one is matched by its id rather
                // than by its position. An id that never appears leaves its local at the initial
                // value above: null for objects, 0 for numbers. If an id appears twice, the later
                // value overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    // The whole header int is passed on to the helpers, but only its low 16 bits
                    // pick the branch. For example, a header of 0x00100003 casts to char 3 and is
                    // treated as id 3.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 4:
                            field4 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case 5:
                            field5 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 7:
                            field7 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        // Ids 8 to 13 are written as char escapes, so this case is id 8; the next
                        // are 9 and 10, then 11, then '\f' 12 and '\r' 13.
                        case '\b':
                            field8 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\n':
                            field10 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 11:
                            field11 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case '\f':
                            field12 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\r':
                            vastAdsRequest = (VastAdsRequest) i_rmz9p_2.i_rzpm9(parcel, header, VastAdsRequest.CREATOR);
                            break;
                        // Ids not listed go to i_mr9pz with their header. The loop ends only when
                        // dataPosition reaches end, so this branch, like every other, must move
                        // the position forward or the loop would not finish.
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                // Called once the loop has stopped, with the same end value, before the object is
                // built. The same pair of calls brackets every branch in this method.
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow field-id order 2 through 13, with the nested VastAdsRequest (id
                // 13) last even though its local is declared earlier. Changing the order would
                // hand values to the wrong parameters without any compile error where types match,
                // as with the many Strings here.
                return new AdBreakClipInfo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, vastAdsRequest);
            }
            // Two string ids, 1 and 2. This is the only branch here whose first field id is 1; the
            // others start at 2.
            case 1: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The if/else chain is equivalent to a switch: id 1, otherwise anything other
                    // than 2 is passed on, and the final else therefore handles id 2.
                    if (fieldId == 1) {
                        field1 = i_rmz9p_2.i_rzp9m(header, parcel);
                    } else if (fieldId != 2) {
                        i_rmz9p_2.i_mr9pz(header, parcel);
                    } else {
                        field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Either argument is null when its id was absent from the parcel.
                return new CredentialsData(field1, field2);
            }
            // Three float fields with ids 2, 3 and 4. Any that are absent stay 0.0f rather than
            // null, so a reader of the result cannot tell a missing value from an encoded zero.
            case 2: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                float field2 = 0.0f;
                float field3 = 0.0f;
                float field4 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = i_rmz9p_2.i_r9pmz(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = i_rmz9p_2.i_r9pmz(header, parcel);
                    } else if (fieldId != 4) {
                        i_rmz9p_2.i_mr9pz(header, parcel);
                    } else {
                        field4 = i_rmz9p_2.i_r9pmz(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2, 3, 4.
                return new zzae(field2, field3, field4);
            }
            // Both ids hold a nested zzae, each read by passing zzae.CREATOR to i_rzpm9; that
            // creator is the one this class serves as kind 2.
            case 3: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                zzae field2 = null;
                zzae field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // The result of i_rzpm9 is cast to the expected type. A mismatched creator
                        // would surface here as a ClassCastException rather than inside the
                        // helper.
                        field2 = (zzae) i_rmz9p_2.i_rzpm9(parcel, header, zzae.CREATOR);
                    } else if (fieldId != 3) {
                        i_rmz9p_2.i_mr9pz(header, parcel);
                    } else {
                        field3 = (zzae) i_rmz9p_2.i_rzpm9(parcel, header, zzae.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Either nested value is null when its id is missing.
                return new zzag(field2, field3);
            }
            // Fields 2 and 4 are longs, 3 is a string, 5 and 7 are booleans, and 6 is a string
            // array. Absent longs stay 0 and absent booleans stay false.
            case 4: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                long field2 = 0;
                String field3 = null;
                String[] field6 = null;
                boolean field5 = false;
                boolean field7 = false;
                long field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The nested negative tests test ids 2 to 7 from the outside in, so the
                    // innermost else handles id 7, and each outer else handles one lower id.
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        if (fieldId != 7) {
                                            i_rmz9p_2.i_mr9pz(header, parcel);
                                        } else {
                                            field7 = i_rmz9p_2.i_r9mpz(header, parcel);
                                        }
                                    } else {
                                        // The string array comes from i_rz9pm's sibling i_rz9mp;
                                        // its local stays null when id 6 is missing.
                                        field6 = i_rmz9p_2.i_rz9mp(header, parcel);
                                    }
                                } else {
                                    field5 = i_rmz9p_2.i_r9mpz(header, parcel);
                                }
                            } else {
                                field4 = i_rmz9p_2.i_mrz9p(header, parcel);
                            }
                        } else {
                            field3 = i_rmz9p_2.i_rzp9m(header, parcel);
                        }
                    } else {
                        field2 = i_rmz9p_2.i_mrz9p(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2 to 7, even though the locals are declared in a
                // different order above.
                return new AdBreakInfo(field2, field3, field4, field5, field6, field7);
            }
            // A single int field, id 2. The result is built without a constructor argument: a
            // default zzbf is created and its i_mrpz9 field set directly.
            case 5: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Every id other than 2 is passed to i_mr9pz, so unknown extra fields are
                    // tolerated.
                    if (((char) header) != 2) {
                        i_rmz9p_2.i_mr9pz(header, parcel);
                    } else {
                        field2 = i_rmz9p_2.i_mrzp9(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // If id 2 never appears, i_mrpz9 is set to 0, not left at whatever the no-argument
                // constructor chose.
                zzbf value = new zzbf();
                value.i_mrpz9 = field2;
                return value;
            }
            // Id 2 and id 4 are booleans, id 3 a string, and id 5 a nested CredentialsData read
            // through the kind 1 creator.
            case 6: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                boolean field4 = false;
                String field3 = null;
                CredentialsData credentialsData = null;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    i_rmz9p_2.i_mr9pz(header, parcel);
                                } else {
                                    credentialsData = (CredentialsData) i_rmz9p_2.i_rzpm9(parcel, header, CredentialsData.CREATOR);
                                }
                            } else {
                                field4 = i_rmz9p_2.i_r9mpz(header, parcel);
                            }
                        } else {
                            field3 = i_rmz9p_2.i_rzp9m(header, parcel);
                        }
                    } else {
                        field2 = i_rmz9p_2.i_r9mpz(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Constructor order is id 2, 3, 4, then the nested credentials from id 5.
                return new LaunchOptions(field2, field3, field4, credentialsData);
            }
            // Id 2 and id 5 are strings, id 3 a long, id 4 an optional integer, and id 6 a string
            // that is later parsed as JSON.
            case 7: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                String field2 = null;
                String field6 = null;
                Integer field4 = null;
                String field5 = null;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = i_rmz9p_2.i_mrz9p(header, parcel);
                    } else if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                i_rmz9p_2.i_mr9pz(header, parcel);
                            } else {
                                field6 = i_rmz9p_2.i_rzp9m(header, parcel);
                            }
                        } else {
                            field5 = i_rmz9p_2.i_rzp9m(header, parcel);
                        }
                    } else {
                        // Optional integer: a size of 0 means the value is absent
                        int size = i_rmz9p_2.i_mrp9z(header, parcel);
                        // Only a non-zero size leads to a read, so a zero size leaves field4 null
                        // and the parcel position is not moved by a readInt here.
                        if (size != 0) {
                            // Called before the raw readInt so that the value is taken only after
                            // i_mz9pr has run with this size; the readInt then advances the
                            // position by one int.
                            i_rmz9p_2.i_mz9pr(parcel, size, 4);
                            field4 = Integer.valueOf(parcel.readInt());
                        } else {
                            field4 = null;
                        }
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                Pattern pattern = CastPatterns.PATTERN;
                JSONObject json;
                // The JSON text is parsed only after the loop, so a parse failure cannot disturb
                // the parcel position.
                if (field6 != null) {
                    try {
                        // A malformed string makes JSONObject throw JSONException; the catch turns
                        // that into a null json instead of failing the whole read. For example,
                        // "{" yields null here, and so does a missing id 6.
                        json = new JSONObject(field6);
                    } catch (JSONException e) {
                        json = null;
                    }
                } else {
                    json = null;
                }
                // The raw id 6 string is not passed on; only its parsed form (or null) reaches
                // MediaError.
                return new MediaError(field2, field3, field4, field5, json);
            }
            // Kind 8. Ids 2 to 16, mixing strings, an int (3), longs (6 and 14), a nested
            // MediaMetadata (5), TextTrackStyle (8) and VastAdsRequest (13), and three lists (7,
            // 10, 11).
            case '\b': {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                String field2 = null;
                int field3 = 0;
                String field4 = null;
                MediaMetadata mediaMetadata = null;
                // Raw ArrayList locals receive what i_rpm9z returns for the given creator. They
                // stay null, not empty, when their id is absent.
                ArrayList tracks = null;
                TextTrackStyle textTrackStyle = null;
                String field9 = null;
                ArrayList adBreaks = null;
                ArrayList adBreakClips = null;
                String field12 = null;
                VastAdsRequest vastAdsRequest = null;
                String field15 = null;
                String field16 = null;
                long field6 = 0;
                long field14 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 4:
                            field4 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 5:
                            mediaMetadata = (MediaMetadata) i_rmz9p_2.i_rzpm9(parcel, header, MediaMetadata.CREATOR);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case 7:
                            // Each list read passes the element type's CREATOR to i_rpm9z, so
                            // tracks hold MediaTrack objects built by the kind 16 branch of a
                            // creator like this one.
                            tracks = i_rmz9p_2.i_rpm9z(parcel, header, MediaTrack.CREATOR);
                            break;
                        case '\b':
                            textTrackStyle = (TextTrackStyle) i_rmz9p_2.i_rzpm9(parcel, header, TextTrackStyle.CREATOR);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\n':
                            adBreaks = i_rmz9p_2.i_rpm9z(parcel, header, AdBreakInfo.CREATOR);
                            break;
                        case 11:
                            adBreakClips = i_rmz9p_2.i_rpm9z(parcel, header, AdBreakClipInfo.CREATOR);
                            break;
                        case '\f':
                            field12 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\r':
                            vastAdsRequest = (VastAdsRequest) i_rmz9p_2.i_rzpm9(parcel, header, VastAdsRequest.CREATOR);
                            break;
                        case 14:
                            field14 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case 15:
                            field15 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 16:
                            field16 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2 to 16 exactly, with the nested objects in their id
                // slots.
                return new MediaInfo(field2, field3, field4, mediaMetadata, field6, tracks, textTrackStyle, field9, adBreaks, adBreakClips, field12, vastAdsRequest, field14, field15, field16);
            }
            // Kind 9. Two longs (ids 2 and 3) and two booleans (ids 4 and 5); absent values
            // default to 0 and false.
            case '\t': {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                long field2 = 0;
                long field3 = 0;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = i_rmz9p_2.i_mrz9p(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = i_rmz9p_2.i_mrz9p(header, parcel);
                    } else if (fieldId != 4) {
                        if (fieldId != 5) {
                            i_rmz9p_2.i_mr9pz(header, parcel);
                        } else {
                            field5 = i_rmz9p_2.i_r9mpz(header, parcel);
                        }
                    } else {
                        field4 = i_rmz9p_2.i_r9mpz(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2, 3, 4, 5.
                return new MediaLiveSeekableRange(field2, field3, field4, field5);
            }
            // Kind 10. Id 2 is a nested MediaInfo, id 3 a nested MediaQueueData, id 4 an optional
            // Boolean, id 5 and id 13 longs, id 6 a double, id 7 a long array, and ids 8 to 12
            // strings.
            case '\n': {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                MediaInfo mediaInfo = null;
                MediaQueueData queueData = null;
                // Boxed so that three states survive: true, false and absent (null).
                Boolean field4 = null;
                long field5 = 0;
                double field6 = 0.0d;
                long[] field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field11 = null;
                String field12 = null;
                long field13 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) i_rmz9p_2.i_rzpm9(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            queueData = (MediaQueueData) i_rmz9p_2.i_rzpm9(parcel, header, MediaQueueData.CREATOR);
                            break;
                        case 4:
                            // Optional boolean: a size of 0 means the value is absent
                            int size = i_rmz9p_2.i_mrp9z(header, parcel);
                            // A zero size means absent. Otherwise any non-zero int reads as true,
                            // so 1 and -1 both give Boolean.TRUE and only 0 gives FALSE.
                            if (size != 0) {
                                i_rmz9p_2.i_mz9pr(parcel, size, 4);
                                field4 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            } else {
                                field4 = null;
                                break;
                            }
                        case 5:
                            field5 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_r9zmp(header, parcel);
                            break;
                        case 7:
                            // The long array is read by i_rzmp9, the same helper used for long
                            // arrays in the kind 14 and 15 branches; its local stays null when id
                            // 7 is missing.
                            field7 = i_rmz9p_2.i_rzmp9(header, parcel);
                            break;
                        case '\b':
                            field8 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\n':
                            field10 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 11:
                            field11 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\f':
                            field12 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\r':
                            field13 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2 to 13. The optional Boolean is passed as-is, so null
                // reaches MediaLoadRequestData when id 4 was absent or had size 0.
                return new MediaLoadRequestData(mediaInfo, queueData, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
            }
            // Kind 11. Id 2 is a list of WebImage, id 3 a Bundle read by i_rmp9z, and id 4 an int.
            case 11: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                Bundle bundle = null;
                int field4 = 0;
                ArrayList images = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                i_rmz9p_2.i_mr9pz(header, parcel);
                            } else {
                                field4 = i_rmz9p_2.i_mrzp9(header, parcel);
                            }
                        } else {
                            // The Bundle local stays null when id 3 is missing.
                            bundle = i_rmz9p_2.i_rmp9z(header, parcel);
                        }
                    } else {
                        images = i_rmz9p_2.i_rpm9z(parcel, header, WebImage.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Argument order is images (id 2), bundle (id 3), then the int (id 4), matching id
                // order.
                return new MediaMetadata(images, bundle, field4);
            }
            // Kind 12. Id 2 is an int, id 3 a string, id 4 a list of MediaMetadata, id 5 a list of
            // WebImage, and id 6 a double.
            case '\f': {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                int field2 = 0;
                String field3 = null;
                ArrayList metadataList = null;
                ArrayList images = null;
                double field6 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = i_rmz9p_2.i_mrzp9(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = i_rmz9p_2.i_rzp9m(header, parcel);
                    } else if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                i_rmz9p_2.i_mr9pz(header, parcel);
                            } else {
                                field6 = i_rmz9p_2.i_r9zmp(header, parcel);
                            }
                        } else {
                            images = i_rmz9p_2.i_rpm9z(parcel, header, WebImage.CREATOR);
                        }
                    } else {
                        metadataList = i_rmz9p_2.i_rpm9z(parcel, header, MediaMetadata.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // The object is filled by direct assignment. An absent list id leaves null in
                // zzgp or zzgq, and an absent id 6 leaves 0.0.
                MediaQueueContainerMetadata containerMetadata = new MediaQueueContainerMetadata();
                // Assignment follows id order 2 to 6 onto the fields zzgo, zzf, zzgp, zzgq and
                // zzgr.
                containerMetadata.zzgo = field2;
                containerMetadata.zzf = field3;
                containerMetadata.zzgp = metadataList;
                containerMetadata.zzgq = images;
                containerMetadata.zzgr = field6;
                return containerMetadata;
            }
            // Kind 13. Ids 2, 3 and 5 are strings, 4, 7 and 9 ints, 6 a nested
            // MediaQueueContainerMetadata, 8 a list of MediaQueueItem, and 10 a long.
            case '\r': {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                String field2 = null;
                String field3 = null;
                MediaQueueContainerMetadata containerMetadata = null;
                String field5 = null;
                int field4 = 0;
                int field7 = 0;
                int field9 = 0;
                ArrayList items = null;
                long field10 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 4:
                            field4 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 5:
                            field5 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 6:
                            // The nested container is read through the kind 12 creator, so its own
                            // fields are filled by direct assignment.
                            containerMetadata = (MediaQueueContainerMetadata) i_rmz9p_2.i_rzpm9(parcel, header, MediaQueueContainerMetadata.CREATOR);
                            break;
                        case 7:
                            field7 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\b':
                            items = i_rmz9p_2.i_rpm9z(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\n':
                            field10 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // This uses the same assignment pattern. zzgs gets the nested container
                // metadata, or null if id 6 is missing.
                MediaQueueData queueData = new MediaQueueData();
                // Fields are assigned in id order 2 to 10; an absent int id leaves 0 and an absent
                // string or list leaves null.
                queueData.zzgt = field2;
                queueData.zzfn = field3;
                queueData.zzgu = field4;
                queueData.name = field5;
                queueData.zzgs = containerMetadata;
                queueData.repeatMode = field7;
                queueData.zzgv = items;
                queueData.zzgw = field9;
                queueData.startTime = field10;
                return queueData;
            }
            // Kind 14. Id 2 is a nested MediaInfo, 3 an int, 4 a boolean, 5 to 7 doubles, 8 a long
            // array, and 9 a string.
            case 14: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                MediaInfo mediaInfo = null;
                int field3 = 0;
                boolean field4 = false;
                double field5 = 0.0d;
                double field6 = 0.0d;
                double field7 = 0.0d;
                long[] field8 = null;
                String field9 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) i_rmz9p_2.i_rzpm9(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 4:
                            field4 = i_rmz9p_2.i_r9mpz(header, parcel);
                            break;
                        case 5:
                            field5 = i_rmz9p_2.i_r9zmp(header, parcel);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_r9zmp(header, parcel);
                            break;
                        case 7:
                            field7 = i_rmz9p_2.i_r9zmp(header, parcel);
                            break;
                        case '\b':
                            field8 = i_rmz9p_2.i_rzmp9(header, parcel);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2 to 9.
                return new MediaQueueItem(mediaInfo, field3, field4, field5, field6, field7, field8, field9);
            }
            // Kind 15, the widest branch, with ids 2 to 22. Nested objects arrive at id 2
            // (MediaInfo), 19 (AdBreakStatus), 20 (VideoInfo), 21 (MediaLiveSeekableRange) and 22
            // (MediaQueueData), and id 17 is a list of MediaQueueItem.
            case 15: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                MediaInfo mediaInfo = null;
                long field3 = 0;
                int field4 = 0;
                double field5 = 0.0d;
                int field6 = 0;
                int field7 = 0;
                long field8 = 0;
                long field9 = 0;
                double field10 = 0.0d;
                boolean field11 = false;
                long[] field12 = null;
                int field13 = 0;
                int field14 = 0;
                String field15 = null;
                int field16 = 0;
                ArrayList items = null;
                boolean field18 = false;
                AdBreakStatus adBreakStatus = null;
                VideoInfo videoInfo = null;
                MediaLiveSeekableRange seekableRange = null;
                MediaQueueData queueData = null;
                // Because nested objects are read through their own creators, the parcel position
                // after each nested read is whatever that creator left, so one misbehaving nested
                // branch shifts every later field in this loop.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) i_rmz9p_2.i_rzpm9(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case 4:
                            field4 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 5:
                            field5 = i_rmz9p_2.i_r9zmp(header, parcel);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 7:
                            field7 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\b':
                            field8 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case '\n':
                            field10 = i_rmz9p_2.i_r9zmp(header, parcel);
                            break;
                        case 11:
                            field11 = i_rmz9p_2.i_r9mpz(header, parcel);
                            break;
                        case '\f':
                            field12 = i_rmz9p_2.i_rzmp9(header, parcel);
                            break;
                        case '\r':
                            field13 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 14:
                            field14 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 15:
                            field15 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 16:
                            field16 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 17:
                            items = i_rmz9p_2.i_rpm9z(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        case 18:
                            field18 = i_rmz9p_2.i_r9mpz(header, parcel);
                            break;
                        case 19:
                            adBreakStatus = (AdBreakStatus) i_rmz9p_2.i_rzpm9(parcel, header, AdBreakStatus.CREATOR);
                            break;
                        case 20:
                            videoInfo = (VideoInfo) i_rmz9p_2.i_rzpm9(parcel, header, VideoInfo.CREATOR);
                            break;
                        case 21:
                            seekableRange = (MediaLiveSeekableRange) i_rmz9p_2.i_rzpm9(parcel, header, MediaLiveSeekableRange.CREATOR);
                            break;
                        case 22:
                            queueData = (MediaQueueData) i_rmz9p_2.i_rzpm9(parcel, header, MediaQueueData.CREATOR);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Twenty-one arguments in id order 2 to 22; for example, the queue items from id
                // 17 come right after the id 16 int and before the id 18 boolean.
                return new MediaStatus(mediaInfo, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, items, field18, adBreakStatus, videoInfo, seekableRange, queueData);
            }
            // Kind 16. Id 2 is a long, 3 and 8 ints, 4 to 7 and 10 strings, and 9 a list read by
            // i_rz9pm.
            case 16: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                long field2 = 0;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                ArrayList field9 = null;
                int field3 = 0;
                int field8 = 0;
                String field10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = i_rmz9p_2.i_mrz9p(header, parcel);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 4:
                            field4 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 5:
                            field5 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 7:
                            field7 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\b':
                            field8 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\t':
                            // Unlike the typed list reads elsewhere, this list is read by i_rz9pm
                            // without any element creator.
                            field9 = i_rmz9p_2.i_rz9pm(header, parcel);
                            break;
                        case '\n':
                            field10 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                Pattern pattern = CastPatterns.PATTERN;
                JSONObject json;
                // Parsing is done after the loop, in the same way as for MediaError: a missing or
                // malformed id 10 string becomes a null JSONObject rather than an exception.
                if (field10 != null) {
                    try {
                        json = new JSONObject(field10);
                    } catch (JSONException e) {
                        json = null;
                    }
                } else {
                    json = null;
                }
                // Arguments follow id order 2 to 9, and the parsed JSON replaces the raw id 10
                // string as the last argument.
                return new MediaTrack(field2, field3, field4, field5, field6, field7, field8, field9, json);
            }
            // Kind 17. Ids 2, 3 and 6 are longs, and 4 and 5 strings; absent longs stay 0.
            case 17: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                long field2 = 0;
                long field3 = 0;
                long field6 = 0;
                String field4 = null;
                String field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        i_rmz9p_2.i_mr9pz(header, parcel);
                                    } else {
                                        field6 = i_rmz9p_2.i_mrz9p(header, parcel);
                                    }
                                } else {
                                    field5 = i_rmz9p_2.i_rzp9m(header, parcel);
                                }
                            } else {
                                field4 = i_rmz9p_2.i_rzp9m(header, parcel);
                            }
                        } else {
                            field3 = i_rmz9p_2.i_mrz9p(header, parcel);
                        }
                    } else {
                        field2 = i_rmz9p_2.i_mrz9p(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2 to 6, although the locals are declared in a
                // different order.
                return new AdBreakStatus(field2, field3, field4, field5, field6);
            }
            // Kind 18. Ids 2 and 5 are strings, and 3 and 4 ints.
            case 18: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                int field4 = 0;
                String field2 = null;
                int field3 = 0;
                String field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    i_rmz9p_2.i_mr9pz(header, parcel);
                                } else {
                                    field5 = i_rmz9p_2.i_rzp9m(header, parcel);
                                }
                            } else {
                                field4 = i_rmz9p_2.i_mrzp9(header, parcel);
                            }
                        } else {
                            field3 = i_rmz9p_2.i_mrzp9(header, parcel);
                        }
                    } else {
                        field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2 to 5.
                return new zzda(field2, field3, field4, field5);
            }
            // Kind 19. Ids 2, 3, 6, 8 and 9 are strings, 5 a list read by i_rz9pm, and 7 a Uri
            // read through the platform Uri.CREATOR.
            case 19: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                String field2 = null;
                ArrayList field5 = null;
                String field3 = null;
                Uri uri = null;
                String field6 = null;
                String field8 = null;
                String field9 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 4:
                            // Images are read to advance the parcel but not kept
                            i_rmz9p_2.i_rpm9z(parcel, header, WebImage.CREATOR);
                            break;
                        case 5:
                            field5 = i_rmz9p_2.i_rz9pm(header, parcel);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 7:
                            // The cast to Uri relies on Uri.CREATOR returning a Uri; the local
                            // stays null when id 7 is absent.
                            uri = (Uri) i_rmz9p_2.i_rzpm9(parcel, header, Uri.CREATOR);
                            break;
                        case '\b':
                            field8 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Fields are assigned directly rather than through a constructor. Ids 2, 3, 5, 6,
                // 7, 8 and 9 map in order to zzz, name, zzaa, zzab, zzac, zzad and zzae, and id 4
                // has no field.
                ApplicationMetadata metadata = new ApplicationMetadata();
                metadata.zzz = field2;
                metadata.name = field3;
                metadata.zzaa = field5;
                metadata.zzab = field6;
                metadata.zzac = uri;
                metadata.zzad = field8;
                metadata.zzae = field9;
                return metadata;
            }
            // Kind 20. Id 2 is a float, ids 3 to 9 and 11 and 12 are ints, and ids 10 and 13
            // strings.
            case 20: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                int field11 = 0;
                int field12 = 0;
                int field9 = 0;
                String field13 = null;
                float field2 = 0.0f;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                int field8 = 0;
                String field10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = i_rmz9p_2.i_r9pmz(header, parcel);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 4:
                            field4 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 5:
                            field5 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 7:
                            field7 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\b':
                            field8 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\n':
                            field10 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 11:
                            field11 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\f':
                            field12 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\r':
                            field13 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2 to 13 even though the locals are declared out of
                // order; for instance, field9 is passed between field8 and field10.
                return new TextTrackStyle(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
            }
            // Kind 21. Two string ids, 2 and 3, each null when absent.
            case 21: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                    } else if (fieldId != 3) {
                        i_rmz9p_2.i_mr9pz(header, parcel);
                    } else {
                        field3 = i_rmz9p_2.i_rzp9m(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2, 3.
                return new VastAdsRequest(field2, field3);
            }
            // Kind 22. Three int ids, 2 to 4, each defaulting to 0.
            case 22: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = i_rmz9p_2.i_mrzp9(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = i_rmz9p_2.i_mrzp9(header, parcel);
                    } else if (fieldId != 4) {
                        i_rmz9p_2.i_mr9pz(header, parcel);
                    } else {
                        field4 = i_rmz9p_2.i_mrzp9(header, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // Arguments follow id order 2, 3, 4.
                return new VideoInfo(field2, field3, field4);
            }
            // Reached for kind 23 and above and for every negative kind. It decodes ids 2 to 16
            // into a CastDevice.
            default: {
                int end = i_rmz9p_2.i_mzpr9(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                ArrayList images = null;
                String field6 = null;
                int field7 = 0;
                int field9 = 0;
                // The only local here that does not start at zero or null. When id 10 is missing,
                // the device gets -1 rather than 0 for i_mz9pr.
                int field10 = -1;
                int field13 = 0;
                String field11 = null;
                String field12 = null;
                String field14 = null;
                String field16 = null;
                // The byte array from id 15 is read by i_rm9zp and passed on as-is, so it may be
                // null.
                byte[] field15 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 4:
                            field4 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 5:
                            field5 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 6:
                            field6 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 7:
                            field7 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\b':
                            images = i_rmz9p_2.i_rpm9z(parcel, header, WebImage.CREATOR);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case '\n':
                            field10 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 11:
                            field11 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\f':
                            field12 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case '\r':
                            field13 = i_rmz9p_2.i_mrzp9(header, parcel);
                            break;
                        case 14:
                            field14 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        case 15:
                            // Id 15 is the only byte-array field in this class.
                            field15 = i_rmz9p_2.i_rm9zp(header, parcel);
                            break;
                        case 16:
                            field16 = i_rmz9p_2.i_rzp9m(header, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(header, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(end, parcel);
                // The device is built empty and then filled field by field. The null-to-empty
                // defaults below run after the loop, so they apply only when an id never arrived
                // or held a null string.
                CastDevice device = new CastDevice();
                // A null string becomes "", so i_mrpz9 is never null after this branch; the same
                // rule holds for i_mr9pz, i_mzrp9, i_mzr9p and i_mprz9.
                device.i_mrpz9 = field2 == null ? "" : field2;
                if (field3 == null) {
                    field3 = "";
                }
                device.i_mrp9z = field3;
                // The lookup runs only when the string is non-empty. Because null was already
                // replaced with "", a missing id 3 skips it entirely.
                if (!TextUtils.isEmpty(field3)) {
                    try {
                        device.i_mr9zp = InetAddress.getByName(field3);
                    } catch (UnknownHostException e) {
                        String host = device.i_mrp9z;
                        String message = e.getMessage();
                        int capacity = i_r9mzp_2.i_rm9pz(i_r9mzp_2.i_rm9pz(48, host), message);
                        new StringBuilder(capacity);
                    }
                }
                device.i_mr9pz = field4 == null ? "" : field4;
                device.i_mzrp9 = field5 == null ? "" : field5;
                device.i_mzr9p = field6 == null ? "" : field6;
                device.i_mzpr9 = field7;
                // A missing image list becomes a new empty ArrayList, so callers of the device
                // never see null here, unlike the list fields in other branches.
                device.i_mzp9r = images == null ? new ArrayList<>() : images;
                device.i_mz9rp = field9;
                device.i_mz9pr = field10;
                device.i_mprz9 = field11 == null ? "" : field11;
                // Strings from ids 12, 14 and 16 are stored without the "" default and can remain
                // null.
                device.i_mpr9z = field12;
                device.i_mpzr9 = field13;
                device.i_mpz9r = field14;
                device.i_mp9rz = field15;
                device.i_mp9zr = field16;
                // The fields are set in id order 2 to 16, except that i_mr9zp holds the address
                // derived from id 3 rather than a parcel value.
                return device;
            }
        }
    }

    /**
     * The array type must match the type createFromParcel returns for the same kind, since callers
     * store those objects in the array this returns.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Kind values here mirror the createFromParcel switch case by case; for example, kind '\f'
        // (12) gives MediaQueueContainerMetadata in both. Adding a kind means adding it to both
        // switches. A negative i makes the array creation throw NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return new AdBreakClipInfo[i];
            case 1:
                return new CredentialsData[i];
            case 2:
                return new zzae[i];
            case 3:
                return new zzag[i];
            case 4:
                return new AdBreakInfo[i];
            case 5:
                return new zzbf[i];
            case 6:
                return new LaunchOptions[i];
            case 7:
                return new MediaError[i];
            case '\b':
                return new MediaInfo[i];
            case '\t':
                return new MediaLiveSeekableRange[i];
            case '\n':
                return new MediaLoadRequestData[i];
            case 11:
                return new MediaMetadata[i];
            case '\f':
                return new MediaQueueContainerMetadata[i];
            case '\r':
                return new MediaQueueData[i];
            case 14:
                return new MediaQueueItem[i];
            case 15:
                return new MediaStatus[i];
            case 16:
                return new MediaTrack[i];
            case 17:
                return new AdBreakStatus[i];
            case 18:
                return new zzda[i];
            case 19:
                return new ApplicationMetadata[i];
            case 20:
                return new TextTrackStyle[i];
            case 21:
                return new VastAdsRequest[i];
            case 22:
                return new VideoInfo[i];
            // The default catches every kind outside 0 to 22, matching the CastDevice default
            // branch of createFromParcel.
            default:
                return new CastDevice[i];
        }
    }
}
