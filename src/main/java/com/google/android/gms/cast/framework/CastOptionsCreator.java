/*
 * Rebuilds CastOptions from a Parcel so the platform's Parcelable machinery can create them.
 * createFromParcel first gets the end position of the encoded object, then reads one int header
 * per field, switches on its tag and lets the i_rmz9p_2 helpers read the value. Any field whose
 * tag never appears keeps its default of null, false or 0.0. After the loop the end position goes
 * to one more helper before CastOptions is built. newArray supplies typed arrays.
 */
package com.google.android.gms.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;

public final class CastOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads only while the parcel position is before this end position.
        int end = com.google.firebase.i_rmz9p_2.i_mzpr9(parcel);
        String str = null;
        ArrayList arrayList = null;
        LaunchOptions launchOptions = null;
        CastMediaOptions castMediaOptions = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        double doubleValue = 0.0d;
        // Fields are read by their tag in the low 16 bits of the header; unknown tags are skipped.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The mask keeps the low 16 bits, so a header of 0x00080002 gives tag 2 and selects
            // the string case.
            switch ('\uffff' & readInt) {
                case 2:
                    str = com.google.firebase.i_rmz9p_2.i_rzp9m(readInt, parcel);
                    break;
                case 3:
                    arrayList = com.google.firebase.i_rmz9p_2.i_rz9pm(readInt, parcel);
                    break;
                case 4:
                    // Tags 4, 6, 8 and 10 all read a boolean with the same helper; only the tag
                    // decides which flag is set.
                    firstFlag = com.google.firebase.i_rmz9p_2.i_r9mpz(readInt, parcel);
                    break;
                case 5:
                    launchOptions = (LaunchOptions) com.google.firebase.i_rmz9p_2.i_rzpm9(parcel, readInt, LaunchOptions.CREATOR);
                    break;
                case 6:
                    secondFlag = com.google.firebase.i_rmz9p_2.i_r9mpz(readInt, parcel);
                    break;
                case 7:
                    castMediaOptions = (CastMediaOptions) com.google.firebase.i_rmz9p_2.i_rzpm9(parcel, readInt, CastMediaOptions.CREATOR);
                    break;
                case 8:
                    thirdFlag = com.google.firebase.i_rmz9p_2.i_r9mpz(readInt, parcel);
                    break;
                case 9:
                    doubleValue = com.google.firebase.i_rmz9p_2.i_r9zmp(readInt, parcel);
                    break;
                case 10:
                    fourthFlag = com.google.firebase.i_rmz9p_2.i_r9mpz(readInt, parcel);
                    break;
                default:
                    com.google.firebase.i_rmz9p_2.i_mr9pz(readInt, parcel);
                    break;
            }
        }
        com.google.firebase.i_rmz9p_2.i_rpz9m(end, parcel);
        // Arguments follow tag order 2 through 10, so the double from tag 9 comes between the
        // third and fourth flags.
        return new CastOptions(str, arrayList, firstFlag, launchOptions, secondFlag, castMediaOptions, thirdFlag, doubleValue, fourthFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a CastOptions array of length i with every slot null.
        return new CastOptions[i];
    }
}
