/*
 * Forwards each static method to the matching SafeParcelReader call. A read starts with i_mzpr9 to
 * get the object's end position, then reads or skips each field by its header, and finishes with
 * i_rpz9m on that end. Most methods take (header, parcel) but forward the arguments in the
 * library's (parcel, header) order.
 */
package com.google.firebase;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The safe-parcel reader that the parcel creators call under these names: Play Services' SafeParcelReader does the
 * work (a header's low 16 bits are the field id, its high 16 bits or the next int the size).
 */
public final class i_rmz9p_2 {
    /**
     * Reads the object header and returns the parcel position where the object ends; i_rpz9m needs
     * this value.
     */
    public static int i_mzpr9(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    /**
     * Throws when the parcel position is not exactly at end, so an object that was read too short
     * or too long fails here.
     */
    public static void i_rpz9m(int end, Parcel parcel) { SafeParcelReader.ensureAtEnd(parcel, end); }
    /**
     * Moves past a field whose id the creator does not handle, using the size in its header.
     */
    public static void i_mr9pz(int header, Parcel parcel) { SafeParcelReader.skipUnknownField(parcel, header); }
    /**
     * Gives the field's size in bytes, which i_mz9pr checks against the size its type takes.
     */
    public static int i_mrp9z(int header, Parcel parcel) { return SafeParcelReader.readSize(parcel, header); }

    /** Fails when an optional field's size isn't the one its type takes. */
    public static void i_mz9pr(Parcel parcel, int size, int expected) {
        // For example, size 4 with expected 8 throws "Expected size 8 got 4 (0x4)".
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static boolean i_r9mpz(int header, Parcel parcel) { return SafeParcelReader.readBoolean(parcel, header); }
    public static int i_mrzp9(int header, Parcel parcel) { return SafeParcelReader.readInt(parcel, header); }
    public static long i_mrz9p(int header, Parcel parcel) { return SafeParcelReader.readLong(parcel, header); }
    public static Long i_mrpz9(int header, Parcel parcel) { return SafeParcelReader.readLongObject(parcel, header); }
    public static float i_r9pmz(int header, Parcel parcel) { return SafeParcelReader.readFloat(parcel, header); }
    public static double i_r9zmp(int header, Parcel parcel) { return SafeParcelReader.readDouble(parcel, header); }
    public static String i_rzp9m(int header, Parcel parcel) { return SafeParcelReader.createString(parcel, header); }
    public static IBinder i_r9pzm(int header, Parcel parcel) { return SafeParcelReader.readIBinder(parcel, header); }
    public static Bundle i_rmp9z(int header, Parcel parcel) { return SafeParcelReader.createBundle(parcel, header); }
    public static byte[] i_rm9zp(int header, Parcel parcel) { return SafeParcelReader.createByteArray(parcel, header); }
    public static int[] i_rm9pz(int header, Parcel parcel) { return SafeParcelReader.createIntArray(parcel, header); }
    public static long[] i_rzmp9(int header, Parcel parcel) { return SafeParcelReader.createLongArray(parcel, header); }
    public static String[] i_rz9mp(int header, Parcel parcel) { return SafeParcelReader.createStringArray(parcel, header); }
    public static ArrayList<String> i_rz9pm(int header, Parcel parcel) { return SafeParcelReader.createStringList(parcel, header); }

    /**
     * These three generic readers take the parcel first and the header second, unlike the
     * single-value readers above.
     */
    public static <T extends Parcelable> T i_rzpm9(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] i_rpmz9(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> i_rpm9z(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
