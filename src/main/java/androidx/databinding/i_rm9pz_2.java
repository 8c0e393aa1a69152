/*
 * Turns parcel data back into objects of one of 30 types and builds typed arrays of the same
 * types; the int given to the constructor picks the type, with ids 0 to 28 each naming one and any
 * other id naming zzv. Ids 0 to 8 read a single value into a fresh Observable holder, and ids 9,
 * 10 and 20 hand the parcel to that type's own constructor. Every other id reads a framed object:
 * a header call gives an end position, then tagged fields are read in any order until the parcel
 * reaches it. The static writer emits GetServiceRequest in that framed form, using the same field
 * ids that case 23 reads back.
 */
package androidx.databinding;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media2.common.ParcelImplListSlice;

import app.holder.AppContextHolder;

import com.google.android.exoplayer3.Format;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzai;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzr;
import com.google.android.gms.common.zzt;
import com.google.android.gms.common.zzv;
import com.google.firebase.i_rmz9p_2;

import java.util.ArrayList;

/**
 * Each instance is fixed to one type by its id, so createFromParcel and newArray must keep their
 * switches in step: one id has to map to the same class in both.
 */
public final class i_rm9pz_2 implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    public final int i_rmzp9;

    /**
     * No range check is made. An id outside 0 to 28, negative ones included, falls to the default
     * branches and produces zzv objects and arrays.
     */
    public i_rm9pz_2(int i) {
        this.i_rmzp9 = i;
    }

    // Writes a GetServiceRequest field by field into the parcel.
    public static void i_rmzp9(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // The value returned here marks where the object starts and must be passed to
        // endObjectHeader at the end. Every field write has to sit between the two calls.
        int beginObjectHeader = AppContextHolder.beginObjectHeader(20293, parcel);
        // For int-sized fields the header is written by hand with a size of 4, the byte width of
        // the int written next with writeInt.
        AppContextHolder.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(getServiceRequest.i_mrpz9);
        AppContextHolder.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.i_mrp9z);
        AppContextHolder.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.i_mr9zp);
        // String, IBinder, array, Bundle and Parcelable fields go through helpers that take the
        // field id directly, with no separate header call.
        AppContextHolder.writeString(parcel, 4, getServiceRequest.i_mr9pz);
        AppContextHolder.writeIBinder(parcel, 5, getServiceRequest.i_mzrp9);
        // The caller's flags argument i is passed on to each nested array and Parcelable write, so
        // nested elements are written with the same flags.
        AppContextHolder.writeTypedArray(parcel, 6, getServiceRequest.i_mzr9p, i);
        AppContextHolder.writeBundle(parcel, 7, getServiceRequest.i_mzpr9);
        AppContextHolder.writeParcelable(parcel, 8, getServiceRequest.i_mzp9r, i);
        // Field id 9 is never written, and case 23 has no case for it. Ids 10 and 11 carry two
        // arrays that case 23 reads back into featureArr3 and featureArr2, in that order.
        AppContextHolder.writeTypedArray(parcel, 10, getServiceRequest.i_mz9rp, i);
        AppContextHolder.writeTypedArray(parcel, 11, getServiceRequest.i_mz9pr, i);
        // Booleans travel as an int of 1 or 0 under a size-4 header. Fields 12 and 14 are both
        // encoded this way.
        boolean z = getServiceRequest.i_mprz9;
        AppContextHolder.writeFieldHeader(parcel, 12, 4);
        parcel.writeInt(z ? 1 : 0);
        AppContextHolder.writeFieldHeader(parcel, 13, 4);
        parcel.writeInt(getServiceRequest.i_mpr9z);
        int i2 = getServiceRequest.i_mpzr9 ? 1 : 0;
        AppContextHolder.writeFieldHeader(parcel, 14, 4);
        parcel.writeInt(i2);
        // Field 15 is the last one written. endObjectHeader then closes the frame opened at the
        // top, so no write may follow it.
        AppContextHolder.writeString(parcel, 15, getServiceRequest.i_mpz9r);
        AppContextHolder.endObjectHeader(beginObjectHeader, parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        // The framed cases share the loop shape of case 11 and differ only in which ids they read
        // and in the starting values of their locals.
        switch (this.i_rmzp9) {
            case 0:
                // The nested Parcelable is read with this class's class loader, so its class has
                // to be reachable from that loader. The result is stored directly into the
                // holder's i_mr9pz field.
                Parcelable parcelable = parcel.readParcelable(i_rm9pz_2.class.getClassLoader());
                i_rm9zp_2 observableValue = new ObservableParcelable<>();
                observableValue.i_mr9pz = parcelable;
                return observableValue;
            case 1:
                // Only the value 1 gives true. 0 and any other int, such as 2 or -1, give false.
                if (parcel.readInt() == 1) {
                    z = true;
                } else {
                    z = false;
                }
                ObservableBoolean observableBoolean = new ObservableBoolean();
                observableBoolean.mValue = z;
                return observableBoolean;
            case 2:
                byte readByte = parcel.readByte();
                ObservableByte observableByte = new ObservableByte();
                observableByte.mValue = readByte;
                return observableByte;
            case 3:
                // The char comes from a whole int, and the cast keeps only its low 16 bits, so
                // 0x10041 comes back as 'A' (0x41).
                char readInt = (char) parcel.readInt();
                ObservableChar observableChar = new ObservableChar();
                observableChar.mValue = readInt;
                return observableChar;
            case 4:
                double readDouble = parcel.readDouble();
                ObservableDouble observableDouble = new ObservableDouble();
                observableDouble.mValue = readDouble;
                return observableDouble;
            case 5:
                float readFloat = parcel.readFloat();
                ObservableFloat observableFloat = new ObservableFloat();
                observableFloat.mValue = readFloat;
                return observableFloat;
            case 6:
                int readInt2 = parcel.readInt();
                ObservableInt observableInt = new ObservableInt();
                observableInt.mValue = readInt2;
                return observableInt;
            case 7:
                long readLong = parcel.readLong();
                ObservableLong observableLong = new ObservableLong();
                observableLong.mValue = readLong;
                return observableLong;
            case 8:
                // Only the low 16 bits survive the short cast: 70000 becomes 4464, and 40000
                // becomes -25536.
                short readInt3 = (short) parcel.readInt();
                ObservableShort observableShort = new ObservableShort();
                observableShort.mValue = readInt3;
                return observableShort;
            case 9:
                // The list slice reads its own layout from the parcel. This creator adds no
                // framing around it.
                return new ParcelImplListSlice(parcel);
            case 10:
                // Format also reads its fields from the parcel in its own constructor, with no
                // frame handled here.
                return new Format(parcel);
            case 11:
                // The returned value is the position where this object's data ends. The loop below
                // stops once dataPosition reaches it.
                int readHeader = i_rmz9p_2.i_mzpr9(parcel);
                int i = 0;
                int i2 = 0;
                // Fields that never appear keep these starting values, so a missing uri stays null
                // and the missing ints stay 0.
                Uri uri = null;
                int i3 = 0;
                // Each pass reads one field header int. Casting it to char keeps the low 16 bits
                // as the field id, so a header of 0x00040002 selects case 2.
                while (parcel.dataPosition() < readHeader) {
                    int readInt4 = parcel.readInt();
                    // Fields may arrive in any order. If an id repeats, the later value overwrites
                    // the earlier one.
                    switch ((char) readInt4) {
                        case 1:
                            i = i_rmz9p_2.i_mrzp9(readInt4, parcel);
                            break;
                        case 2:
                            uri = (Uri) i_rmz9p_2.i_rzpm9(parcel, readInt4, Uri.CREATOR);
                            break;
                        case 3:
                            i2 = i_rmz9p_2.i_mrzp9(readInt4, parcel);
                            break;
                        case 4:
                            i3 = i_rmz9p_2.i_mrzp9(readInt4, parcel);
                            break;
                        default:
                            // Ids the switch does not know are passed to i_mr9pz with the full
                            // header. The loop can end only if that call moves dataPosition past
                            // the field.
                            i_rmz9p_2.i_mr9pz(readInt4, parcel);
                            break;
                    }
                }
                // Receives the end position once the loop has stopped, before the object is built
                // from the collected locals.
                i_rmz9p_2.i_rpz9m(readHeader, parcel);
                return new WebImage(i, uri, i2, i3);
            case 12:
                // Same framed layout: id 1 is an int and id 2 a string, and anything else goes to
                // i_mr9pz. With no fields present the result is ClientIdentity(0, null).
                int readHeader2 = i_rmz9p_2.i_mzpr9(parcel);
                String str = null;
                int i4 = 0;
                while (parcel.dataPosition() < readHeader2) {
                    int readInt5 = parcel.readInt();
                    char c = (char) readInt5;
                    if (c == 1) {
                        i4 = i_rmz9p_2.i_mrzp9(readInt5, parcel);
                    } else if (c != 2) {
                        i_rmz9p_2.i_mr9pz(readInt5, parcel);
                    } else {
                        str = i_rmz9p_2.i_rzp9m(readInt5, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader2, parcel);
                return new ClientIdentity(i4, str);
            case 13:
                int readHeader3 = i_rmz9p_2.i_mzpr9(parcel);
                // The list stays null, not empty, when field 2 is absent.
                ArrayList list = null;
                int i5 = 0;
                while (parcel.dataPosition() < readHeader3) {
                    int readInt6 = parcel.readInt();
                    char c2 = (char) readInt6;
                    if (c2 == 1) {
                        i5 = i_rmz9p_2.i_mrzp9(readInt6, parcel);
                    } else if (c2 != 2) {
                        i_rmz9p_2.i_mr9pz(readInt6, parcel);
                    } else {
                        // Each list element is built through MethodInvocation.CREATOR, so the list
                        // holds MethodInvocation objects in parcel order.
                        list = i_rmz9p_2.i_rpm9z(parcel, readInt6, MethodInvocation.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader3, parcel);
                return new TelemetryData(i5, list);
            case 14:
                int readHeader4 = i_rmz9p_2.i_mzpr9(parcel);
                String str2 = null;
                String str3 = null;
                long j = 0;
                long j2 = 0;
                int i6 = 0;
                int i7 = 0;
                int i8 = 0;
                int i9 = 0;
                // field9 starts at -1 rather than 0. A MethodInvocation read without field 9
                // reports -1 there, while the other ints default to 0.
                int field9 = -1;
                while (parcel.dataPosition() < readHeader4) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case 1:
                            i6 = i_rmz9p_2.i_mrzp9(readInt7, parcel);
                            break;
                        case 2:
                            i7 = i_rmz9p_2.i_mrzp9(readInt7, parcel);
                            break;
                        case 3:
                            i8 = i_rmz9p_2.i_mrzp9(readInt7, parcel);
                            break;
                        case 4:
                            // Ids 4 and 5 go to i_mrz9p and land in the long locals. The remaining
                            // numeric ids use i_mrzp9 and fill int locals.
                            j = i_rmz9p_2.i_mrz9p(readInt7, parcel);
                            break;
                        case 5:
                            j2 = i_rmz9p_2.i_mrz9p(readInt7, parcel);
                            break;
                        case 6:
                            str2 = i_rmz9p_2.i_rzp9m(readInt7, parcel);
                            break;
                        case 7:
                            str3 = i_rmz9p_2.i_rzp9m(readInt7, parcel);
                            break;
                        // '\b' and '\t' are the char literals for ids 8 and 9, so this switch
                        // covers ids 1 through 9.
                        case '\b':
                            i9 = i_rmz9p_2.i_mrzp9(readInt7, parcel);
                            break;
                        case '\t':
                            field9 = i_rmz9p_2.i_mrzp9(readInt7, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(readInt7, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader4, parcel);
                return new MethodInvocation(i6, i7, i8, j, j2, str2, str3, i9, field9);
            case 15:
                int readHeader5 = i_rmz9p_2.i_mzpr9(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                int i10 = 0;
                Account account = null;
                int i11 = 0;
                while (parcel.dataPosition() < readHeader5) {
                    int readInt8 = parcel.readInt();
                    char c3 = (char) readInt8;
                    if (c3 == 1) {
                        i11 = i_rmz9p_2.i_mrzp9(readInt8, parcel);
                    } else if (c3 == 2) {
                        account = (Account) i_rmz9p_2.i_rzpm9(parcel, readInt8, Account.CREATOR);
                    } else if (c3 == 3) {
                        i10 = i_rmz9p_2.i_mrzp9(readInt8, parcel);
                    } else if (c3 != 4) {
                        i_rmz9p_2.i_mr9pz(readInt8, parcel);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) i_rmz9p_2.i_rzpm9(parcel, readInt8, GoogleSignInAccount.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader5, parcel);
                return new zat(i11, account, i10, googleSignInAccount);
            case 16:
                int readHeader6 = i_rmz9p_2.i_mzpr9(parcel);
                ConnectionResult connectionResult = null;
                IBinder iBinder = null;
                boolean z2 = false;
                boolean z3 = false;
                int i12 = 0;
                // Ids 4 and 5 are booleans read with i_r9mpz, and id 2 is a binder read with
                // i_r9pzm, which needs no CREATOR.
                while (parcel.dataPosition() < readHeader6) {
                    int readInt9 = parcel.readInt();
                    char c4 = (char) readInt9;
                    if (c4 == 1) {
                        i12 = i_rmz9p_2.i_mrzp9(readInt9, parcel);
                    } else if (c4 == 2) {
                        iBinder = i_rmz9p_2.i_r9pzm(readInt9, parcel);
                    } else if (c4 == 3) {
                        connectionResult = (ConnectionResult) i_rmz9p_2.i_rzpm9(parcel, readInt9, ConnectionResult.CREATOR);
                    } else if (c4 == 4) {
                        z2 = i_rmz9p_2.i_r9mpz(readInt9, parcel);
                    } else if (c4 != 5) {
                        i_rmz9p_2.i_mr9pz(readInt9, parcel);
                    } else {
                        z3 = i_rmz9p_2.i_r9mpz(readInt9, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader6, parcel);
                return new zav(i12, iBinder, connectionResult, z2, z3);
            case 17:
                int readHeader7 = i_rmz9p_2.i_mzpr9(parcel);
                Scope[] scopeArr = null;
                int i13 = 0;
                int i14 = 0;
                int i15 = 0;
                while (parcel.dataPosition() < readHeader7) {
                    int readInt10 = parcel.readInt();
                    char c5 = (char) readInt10;
                    if (c5 == 1) {
                        i13 = i_rmz9p_2.i_mrzp9(readInt10, parcel);
                    } else if (c5 == 2) {
                        i14 = i_rmz9p_2.i_mrzp9(readInt10, parcel);
                    } else if (c5 == 3) {
                        i15 = i_rmz9p_2.i_mrzp9(readInt10, parcel);
                    } else if (c5 != 4) {
                        i_rmz9p_2.i_mr9pz(readInt10, parcel);
                    } else {
                        // Arrays of Parcelables use i_rpmz9 with the element CREATOR, and the
                        // result is cast to the typed array. scopeArr stays null if id 4 is
                        // absent.
                        scopeArr = (Scope[]) i_rmz9p_2.i_rpmz9(parcel, readInt10, Scope.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader7, parcel);
                return new zax(i13, i14, i15, scopeArr);
            case 18:
                int readHeader8 = i_rmz9p_2.i_mzpr9(parcel);
                int i16 = 0;
                boolean z4 = false;
                boolean z5 = false;
                int i17 = 0;
                int i18 = 0;
                // Five fields, ids 1 to 5, are read in turn as int, boolean, boolean, int and int,
                // the same order the constructor takes.
                while (parcel.dataPosition() < readHeader8) {
                    int readInt11 = parcel.readInt();
                    char c6 = (char) readInt11;
                    if (c6 == 1) {
                        i16 = i_rmz9p_2.i_mrzp9(readInt11, parcel);
                    } else if (c6 == 2) {
                        z4 = i_rmz9p_2.i_r9mpz(readInt11, parcel);
                    } else if (c6 == 3) {
                        z5 = i_rmz9p_2.i_r9mpz(readInt11, parcel);
                    } else if (c6 == 4) {
                        i17 = i_rmz9p_2.i_mrzp9(readInt11, parcel);
                    } else if (c6 != 5) {
                        i_rmz9p_2.i_mr9pz(readInt11, parcel);
                    } else {
                        i18 = i_rmz9p_2.i_mrzp9(readInt11, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader8, parcel);
                return new RootTelemetryConfiguration(i16, z4, z5, i17, i18);
            case 19:
                int readHeader9 = i_rmz9p_2.i_mzpr9(parcel);
                int i19 = 0;
                while (parcel.dataPosition() < readHeader9) {
                    int readInt12 = parcel.readInt();
                    // Only id 1 is known here, and every other field is passed to i_mr9pz. A frame
                    // holding only unknown ids therefore yields zzai(0).
                    if (((char) readInt12) != 1) {
                        i_rmz9p_2.i_mr9pz(readInt12, parcel);
                    } else {
                        i19 = i_rmz9p_2.i_mrzp9(readInt12, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader9, parcel);
                return new zzai(i19);
            case 20:
                // BinderWrapper reads itself from the parcel in its constructor, with no framing
                // here.
                return new BinderWrapper(parcel);
            case 21:
                int readHeader10 = i_rmz9p_2.i_mzpr9(parcel);
                Bundle bundle = null;
                Feature[] featureArr = null;
                int i20 = 0;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                while (parcel.dataPosition() < readHeader10) {
                    int readInt13 = parcel.readInt();
                    char c7 = (char) readInt13;
                    if (c7 == 1) {
                        // Id 1 is a Bundle read by i_rmp9z. Here it stays null when absent, unlike
                        // case 23, where the Bundle starts out empty.
                        bundle = i_rmz9p_2.i_rmp9z(readInt13, parcel);
                    } else if (c7 == 2) {
                        featureArr = (Feature[]) i_rmz9p_2.i_rpmz9(parcel, readInt13, Feature.CREATOR);
                    } else if (c7 == 3) {
                        i20 = i_rmz9p_2.i_mrzp9(readInt13, parcel);
                    } else if (c7 != 4) {
                        i_rmz9p_2.i_mr9pz(readInt13, parcel);
                    } else {
                        connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) i_rmz9p_2.i_rzpm9(parcel, readInt13, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader10, parcel);
                // zzj is built with its no-argument constructor, and its four fields are then set
                // from the parsed values. A missing id leaves its field null or 0.
                zzj result = new zzj();
                result.i_mrpz9 = bundle;
                result.i_mrp9z = featureArr;
                result.i_mr9zp = i20;
                result.i_mr9pz = connectionTelemetryConfiguration;
                return result;
            case 22:
                int readHeader11 = i_rmz9p_2.i_mzpr9(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] iArr = null;
                int[] iArr2 = null;
                boolean z6 = false;
                boolean z7 = false;
                int i21 = 0;
                while (parcel.dataPosition() < readHeader11) {
                    int readInt14 = parcel.readInt();
                    switch ((char) readInt14) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) i_rmz9p_2.i_rzpm9(parcel, readInt14, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            z6 = i_rmz9p_2.i_r9mpz(readInt14, parcel);
                            break;
                        case 3:
                            z7 = i_rmz9p_2.i_r9mpz(readInt14, parcel);
                            break;
                        case 4:
                            // Ids 4 and 6 are int arrays read by i_rm9pz. Either stays null when
                            // its field is missing.
                            iArr = i_rmz9p_2.i_rm9pz(readInt14, parcel);
                            break;
                        case 5:
                            i21 = i_rmz9p_2.i_mrzp9(readInt14, parcel);
                            break;
                        case 6:
                            iArr2 = i_rmz9p_2.i_rm9pz(readInt14, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(readInt14, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader11, parcel);
                // Arguments follow id order 1 to 6. Swapping iArr and iArr2 would silently
                // exchange the two int arrays, since both have the same type.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, z6, z7, iArr, i21, iArr2);
            case 23:
                int readHeader12 = i_rmz9p_2.i_mzpr9(parcel);
                Account account2 = null;
                String str4 = null;
                int i22 = 0;
                int i23 = 0;
                int field3 = 0;
                int field13 = 0;
                IBinder iBinder2 = null;
                boolean z8 = false;
                boolean z9 = false;
                String str5 = null;
                // Unlike the other cases, several fields start from non-null defaults. The Bundle
                // is a new empty one, and the Scope and Feature arrays start as
                // GetServiceRequest's static arrays, so a request without ids 6, 7, 10 or 11 still
                // gets these values.
                Bundle bundle2 = new Bundle();
                Scope[] scopeArr2 = GetServiceRequest.i_mp9rz;
                Feature[] featureArr2 = GetServiceRequest.i_mp9zr;
                // Both Feature locals begin as the same static array, i_mp9zr. Ids 10 and 11
                // replace them independently.
                Scope[] scopeArr3 = scopeArr2;
                Feature[] featureArr3 = featureArr2;
                while (parcel.dataPosition() < readHeader12) {
                    int readInt15 = parcel.readInt();
                    switch ((char) readInt15) {
                        case 1:
                            i22 = i_rmz9p_2.i_mrzp9(readInt15, parcel);
                            break;
                        case 2:
                            i23 = i_rmz9p_2.i_mrzp9(readInt15, parcel);
                            break;
                        case 3:
                            field3 = i_rmz9p_2.i_mrzp9(readInt15, parcel);
                            break;
                        case 4:
                            str4 = i_rmz9p_2.i_rzp9m(readInt15, parcel);
                            break;
                        case 5:
                            iBinder2 = i_rmz9p_2.i_r9pzm(readInt15, parcel);
                            break;
                        case 6:
                            scopeArr3 = (Scope[]) i_rmz9p_2.i_rpmz9(parcel, readInt15, Scope.CREATOR);
                            break;
                        case 7:
                            bundle2 = i_rmz9p_2.i_rmp9z(readInt15, parcel);
                            break;
                        case '\b':
                            account2 = (Account) i_rmz9p_2.i_rzpm9(parcel, readInt15, Account.CREATOR);
                            break;
                        // '\n', '\f' and '\r' are ids 10, 12 and 13. Id 9 has no case and, like
                        // any unknown id, goes to the default branch.
                        case '\n':
                            featureArr3 = (Feature[]) i_rmz9p_2.i_rpmz9(parcel, readInt15, Feature.CREATOR);
                            break;
                        case 11:
                            featureArr2 = (Feature[]) i_rmz9p_2.i_rpmz9(parcel, readInt15, Feature.CREATOR);
                            break;
                        case '\f':
                            z8 = i_rmz9p_2.i_r9mpz(readInt15, parcel);
                            break;
                        case '\r':
                            field13 = i_rmz9p_2.i_mrzp9(readInt15, parcel);
                            break;
                        case 14:
                            z9 = i_rmz9p_2.i_r9mpz(readInt15, parcel);
                            break;
                        case 15:
                            str5 = i_rmz9p_2.i_rzp9m(readInt15, parcel);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(readInt15, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader12, parcel);
                // Argument order follows the writer's field order 1 to 15 with 9 left out: field3
                // from id 3 comes third, and field13 from id 13 sits between the booleans from ids
                // 12 and 14.
                return new GetServiceRequest(i22, i23, field3, str4, iBinder2, scopeArr3, bundle2, account2, featureArr3, featureArr2, z8, field13, z9, str5);
            case 24:
                int readHeader13 = i_rmz9p_2.i_mzpr9(parcel);
                int i24 = 0;
                boolean field2 = false;
                while (parcel.dataPosition() < readHeader13) {
                    int readInt16 = parcel.readInt();
                    char c8 = (char) readInt16;
                    if (c8 == 1) {
                        i24 = i_rmz9p_2.i_mrzp9(readInt16, parcel);
                    } else if (c8 != 2) {
                        i_rmz9p_2.i_mr9pz(readInt16, parcel);
                    } else {
                        field2 = i_rmz9p_2.i_r9mpz(readInt16, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader13, parcel);
                // With no fields present this yields zzq(0, false).
                return new zzq(i24, field2);
            case 25:
                int readHeader14 = i_rmz9p_2.i_mzpr9(parcel);
                String str6 = null;
                PendingIntent pendingIntent = null;
                int i25 = 0;
                int i26 = 0;
                while (parcel.dataPosition() < readHeader14) {
                    int readInt17 = parcel.readInt();
                    char c9 = (char) readInt17;
                    if (c9 == 1) {
                        i25 = i_rmz9p_2.i_mrzp9(readInt17, parcel);
                    } else if (c9 == 2) {
                        i26 = i_rmz9p_2.i_mrzp9(readInt17, parcel);
                    } else if (c9 == 3) {
                        pendingIntent = (PendingIntent) i_rmz9p_2.i_rzpm9(parcel, readInt17, PendingIntent.CREATOR);
                    } else if (c9 != 4) {
                        i_rmz9p_2.i_mr9pz(readInt17, parcel);
                    } else {
                        str6 = i_rmz9p_2.i_rzp9m(readInt17, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader14, parcel);
                // The string from id 4 is passed last, after the PendingIntent from id 3, which
                // stays null if absent.
                return new ConnectionResult(i25, i26, pendingIntent, str6);
            case 26:
                int readHeader15 = i_rmz9p_2.i_mzpr9(parcel);
                String str7 = null;
                int i27 = 0;
                // j3 starts at -1, so a Feature without id 3 gets -1 for its long, while the int
                // from id 2 defaults to 0.
                long j3 = -1;
                while (parcel.dataPosition() < readHeader15) {
                    int readInt18 = parcel.readInt();
                    char c10 = (char) readInt18;
                    if (c10 == 1) {
                        str7 = i_rmz9p_2.i_rzp9m(readInt18, parcel);
                    } else if (c10 == 2) {
                        i27 = i_rmz9p_2.i_mrzp9(readInt18, parcel);
                    } else if (c10 != 3) {
                        i_rmz9p_2.i_mr9pz(readInt18, parcel);
                    } else {
                        j3 = i_rmz9p_2.i_mrz9p(readInt18, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader15, parcel);
                // The constructor takes the int, then the long, then the string, which is not the
                // id order (string 1, int 2, long 3).
                return new Feature(i27, j3, str7);
            case 27:
                int readHeader16 = i_rmz9p_2.i_mzpr9(parcel);
                String str8 = null;
                IBinder iBinder3 = null;
                zzq inner = null;
                boolean z10 = false;
                boolean z11 = false;
                boolean z12 = false;
                boolean z13 = false;
                while (parcel.dataPosition() < readHeader16) {
                    int readInt19 = parcel.readInt();
                    switch ((char) readInt19) {
                        case 1:
                            str8 = i_rmz9p_2.i_rzp9m(readInt19, parcel);
                            break;
                        case 2:
                            z10 = i_rmz9p_2.i_r9mpz(readInt19, parcel);
                            break;
                        case 3:
                            z11 = i_rmz9p_2.i_r9mpz(readInt19, parcel);
                            break;
                        case 4:
                            iBinder3 = i_rmz9p_2.i_r9pzm(readInt19, parcel);
                            break;
                        case 5:
                            z12 = i_rmz9p_2.i_r9mpz(readInt19, parcel);
                            break;
                        case 6:
                            z13 = i_rmz9p_2.i_r9mpz(readInt19, parcel);
                            break;
                        case 7:
                            // Id 7 holds a nested zzq read through zzq.CREATOR. It stays null if
                            // absent.
                            inner = (zzq) i_rmz9p_2.i_rzpm9(parcel, readInt19, zzq.CREATOR);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(readInt19, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader16, parcel);
                // The binder from id 4 sits between the booleans from ids 3 and 5, matching the id
                // order 1 to 7.
                return new zzr(str8, z10, z11, iBinder3, z12, z13, inner);
            case 28:
                int readHeader17 = i_rmz9p_2.i_mzpr9(parcel);
                boolean z14 = false;
                String str9 = null;
                zzt nestedEntry = null;
                int i28 = 0;
                int i29 = 0;
                // As in case 26, the long starts at -1, so a missing id 5 yields -1.
                long j4 = -1;
                while (parcel.dataPosition() < readHeader17) {
                    int readInt20 = parcel.readInt();
                    switch ((char) readInt20) {
                        case 1:
                            z14 = i_rmz9p_2.i_r9mpz(readInt20, parcel);
                            break;
                        case 2:
                            str9 = i_rmz9p_2.i_rzp9m(readInt20, parcel);
                            break;
                        case 3:
                            i28 = i_rmz9p_2.i_mrzp9(readInt20, parcel);
                            break;
                        case 4:
                            i29 = i_rmz9p_2.i_mrzp9(readInt20, parcel);
                            break;
                        case 5:
                            j4 = i_rmz9p_2.i_mrz9p(readInt20, parcel);
                            break;
                        case 6:
                            // Id 6 is a nested zzt read through zzt.CREATOR, so a zzt may hold
                            // another zzt. The field stays null when absent.
                            nestedEntry = (zzt) i_rmz9p_2.i_rzpm9(parcel, readInt20, zzt.CREATOR);
                            break;
                        default:
                            i_rmz9p_2.i_mr9pz(readInt20, parcel);
                            break;
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader17, parcel);
                return new zzt(z14, str9, i28, i29, j4, nestedEntry);
            default:
                // Every id not matched above, including negative ones and any above 28, ends here.
                // It is read as a zzv with a string at id 1, a binder at id 2, and booleans at ids
                // 3 and 4.
                int readHeader18 = i_rmz9p_2.i_mzpr9(parcel);
                String str10 = null;
                IBinder iBinder4 = null;
                boolean z15 = false;
                boolean z16 = false;
                while (parcel.dataPosition() < readHeader18) {
                    int readInt21 = parcel.readInt();
                    char c11 = (char) readInt21;
                    if (c11 == 1) {
                        str10 = i_rmz9p_2.i_rzp9m(readInt21, parcel);
                    } else if (c11 == 2) {
                        iBinder4 = i_rmz9p_2.i_r9pzm(readInt21, parcel);
                    } else if (c11 == 3) {
                        z15 = i_rmz9p_2.i_r9mpz(readInt21, parcel);
                    } else if (c11 != 4) {
                        i_rmz9p_2.i_mr9pz(readInt21, parcel);
                    } else {
                        z16 = i_rmz9p_2.i_r9mpz(readInt21, parcel);
                    }
                }
                i_rmz9p_2.i_rpz9m(readHeader18, parcel);
                return new zzv(str10, iBinder4, z15, z16);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Each id must map to the same class that createFromParcel builds for it, and the default
        // again gives zzv.
        switch (this.i_rmzp9) {
            case 0:
                // Arrays are created with every element null. A negative length makes Java throw
                // NegativeArraySizeException.
                return new ObservableParcelable[i];
            case 1:
                return new ObservableBoolean[i];
            case 2:
                return new ObservableByte[i];
            case 3:
                return new ObservableChar[i];
            case 4:
                return new ObservableDouble[i];
            case 5:
                return new ObservableFloat[i];
            case 6:
                return new ObservableInt[i];
            case 7:
                return new ObservableLong[i];
            case 8:
                return new ObservableShort[i];
            case 9:
                return new ParcelImplListSlice[i];
            case 10:
                return new Format[i];
            case 11:
                return new WebImage[i];
            case 12:
                return new ClientIdentity[i];
            case 13:
                return new TelemetryData[i];
            case 14:
                return new MethodInvocation[i];
            case 15:
                return new zat[i];
            case 16:
                return new zav[i];
            case 17:
                return new zax[i];
            case 18:
                return new RootTelemetryConfiguration[i];
            case 19:
                return new zzai[i];
            case 20:
                return new BinderWrapper[i];
            case 21:
                return new zzj[i];
            case 22:
                return new ConnectionTelemetryConfiguration[i];
            case 23:
                return new GetServiceRequest[i];
            case 24:
                return new zzq[i];
            case 25:
                return new ConnectionResult[i];
            case 26:
                return new Feature[i];
            case 27:
                return new zzr[i];
            case 28:
                return new zzt[i];
            default:
                return new zzv[i];
        }
    }
}
