/*
 * Turns parcels back into objects for 30 types, using one Parcel.Creator whose integer selector is
 * fixed at construction and picks the type for both newArray and createFromParcel. Selectors 0 to
 * 28 each map to one type, and any other value, negative ones included, falls through to
 * NotificationAction, so both methods must keep the same numbering. A few branches read plain
 * values in a fixed order or call a class's own Parcel constructor. Most read tagged fields up to
 * an end position obtained from i_rmz9p_2.i_mzpr9, storing each recognised field in a local,
 * passing every other header to i_rmz9p_2.i_mr9pz, and building the object only after the loop.
 * Some types nest: a SafeParcelResponse is read with a zan, a zan with a list of zal, and a zal
 * with a list of zam, each through that type's own CREATOR.
 */
package com.google.android.material.internal

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.database.CursorWindow
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.cast.ApplicationMetadata
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.NotificationAction
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.cast.internal.zza
import com.google.android.gms.cast.internal.zzx
import com.google.android.gms.cast.zzag
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.common.server.FavaDiagnosticsEntity
import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa
import com.google.android.gms.common.server.converter.zac
import com.google.android.gms.common.server.response.FastJsonResponse
import com.google.android.gms.common.server.response.SafeParcelResponse
import com.google.android.gms.common.server.response.zal
import com.google.android.gms.common.server.response.zam
import com.google.android.gms.common.server.response.zan
import com.google.android.gms.common.stats.WakeLockEvent
import com.google.firebase.i_rmz9p_2

import java.util.HashMap

/**
 * Creator whose behaviour is chosen by i_rmzp9, set once in the constructor and read on every
 * call. As a JvmField val it appears to Java as a public final field. newArray and
 * createFromParcel switch on it with the same numbering, and changing one table without the other
 * would make newArray build arrays whose element type differs from what createFromParcel returns
 * for that selector.
 */
class i_r9zpm_2(@JvmField val i_rmzp9: Int) :
    Parcelable.Creator<Any> {
    /**
     * The when yields arrays of many element types, and this unchecked cast is what lets any of
     * them be returned as Array<Any?>. The array keeps its real element type at runtime, so
     * storing an object of another class into it throws ArrayStoreException. For example, selector
     * 22 with size 3 gives three null slots that accept only DataHolder instances. A negative size
     * throws NegativeArraySizeException from arrayOfNulls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Values 0 through 28 each name one type here; everything else lands in the else branch,
        // which matches the else branch of createFromParcel.
        return when (i_rmzp9) {
            0 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
            1 -> arrayOfNulls<ParcelableSparseIntArray>(size)
            2 -> arrayOfNulls<ParcelImpl>(size)
            3 -> arrayOfNulls<ActivityResult>(size)
            4 -> arrayOfNulls<IntentSenderRequest>(size)
            5 -> arrayOfNulls<WakeLockEvent>(size)
            6 -> arrayOfNulls<FavaDiagnosticsEntity>(size)
            7 -> arrayOfNulls<ApiFeatureRequest>(size)
            8 -> arrayOfNulls<zam>(size)
            9 -> arrayOfNulls<zan>(size)
            10 -> arrayOfNulls<zal>(size)
            11 -> arrayOfNulls<SafeParcelResponse>(size)
            12 -> arrayOfNulls<zaa>(size)
            13 -> arrayOfNulls<StringToIntConverter>(size)
            14 -> arrayOfNulls<zac>(size)
            15 -> arrayOfNulls<ModuleAvailabilityResponse>(size)
            16 -> arrayOfNulls<ModuleInstallIntentResponse>(size)
            17 -> arrayOfNulls<ModuleInstallResponse>(size)
            18 -> arrayOfNulls<ModuleInstallStatusUpdate>(size)
            19 -> arrayOfNulls<zza>(size)
            20 -> arrayOfNulls<zzx>(size)
            21 -> arrayOfNulls<BitmapTeleporter>(size)
            22 -> arrayOfNulls<DataHolder>(size)
            23 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
            24 -> arrayOfNulls<GoogleSignInAccount>(size)
            25 -> arrayOfNulls<GoogleSignInOptions>(size)
            26 -> arrayOfNulls<ColorInfo>(size)
            27 -> arrayOfNulls<CastMediaOptions>(size)
            28 -> arrayOfNulls<ImageHints>(size)
            else -> arrayOfNulls<NotificationAction>(size)
        } as Array<Any?>
    }

    /**
     * Reads one object of the selected type, starting at the parcel's current position and leaving
     * the position after it. A caller that reads several objects in a row therefore depends on
     * each branch consuming exactly its own bytes. Every branch ends by returning a newly built
     * object, never null.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (i_rmzp9) {
            // Expects a count, then a key array, then a value array. The count sizes both
            // destination arrays before they are filled.
            0 -> {
                val readInt = parcel.readInt()
                // The same count that sizes the arrays is handed to the
                // ParcelableSparseBooleanArray constructor.
                val parcelableSparseBooleanArray = ParcelableSparseBooleanArray(readInt)
                val keys = IntArray(readInt)
                val values = BooleanArray(readInt)
                // Parcel.readIntArray and readBooleanArray each read their own length prefix and
                // throw a RuntimeException when it differs from the destination's size. Both
                // arrays in the parcel must therefore hold exactly readInt entries, and a negative
                // count already fails at the IntArray allocation.
                parcel.readIntArray(keys)
                parcel.readBooleanArray(values)
                // Keys and values pair up by index. With readInt 2, keys [3, 7] and values [true,
                // false] give put(3, true) and then put(7, false). A count of 0 skips the loop and
                // returns an empty object.
                for (i in 0 until readInt) {
                    parcelableSparseBooleanArray.put(keys[i], values[i])
                }
                parcelableSparseBooleanArray
            }
            // Same layout as case 0 with int values instead of booleans, so both arrays go through
            // readIntArray and must match the count.
            1 -> {
                val readInt2 = parcel.readInt()
                val parcelableSparseIntArray = ParcelableSparseIntArray(readInt2)
                val keys2 = IntArray(readInt2)
                val values2 = IntArray(readInt2)
                parcel.readIntArray(keys2)
                parcel.readIntArray(values2)
                for (i2 in 0 until readInt2) {
                    // As in case 0, the key and value at the same index form one entry.
                    parcelableSparseIntArray.put(keys2[i2], values2[i2])
                }
                parcelableSparseIntArray
            }
            // ParcelImpl reads its own contents through its Parcel constructor, so this branch
            // consumes whatever that constructor reads.
            2 -> ParcelImpl(parcel)
            3 -> {
                // The result code comes first, followed by an int that says whether an Intent
                // follows.
                val readInt3: Int = parcel.readInt()
                val readInt4: Int = parcel.readInt()
                // A flag of 0 means no Intent was written, and the result carries null. Any other
                // value, not only 1, makes Intent.CREATOR read an Intent from the following bytes.
                val createFromParcel =
                    if (readInt4 == 0) null else Intent.CREATOR.createFromParcel(
                        parcel
                    )
                ActivityResult(readInt3, createFromParcel)
            }
            // Four values are read in a fixed order: an IntentSender, an optional Intent, then two
            // ints. Kotlin evaluates arguments left to right, so the argument order here is the
            // parcel order, and reordering the arguments would misread the stream. The !! turns a
            // null IntentSender into a NullPointerException, while the Intent may be null. Each
            // class loader is taken from the framework class being read.
            4 -> IntentSenderRequest(
                parcel.readParcelable<IntentSender>(
                    IntentSender::class.java.classLoader
                )!!,
                parcel.readParcelable(Intent::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt()
            )
            // Tagged fields for WakeLockEvent. Each local starts at the value the constructor
            // receives when its field is absent from the parcel: 0, 0.0f, false or null.
            5 -> {
                var num = 0
                var num2 = 0
                var num3 = 0
                var num4 = 0
                var bl = false
                var f = 0.0f
                var s: String? = null
                var s2: String? = null
                var s3: String? = null
                var s4: String? = null
                var s5: String? = null
                var list: List<String>? = null
                var l = 0L
                var l2 = 0L
                var l3: Long = 0
                // The returned end position bounds the loop below. Fields are read until the
                // parcel's position reaches that value.
                val end = i_rmz9p_2.i_mzpr9(parcel)
                while (parcel.dataPosition() < end) {
                    // Each field begins with an int header, which is handed, together with the
                    // parcel, to whichever reader handles that field.
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            // Int fields use i_mrzp9. Field ids and constructor positions don't
                            // match one to one: field 1 is the first argument, but field 11 is the
                            // third.
                            num = i_rmz9p_2.i_mrzp9(
                                readHeader,
                                parcel
                            )
                        }
                        '\u0002' -> {
                            // Long fields use i_mrz9p. Field 2 lands in l3, which is passed as the
                            // second constructor argument.
                            l3 = i_rmz9p_2.i_mrz9p(
                                readHeader,
                                parcel
                            )
                        }
                        '\u0004' -> {
                            // String fields use i_rzp9m and may come out null. Field 4 is the
                            // fourth argument.
                            s2 = i_rmz9p_2.i_rzp9m(
                                readHeader,
                                parcel
                            )
                        }
                        '\u0005' -> {
                            num4 = i_rmz9p_2.i_mrzp9(
                                readHeader,
                                parcel
                            )
                        }
                        '\u0006' -> {
                            // Field 6 is a list of strings read through i_rz9pm, and it stays null
                            // when absent.
                            list = i_rmz9p_2.i_rz9pm(
                                readHeader,
                                parcel
                            )
                        }
                        '\b' -> {
                            // Field 8 is the second long field and is passed eighth.
                            l = i_rmz9p_2.i_mrz9p(
                                readHeader,
                                parcel
                            )
                        }
                        '\n' -> {
                            s = i_rmz9p_2.i_rzp9m(
                                readHeader,
                                parcel
                            )
                        }
                        '\u000b' -> {
                            num3 = i_rmz9p_2.i_mrzp9(
                                readHeader,
                                parcel
                            )
                        }
                        '\u000C' -> {
                            s3 = i_rmz9p_2.i_rzp9m(
                                readHeader,
                                parcel
                            )
                        }
                        '\r' -> {
                            s4 = i_rmz9p_2.i_rzp9m(
                                readHeader,
                                parcel
                            )
                        }
                        '\u000e' -> {
                            num2 = i_rmz9p_2.i_mrzp9(
                                readHeader,
                                parcel
                            )
                        }
                        '\u000f' -> {
                            // Field 15 is the only Float field in this type, read through i_r9pmz.
                            f = i_rmz9p_2.i_r9pmz(
                                readHeader,
                                parcel
                            )
                        }
                        '\u0010' -> {
                            l2 = i_rmz9p_2.i_mrz9p(
                                readHeader,
                                parcel
                            )
                        }
                        '\u0011' -> {
                            s5 = i_rmz9p_2.i_rzp9m(
                                readHeader,
                                parcel
                            )
                        }
                        '\u0012' -> {
                            // Boolean fields use i_r9mpz. Field 18 becomes the last constructor
                            // argument.
                            bl = i_rmz9p_2.i_r9mpz(
                                readHeader,
                                parcel
                            )
                        }
                        else -> i_rmz9p_2.i_mr9pz(
                            readHeader,
                            parcel
                        )
                    }
                }
                // Called once the loop has reached the end position and before any object is
                // built, with the same end value that bounded the loop.
                i_rmz9p_2.i_rpz9m(end, parcel)
                // The constructor takes the fields in the order 1, 2, 11, 4, 5, 6, 12, 8, 14, 10,
                // 13, 15, 16, 17, 18, so adding a field means placing it by constructor position,
                // not by id.
                WakeLockEvent(
                    num,
                    l3,
                    num3,
                    s2,
                    num4,
                    list,
                    s3,
                    l,
                    num2,
                    s,
                    s4,
                    f,
                    l2,
                    s5,
                    bl
                )
            }
            // Three tagged fields, two ints and a string, bounded by their own end position in the
            // same way as case 5.
            6 -> {
                val end2 = i_rmz9p_2.i_mzpr9(parcel)
                var num5 = 0
                var s5: String? = null
                var num6 = 0
                while (parcel.dataPosition() < end2) {
                    val readHeader2 = parcel.readInt()
                    val c2 = readHeader2.toChar()
                    if (c2 == '\u0001') {
                        num5 = i_rmz9p_2.i_mrzp9(
                            readHeader2,
                            parcel
                        )
                    } else if (c2 == '\u0002') {
                        s5 = i_rmz9p_2.i_rzp9m(
                            readHeader2,
                            parcel
                        )
                    } else if (c2 == '\u0003') {
                        num6 = i_rmz9p_2.i_mrzp9(
                            readHeader2,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader2,
                            parcel
                        )
                    }
                }
                // As in every tagged branch, this runs after the loop with the same end value.
                i_rmz9p_2.i_rpz9m(end2, parcel)
                // Field 3 is passed second and field 2 third, so the argument order again differs
                // from the field ids.
                FavaDiagnosticsEntity(num5, num6, s5)
            }
            // Four tagged fields: a list of Feature, a Boolean and two strings.
            7 -> {
                var s8: String? = null
                val end3 = i_rmz9p_2.i_mzpr9(parcel)
                var s6: String? = null
                var bl2 = false
                var list: List<Feature>? = null
                while (parcel.dataPosition() < end3) {
                    val readHeader3 = parcel.readInt()
                    val c3 = readHeader3.toChar()
                    if (c3 == '\u0001') {
                        // i_rpm9z reads a typed list through the CREATOR it is given, which builds
                        // one Feature per element.
                        list = i_rmz9p_2.i_rpm9z(
                            parcel,
                            readHeader3,
                            Feature.CREATOR
                        )
                    } else if (c3 == '\u0002') {
                        bl2 = i_rmz9p_2.i_r9mpz(
                            readHeader3,
                            parcel
                        )
                    } else if (c3 == '\u0003') {
                        s6 = i_rmz9p_2.i_rzp9m(
                            readHeader3,
                            parcel
                        )
                    } else if (c3 == '\u0004') {
                        s8 = i_rmz9p_2.i_rzp9m(
                            readHeader3,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader3,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end3, parcel)
                // Fields 1 to 4 are passed in id order. An absent list reaches the constructor as
                // null, and an absent Boolean as false.
                ApiFeatureRequest(
                    list,
                    bl2,
                    s6,
                    s8
                )
            }
            // A zam is an int, a string and one nested FastJsonResponse.Field. This type is also
            // the element type of the list read in case 10.
            8 -> {
                val end4 = i_rmz9p_2.i_mzpr9(parcel)
                var field: FastJsonResponse.Field<*, *>? = null
                var num7 = 0
                var s9 = null as String?
                while (parcel.dataPosition() < end4) {
                    val readHeader4 = parcel.readInt()
                    val c4 = readHeader4.toChar()
                    if (c4 == '\u0001') {
                        num7 = i_rmz9p_2.i_mrzp9(
                            readHeader4,
                            parcel
                        )
                    } else if (c4 == '\u0002') {
                        s9 = i_rmz9p_2.i_rzp9m(
                            readHeader4,
                            parcel
                        )
                    } else if (c4 == '\u0003') {
                        // Single nested objects go through i_rzpm9 with their CREATOR, here the
                        // one for FastJsonResponse.Field.
                        field = i_rmz9p_2.i_rzpm9(
                            parcel,
                            readHeader4,
                            FastJsonResponse.Field.CREATOR
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader4,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end4, parcel)
                // Arguments follow field ids 1, 2, 3. The field stays null when the parcel does
                // not carry it.
                zam(num7, s9, field)
            }
            // A zan holds an int, a string and a list of zal, the type that case 10 builds.
            9 -> {
                var num8 = 0
                val end5 = i_rmz9p_2.i_mzpr9(parcel)
                var list2: List<zal>? = null
                var s10: String? = null
                while (parcel.dataPosition() < end5) {
                    val readHeader5 = parcel.readInt()
                    val c5 = readHeader5.toChar()
                    if (c5 == '\u0001') {
                        num8 = i_rmz9p_2.i_mrzp9(
                            readHeader5,
                            parcel
                        )
                    } else if (c5 == '\u0002') {
                        // The list elements are built by zal.CREATOR from the bytes inside this
                        // field.
                        list2 = i_rmz9p_2.i_rpm9z(
                            parcel,
                            readHeader5,
                            zal.CREATOR
                        )
                    } else if (c5 == '\u0003') {
                        s10 = i_rmz9p_2.i_rzp9m(
                            readHeader5,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader5,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end5, parcel)
                // Arguments go int, string, list, although the string is field 3 and the list is
                // field 2.
                zan(num8, s10, list2)
            }
            // A zal holds an int, a string and a list of zam, the type case 8 builds.
            10 -> {
                var s11: String? = null
                val end6 = i_rmz9p_2.i_mzpr9(parcel)
                var list3: List<zam>? = null
                var num9 = 0
                while (parcel.dataPosition() < end6) {
                    val readHeader6 = parcel.readInt()
                    val c6 = readHeader6.toChar()
                    if (c6 == '\u0001') {
                        num9 = i_rmz9p_2.i_mrzp9(
                            readHeader6,
                            parcel
                        )
                    } else if (c6 == '\u0002') {
                        s11 = i_rmz9p_2.i_rzp9m(
                            readHeader6,
                            parcel
                        )
                    } else if (c6 == '\u0003') {
                        // The list elements are built by zam.CREATOR, each reading one nested zam.
                        list3 = i_rmz9p_2.i_rpm9z(
                            parcel,
                            readHeader6,
                            zam.CREATOR
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader6,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end6, parcel)
                // Arguments follow field ids 1, 2, 3.
                zal(num9, s11, list3)
            }
            // SafeParcelResponse keeps field 2 as raw bytes in a separate Parcel instead of
            // decoding it here.
            11 -> {
                val end7 = i_rmz9p_2.i_mzpr9(parcel)
                var zanValue: zan? = null
                var obtain: Parcel? = null
                var num10 = 0
                while (parcel.dataPosition() < end7) {
                    val readHeader7 = parcel.readInt()
                    val c7 = readHeader7.toChar()
                    if (c7 == '\u0001') {
                        num10 = i_rmz9p_2.i_mrzp9(
                            readHeader7,
                            parcel
                        )
                    } else if (c7 == '\u0002') {
                        // Copies the embedded field's bytes into a parcel of its own
                        val readSize = i_rmz9p_2.i_mrp9z(
                            readHeader7,
                            parcel
                        )
                        // i_mrp9z returns a size in bytes. The position is captured after that
                        // call, so it points at the first byte of the embedded data.
                        val dataPosition = parcel.dataPosition()
                        // A size of 0 leaves obtain null and the position unchanged, so the loop
                        // moves straight on to the next header.
                        if (readSize == 0) {
                            obtain = null
                        } else {
                            // Parcel.obtain gives a fresh parcel from the framework pool, into
                            // which appendFrom copies readSize bytes starting at dataPosition.
                            obtain = Parcel.obtain()
                            obtain!!.appendFrom(parcel, dataPosition, readSize)
                            // Moving the source past the copied bytes lets the loop read the next
                            // header. With dataPosition 100 and readSize 48, the copy covers bytes
                            // 100 to 147 and the next header is read at 148.
                            parcel.setDataPosition(dataPosition + readSize)
                        }
                    } else if (c7 == '\u0003') {
                        // Field 3 is a zan, read through the same zan creator that case 9
                        // describes.
                        zanValue = i_rmz9p_2.i_rzpm9(
                            parcel,
                            readHeader7,
                            zan.CREATOR
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader7,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end7, parcel)
                // The copied parcel, or null, is handed to SafeParcelResponse along with the zan.
                SafeParcelResponse(num10, obtain, zanValue)
            }
            // A zaa is an int plus an optional StringToIntConverter, the type case 13 builds.
            12 -> {
                var converter: StringToIntConverter? = null
                val end8 = i_rmz9p_2.i_mzpr9(parcel)
                var num11 = 0
                while (parcel.dataPosition() < end8) {
                    val readHeader8 = parcel.readInt()
                    val c8 = readHeader8.toChar()
                    if (c8 == '\u0001') {
                        num11 = i_rmz9p_2.i_mrzp9(
                            readHeader8,
                            parcel
                        )
                    } else if (c8 == '\u0002') {
                        // The nested converter is read through StringToIntConverter.CREATOR and
                        // stays null if field 2 is absent.
                        converter = i_rmz9p_2.i_rzpm9(
                            parcel,
                            readHeader8,
                            StringToIntConverter.CREATOR
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader8,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end8, parcel)
                zaa(num11, converter)
            }
            // A StringToIntConverter is an int plus a list of zac, the type case 14 builds.
            13 -> {
                var num12 = 0
                val end9 = i_rmz9p_2.i_mzpr9(parcel)
                var list4: List<zac>? = null
                while (parcel.dataPosition() < end9) {
                    val readHeader9 = parcel.readInt()
                    val c9 = readHeader9.toChar()
                    if (c9 == '\u0001') {
                        num12 = i_rmz9p_2.i_mrzp9(
                            readHeader9,
                            parcel
                        )
                    } else if (c9 == '\u0002') {
                        // Each list element comes from zac.CREATOR. The list stays null when field
                        // 2 is absent.
                        list4 = i_rmz9p_2.i_rpm9z(
                            parcel,
                            readHeader9,
                            zac.CREATOR
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader9,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end9, parcel)
                StringToIntConverter(num12, list4)
            }
            // A zac holds two ints and a string. Field 3 is passed second and the string from
            // field 2 is passed last.
            14 -> {
                val end10 = i_rmz9p_2.i_mzpr9(parcel)
                var num13 = 0
                var num14 = 0
                var s13 = null as String?
                while (parcel.dataPosition() < end10) {
                    val readHeader10 = parcel.readInt()
                    val c10 = readHeader10.toChar()
                    if (c10 == '\u0001') {
                        num13 = i_rmz9p_2.i_mrzp9(
                            readHeader10,
                            parcel
                        )
                    } else if (c10 == '\u0002') {
                        s13 = i_rmz9p_2.i_rzp9m(
                            readHeader10,
                            parcel
                        )
                    } else if (c10 == '\u0003') {
                        num14 = i_rmz9p_2.i_mrzp9(
                            readHeader10,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader10,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end10, parcel)
                zac(num13, num14, s13)
            }
            // Field 1 is a Boolean and field 2 an int; absent fields become false and 0.
            15 -> {
                val end11 = i_rmz9p_2.i_mzpr9(parcel)
                var bl3 = false
                var num15 = 0
                while (parcel.dataPosition() < end11) {
                    val readHeader11 = parcel.readInt()
                    val c11 = readHeader11.toChar()
                    if (c11 == '\u0001') {
                        bl3 = i_rmz9p_2.i_r9mpz(
                            readHeader11,
                            parcel
                        )
                    } else if (c11 == '\u0002') {
                        num15 = i_rmz9p_2.i_mrzp9(
                            readHeader11,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader11,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end11, parcel)
                ModuleAvailabilityResponse(bl3, num15)
            }
            // Only field 1 is recognised.
            16 -> {
                val end12 = i_rmz9p_2.i_mzpr9(parcel)
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end12) {
                    val readHeader12 = parcel.readInt()
                    if (readHeader12.toChar() == '\u0001') {
                        // The PendingIntent is read through its framework CREATOR. A parcel
                        // without field 1 yields a ModuleInstallIntentResponse holding null.
                        pendingIntent = i_rmz9p_2.i_rzpm9(
                            parcel,
                            readHeader12,
                            PendingIntent.CREATOR
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader12,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end12, parcel)
                ModuleInstallIntentResponse(pendingIntent)
            }
            // Here the int is field 1 and the Boolean field 2, the reverse of case 15.
            17 -> {
                val end13 = i_rmz9p_2.i_mzpr9(parcel)
                var bl4 = false
                var num16 = 0
                while (parcel.dataPosition() < end13) {
                    val readHeader13 = parcel.readInt()
                    val c12 = readHeader13.toChar()
                    if (c12 == '\u0001') {
                        num16 = i_rmz9p_2.i_mrzp9(
                            readHeader13,
                            parcel
                        )
                    } else if (c12 == '\u0002') {
                        bl4 = i_rmz9p_2.i_r9mpz(
                            readHeader13,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader13,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end13, parcel)
                ModuleInstallResponse(num16, bl4)
            }
            // The two Long locals start as null rather than 0, so an absent field reaches the
            // constructor as null instead of zero.
            18 -> {
                var long3 = null as Long?
                val end14 = i_rmz9p_2.i_mzpr9(parcel)
                var long2 = null as Long?
                var num17 = 0
                var num18 = 0
                var num19 = 0
                while (parcel.dataPosition() < end14) {
                    val readHeader14 = parcel.readInt()
                    val c13 = readHeader14.toChar()
                    if (c13 == '\u0001') {
                        num19 = i_rmz9p_2.i_mrzp9(
                            readHeader14,
                            parcel
                        )
                    } else if (c13 == '\u0002') {
                        num18 = i_rmz9p_2.i_mrzp9(
                            readHeader14,
                            parcel
                        )
                    } else if (c13 == '\u0003') {
                        // i_mrpz9 returns a nullable Long, unlike i_mrz9p, which supplies the
                        // non-null longs in case 5.
                        long2 = i_rmz9p_2.i_mrpz9(
                            readHeader14,
                            parcel
                        )
                    } else if (c13 == '\u0004') {
                        long3 = i_rmz9p_2.i_mrpz9(
                            readHeader14,
                            parcel
                        )
                    } else if (c13 == '\u0005') {
                        num17 = i_rmz9p_2.i_mrzp9(
                            readHeader14,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader14,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end14, parcel)
                // Fields are passed in id order 1 to 5. The local names do not follow the ids:
                // num19 is field 1 and num17 is field 5.
                ModuleInstallStatusUpdate(
                    num19,
                    num18,
                    long2,
                    long3,
                    num17
                )
            }
            // Only field 2 is read; field 1 and any other id go to i_mr9pz.
            19 -> {
                val end15 = i_rmz9p_2.i_mzpr9(parcel)
                var s14: String? = null
                while (parcel.dataPosition() < end15) {
                    val readHeader15 = parcel.readInt()
                    if (readHeader15.toChar() == '\u0002') {
                        s14 = i_rmz9p_2.i_rzp9m(
                            readHeader15,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader15,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end15, parcel)
                // zza is built with its no-argument constructor and the string is assigned
                // afterward, so an absent field leaves i_mrpz9 null.
                val result = zza()
                result.i_mrpz9 = s14
                result
            }
            // Field ids run from 2 to 8, and field 1 has no branch.
            20 -> {
                var bl5 = false
                var num21 = 0
                var metadata: ApplicationMetadata? = null
                var zzagValue: zzag? = null
                var num22 = 0
                var n2 = 0.0
                var n3 = 0.0
                val end16 = i_rmz9p_2.i_mzpr9(parcel)
                while (parcel.dataPosition() < end16) {
                    val readHeader16 = parcel.readInt()
                    when (readHeader16.toChar()) {
                        '\u0002' -> {
                            // Double fields use i_r9zmp; ids 2 and 8 are both doubles.
                            n2 = i_rmz9p_2.i_r9zmp(
                                readHeader16,
                                parcel
                            )
                        }
                        '\u0003' -> {
                            bl5 = i_rmz9p_2.i_r9mpz(
                                readHeader16,
                                parcel
                            )
                        }
                        '\u0004' -> {
                            num21 = i_rmz9p_2.i_mrzp9(
                                readHeader16,
                                parcel
                            )
                        }
                        '\u0005' -> {
                            // ApplicationMetadata and zzag are nested objects, each read through
                            // its own CREATOR.
                            metadata = i_rmz9p_2.i_rzpm9(
                                parcel,
                                readHeader16,
                                ApplicationMetadata.CREATOR
                            )
                        }
                        '\u0006' -> {
                            num22 = i_rmz9p_2.i_mrzp9(
                                readHeader16,
                                parcel
                            )
                        }
                        '\u0007' -> {
                            zzagValue = i_rmz9p_2.i_rzpm9(
                                parcel,
                                readHeader16,
                                zzag.CREATOR
                            )
                        }
                        '\b' -> {
                            n3 = i_rmz9p_2.i_r9zmp(
                                readHeader16,
                                parcel
                            )
                        }
                        else -> i_rmz9p_2.i_mr9pz(
                            readHeader16,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end16, parcel)
                // The object is filled only after the whole region has been read, one property per
                // field. Ids 2 through 8 map in turn to i_mrpz9, i_mrp9z, i_mr9zp, i_mr9pz,
                // i_mzrp9, i_mzr9p and i_mzpr9.
                val result = zzx()
                result.i_mrpz9 = n2
                result.i_mrp9z = bl5
                result.i_mr9zp = num21
                result.i_mr9pz = metadata
                result.i_mzrp9 = num22
                result.i_mzr9p = zzagValue
                result.i_mzpr9 = n3
                result
            }
            // BitmapTeleporter gets two ints around a ParcelFileDescriptor read with its framework
            // CREATOR. An absent descriptor is passed as null.
            21 -> {
                val end17 = i_rmz9p_2.i_mzpr9(parcel)
                var parcelFileDescriptor: ParcelFileDescriptor? = null
                var num23 = 0
                var num24 = 0
                while (parcel.dataPosition() < end17) {
                    val readHeader17 = parcel.readInt()
                    val c14 = readHeader17.toChar()
                    if (c14 == '\u0001') {
                        num23 = i_rmz9p_2.i_mrzp9(
                            readHeader17,
                            parcel
                        )
                    } else if (c14 == '\u0002') {
                        parcelFileDescriptor = i_rmz9p_2.i_rzpm9(
                            parcel,
                            readHeader17,
                            ParcelFileDescriptor.CREATOR
                        )
                    } else if (c14 == '\u0003') {
                        num24 = i_rmz9p_2.i_mrzp9(
                            readHeader17,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader17,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end17, parcel)
                BitmapTeleporter(num23, parcelFileDescriptor, num24)
            }
            22 -> {
                val end18 = i_rmz9p_2.i_mzpr9(parcel)
                var num25 = 0
                var strings: Array<String?>? = null
                var windows: Array<CursorWindow?>? = null
                var bundle: Bundle? = null
                var num27 = 0
                while (parcel.dataPosition() < end18) {
                    val readHeader18 = parcel.readInt()
                    val c15 = readHeader18.toChar()
                    if (c15 == '\u0001') {
                        // i_rz9mp reads an array of strings.
                        strings = i_rmz9p_2.i_rz9mp(
                            readHeader18,
                            parcel
                        )
                    } else if (c15 == '\u0002') {
                        // i_rpmz9 reads an array through the given creator, producing one
                        // CursorWindow per element.
                        windows = i_rmz9p_2.i_rpmz9(
                            parcel,
                            readHeader18,
                            CursorWindow.CREATOR
                        )
                    } else if (c15 == '\u0003') {
                        num25 = i_rmz9p_2.i_mrzp9(
                            readHeader18,
                            parcel
                        )
                    } else if (c15 == '\u0004') {
                        // i_rmp9z reads a Bundle.
                        bundle = i_rmz9p_2.i_rmp9z(
                            readHeader18,
                            parcel
                        )
                    } else if (c15 == '\u03e8') {
                        num27 = i_rmz9p_2.i_mrzp9(
                            readHeader18,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader18,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end18, parcel)
                // Field 1000 is passed first and fields 1 to 4 follow in id order.
                val dataHolder = DataHolder(
                    num27,
                    strings,
                    windows,
                    num25,
                    bundle
                )
                // Maps each column name to its index
                dataHolder.i_mr9zp = Bundle()
                // Bundle.putInt replaces an existing key, so a name that appears twice ends up
                // mapped to its last index. With names ["a", "b", "a"], the key "a" holds 2. The
                // !! requires i_mrp9z to be non-null here.
                for (i3 in dataHolder.i_mrp9z!!.indices) {
                    dataHolder.i_mr9zp.putInt(dataHolder.i_mrp9z!![i3], i3)
                }
                // Computes the first row index held by each window
                val windows2 = dataHolder.i_mr9pz
                // One entry per window. The !! here and on each element require i_mr9pz and every
                // slot in it to be non-null.
                dataHolder.i_mzpr9 = IntArray(windows2!!.size)
                var n4 = 0
                // n4 counts rows already covered. Each window's entry is the current n4, and n4
                // then grows by that window's row count minus any overlap with rows already
                // counted. Windows (start 0, 10 rows) and (start 10, 5 rows) get entries 0 and 10,
                // and n4 ends at 15. If the second window started at 8 instead, n4 would grow by 5
                // - 2 and end at 13.
                for (i4 in windows2.indices) {
                    dataHolder.i_mzpr9!![i4] = n4
                    n4 += windows2[i4]!!.getNumRows() - (n4 - windows2[i4]!!.getStartPosition())
                }
                dataHolder
            }
            // Two ints and an optional Bundle, passed in field-id order. Case 25 reads a list of
            // this type as its field 9.
            23 -> {
                var num28 = 0
                var bundle2: Bundle? = null
                var num29 = 0
                val end19 = i_rmz9p_2.i_mzpr9(parcel)
                while (parcel.dataPosition() < end19) {
                    val readHeader19 = parcel.readInt()
                    val c16 = readHeader19.toChar()
                    if (c16 == '\u0001') {
                        num28 = i_rmz9p_2.i_mrzp9(
                            readHeader19,
                            parcel
                        )
                    } else if (c16 == '\u0002') {
                        num29 = i_rmz9p_2.i_mrzp9(
                            readHeader19,
                            parcel
                        )
                    } else if (c16 == '\u0003') {
                        bundle2 = i_rmz9p_2.i_rmp9z(
                            readHeader19,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader19,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end19, parcel)
                GoogleSignInOptionsExtensionParcelable(
                    num28,
                    num29,
                    bundle2
                )
            }
            // Twelve tagged fields with ids 1 to 12: an int, nine strings, a Uri, a long and a
            // list of Scope.
            24 -> {
                val end20 = i_rmz9p_2.i_mzpr9(parcel)
                var list5: List<Scope>? = null
                var s15: String? = null
                var s16: String? = null
                var s17: String? = null
                var uri: Uri? = null
                var s18: String? = null
                var l5 = 0L
                var s19: String? = null
                var s20: String? = null
                var s21: String? = null
                var s29: String? = null
                var num30 = 0
                while (parcel.dataPosition() < end20) {
                    val readHeader20 = parcel.readInt()
                    when (readHeader20.toChar()) {
                        '\u0001' -> {
                            num30 = i_rmz9p_2.i_mrzp9(
                                readHeader20,
                                parcel
                            )
                        }
                        '\u0002' -> {
                            s15 = i_rmz9p_2.i_rzp9m(
                                readHeader20,
                                parcel
                            )
                        }
                        '\u0003' -> {
                            s16 = i_rmz9p_2.i_rzp9m(
                                readHeader20,
                                parcel
                            )
                        }
                        '\u0004' -> {
                            s17 = i_rmz9p_2.i_rzp9m(
                                readHeader20,
                                parcel
                            )
                        }
                        '\u0005' -> {
                            s18 = i_rmz9p_2.i_rzp9m(
                                readHeader20,
                                parcel
                            )
                        }
                        '\u0006' -> {
                            // Field 6 is a Uri read through Uri.CREATOR.
                            uri = i_rmz9p_2.i_rzpm9(
                                parcel,
                                readHeader20,
                                Uri.CREATOR
                            )
                        }
                        '\u0007' -> {
                            s19 = i_rmz9p_2.i_rzp9m(
                                readHeader20,
                                parcel
                            )
                        }
                        '\b' -> {
                            // Field 8 is the only long and defaults to 0 when absent.
                            l5 = i_rmz9p_2.i_mrz9p(
                                readHeader20,
                                parcel
                            )
                        }
                        '\t' -> {
                            s20 = i_rmz9p_2.i_rzp9m(
                                readHeader20,
                                parcel
                            )
                        }
                        '\n' -> {
                            // Field 10 is a list of Scope, each element built by Scope.CREATOR.
                            list5 = i_rmz9p_2.i_rpm9z(
                                parcel,
                                readHeader20,
                                Scope.CREATOR
                            )
                        }
                        '\u000B' -> {
                            s21 = i_rmz9p_2.i_rzp9m(
                                readHeader20,
                                parcel
                            )
                        }
                        '\u000C' -> {
                            s29 = i_rmz9p_2.i_rzp9m(
                                readHeader20,
                                parcel
                            )
                        }
                        else -> i_rmz9p_2.i_mr9pz(
                            readHeader20,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end20, parcel)
                // Arguments are passed in field-id order 1 through 12, even though the local names
                // skip numbers.
                GoogleSignInAccount(
                    num30,
                    s15,
                    s16,
                    s17,
                    s18,
                    uri,
                    s19,
                    l5,
                    s20,
                    list5,
                    s21,
                    s29
                )
            }
            // Ten tagged fields with ids 1 to 10, including an Account, three Booleans, two
            // strings and two lists.
            25 -> {
                val end21 = i_rmz9p_2.i_mzpr9(parcel)
                var list6: List<Scope>? = null
                var account: Account? = null
                var bl6 = false
                var bl7 = false
                var bl8 = false
                var num31 = 0
                var s22: String? = null
                var s23: String? = null
                var list7: List<GoogleSignInOptionsExtensionParcelable>? = null
                var s24: String? = null
                while (parcel.dataPosition() < end21) {
                    val readHeader21 = parcel.readInt()
                    when (readHeader21.toChar()) {
                        '\u0001' -> {
                            num31 = i_rmz9p_2.i_mrzp9(
                                readHeader21,
                                parcel
                            )
                        }
                        '\u0002' -> {
                            list6 = i_rmz9p_2.i_rpm9z(
                                parcel,
                                readHeader21,
                                Scope.CREATOR
                            )
                        }
                        '\u0003' -> {
                            // The Account comes from the framework Account.CREATOR and stays null
                            // when field 3 is absent.
                            account = i_rmz9p_2.i_rzpm9(
                                parcel,
                                readHeader21,
                                Account.CREATOR
                            )
                        }
                        '\u0004' -> {
                            // Fields 4, 5 and 6 are Booleans that default to false and are passed
                            // in that order.
                            bl6 = i_rmz9p_2.i_r9mpz(
                                readHeader21,
                                parcel
                            )
                        }
                        '\u0005' -> {
                            bl7 = i_rmz9p_2.i_r9mpz(
                                readHeader21,
                                parcel
                            )
                        }
                        '\u0006' -> {
                            bl8 = i_rmz9p_2.i_r9mpz(
                                readHeader21,
                                parcel
                            )
                        }
                        '\u0007' -> {
                            s22 = i_rmz9p_2.i_rzp9m(
                                readHeader21,
                                parcel
                            )
                        }
                        '\b' -> {
                            s23 = i_rmz9p_2.i_rzp9m(
                                readHeader21,
                                parcel
                            )
                        }
                        '\t' -> {
                            // Field 9 is a list of GoogleSignInOptionsExtensionParcelable. It is
                            // not passed on as a list but turned into a map below.
                            list7 = i_rmz9p_2.i_rpm9z(
                                parcel,
                                readHeader21,
                                GoogleSignInOptionsExtensionParcelable.CREATOR
                            )
                        }
                        '\n' -> {
                            s24 = i_rmz9p_2.i_rzp9m(
                                readHeader21,
                                parcel
                            )
                        }
                        else -> i_rmz9p_2.i_mr9pz(
                            readHeader21,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end21, parcel)
                val creator = GoogleSignInOptions.CREATOR
                // Each element is keyed by its i_mrp9z, and a later element with the same key
                // replaces an earlier one. A null list gives an empty map, not null. For example,
                // two elements whose i_mrp9z are both 5 leave one entry holding the second
                // element.
                val hashMap = HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
                if (list7 != null) {
                    for (googleSignInOptionsExtensionParcelable in list7) {
                        hashMap[googleSignInOptionsExtensionParcelable.i_mrp9z] =
                            googleSignInOptionsExtensionParcelable
                    }
                }
                // The map takes the place of field 9 in the argument order, and the other
                // arguments follow their field ids.
                GoogleSignInOptions(
                    num31,
                    list6,
                    account,
                    bl6,
                    bl7,
                    bl8,
                    s22,
                    s23,
                    hashMap,
                    s24
                )
            }
            // ColorInfo reads its own fields through its Parcel constructor, so this branch
            // consumes whatever that constructor reads.
            26 -> {
                ColorInfo(parcel)
            }
            // Field ids run from 2 to 7, and field 1 has no branch.
            27 -> {
                var binder: IBinder? = null
                val end22 = i_rmz9p_2.i_mzpr9(parcel)
                var s25: String? = null
                var s26: String? = null
                var notificationOptions: NotificationOptions? = null
                var bl9 = false
                var bl10 = false
                while (parcel.dataPosition() < end22) {
                    val readHeader22 = parcel.readInt()
                    when (readHeader22.toChar()) {
                        '\u0002' -> {
                            s25 = i_rmz9p_2.i_rzp9m(
                                readHeader22,
                                parcel
                            )
                        }
                        '\u0003' -> {
                            s26 = i_rmz9p_2.i_rzp9m(
                                readHeader22,
                                parcel
                            )
                        }
                        '\u0004' -> {
                            // Field 4 is an IBinder read by i_r9pzm and passed to the constructor
                            // as it is.
                            binder = i_rmz9p_2.i_r9pzm(
                                readHeader22,
                                parcel
                            )
                        }
                        '\u0005' -> {
                            // NotificationOptions is a nested object read through its own CREATOR,
                            // and it is null when absent.
                            notificationOptions = i_rmz9p_2.i_rzpm9(
                                parcel,
                                readHeader22,
                                NotificationOptions.CREATOR
                            )
                        }
                        '\u0006' -> {
                            // Fields 6 and 7 are Booleans that default to false.
                            bl9 = i_rmz9p_2.i_r9mpz(
                                readHeader22,
                                parcel
                            )
                        }
                        '\u0007' -> {
                            bl10 = i_rmz9p_2.i_r9mpz(
                                readHeader22,
                                parcel
                            )
                        }
                        else -> i_rmz9p_2.i_mr9pz(
                            readHeader22,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end22, parcel)
                // Arguments run in field-id order from 2 to 7.
                CastMediaOptions(
                    s25,
                    s26,
                    binder,
                    notificationOptions,
                    bl9,
                    bl10
                )
            }
            // Three int fields with ids 2, 3 and 4; absent ones become 0, and field 1 has no
            // branch.
            28 -> {
                var num32 = 0
                var num33 = 0
                val end23 = i_rmz9p_2.i_mzpr9(parcel)
                var num34 = 0
                while (parcel.dataPosition() < end23) {
                    val readHeader23 = parcel.readInt()
                    val c17 = readHeader23.toChar()
                    if (c17 == '\u0002') {
                        num32 = i_rmz9p_2.i_mrzp9(
                            readHeader23,
                            parcel
                        )
                    } else if (c17 == '\u0003') {
                        num33 = i_rmz9p_2.i_mrzp9(
                            readHeader23,
                            parcel
                        )
                    } else if (c17 == '\u0004') {
                        num34 = i_rmz9p_2.i_mrzp9(
                            readHeader23,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader23,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end23, parcel)
                ImageHints(num32, num33, num34)
            }
            else -> {
                // Reached for selector 29 and for any value outside 0 to 28. It reads fields 2 to
                // 4.
                val end24 = i_rmz9p_2.i_mzpr9(parcel)
                var num35 = 0
                var s27: String? = null
                var s28 = null as String?
                while (parcel.dataPosition() < end24) {
                    val readHeader24 = parcel.readInt()
                    val c18 = readHeader24.toChar()
                    if (c18 == '\u0002') {
                        s27 = i_rmz9p_2.i_rzp9m(
                            readHeader24,
                            parcel
                        )
                    } else if (c18 == '\u0003') {
                        num35 = i_rmz9p_2.i_mrzp9(
                            readHeader24,
                            parcel
                        )
                    } else if (c18 == '\u0004') {
                        s28 = i_rmz9p_2.i_rzp9m(
                            readHeader24,
                            parcel
                        )
                    } else {
                        i_rmz9p_2.i_mr9pz(
                            readHeader24,
                            parcel
                        )
                    }
                }
                i_rmz9p_2.i_rpz9m(end24, parcel)
                // The string from field 2 comes first, then the int from field 3, then the string
                // from field 4.
                NotificationAction(s27, num35, s28)
            }
        }
    }
}
