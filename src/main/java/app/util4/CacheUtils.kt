/*
 * Static helpers reached through the companion: picking cache and download folders, naming files
 * and registering them in MediaStore, converting arrays, bytes and numbers, reading a timestamp
 * from a transport-stream packet, and closing streams. The helpers do not call one another except
 * where noted. getAppContext goes through the Korp singleton behind instance, and
 * getOrCreateMediaUri and resolveFileName work from DownloadManager's TaskConfig and from
 * CacheTaskItem. The file-level suppress lets the code reach Kotlin's internal Result.Failure and
 * createFailure. getOrCreateMediaUri and parseExtras catch and print errors and hand back null,
 * while toIntExact, toIntArray, clampToMax and resolveFileName can throw on bad input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.BaseColumns
import android.provider.MediaStore
import android.text.TextUtils
import androidx.work.Operation
import androidx.work.Tracer
import androidx.work.launchOperation
import app.config.DownloadManager
import app.download.executor.TaskConfig
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.common.base.Strings
import com.lanlato.cache.downloader.model.CacheTaskItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ironsource.i_rmz9p_2
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import java.util.Arrays
import java.util.Random
import java.util.UUID
import java.util.concurrent.Executor
import org.json.JSONObject
import z.ju.ma.utils.Korp

/**
 * Both open methods do nothing here, so a subclass that needs reset or bindButton to act must
 * override them.
 */
abstract class CacheUtils {
    open fun reset() {
    }

    open fun bindButton(btn: FloatingActionButton?) {
    }

    companion object {
        @JvmStatic
        fun getAppContext(): Context {
            return instance.applicationContext
        }

        /**
         * The lower bound is checked first, so when min is above max a low value yields min:
         * clamp(5, 10, 0) returns 10, and clamp(15, 0, 10) returns 10.
         */
        @JvmStatic
        fun clamp(value: Int, inclusiveMin: Int, inclusiveMax: Int): Int {
            return if (value < inclusiveMin) inclusiveMin else (if (value > inclusiveMax) inclusiveMax else value)
        }

        /**
         * NaN fails both comparisons and comes back unchanged; otherwise this works like the Int
         * version, e.g. clamp(-0.5f, 0f, 1f) gives 0f.
         */
        @JvmStatic
        fun clamp(value: Float, inclusiveMin: Float, inclusiveMax: Float): Float {
            return if (value < inclusiveMin) inclusiveMin else (if (value > inclusiveMax) inclusiveMax else value)
        }

        /**
         * The !! makes every read throw NullPointerException while Korp.instance is null, so
         * getAppContext must not be called before Korp.instance is set.
         */
        @JvmStatic
        val instance: Korp
            get() = Korp.instance!!

        /**
         * The app's cache folder: the external one when there is one, else the internal one.
         */
        @JvmStatic
        fun getCachePath(context: Context): String {
            val dir = context.externalCacheDir ?: context.cacheDir
            return dir.absolutePath
        }

        /**
         * Pairs with toFailure: createFailure builds a Result.Failure, so passing its value here
         * rethrows the wrapped exception, while any other value, null included, returns normally.
         */
        @JvmStatic
        fun throwIfFailure(result: Any?) {
            if (result is Result.Failure) {
                throw (result as Result.Failure).exception
            }
        }

        /**
         * Looks up resId among the attributes of the system style Animation_Activity, and
         * getResourceId yields -1 when that style does not define it. The TypedArray is recycled
         * only after the value is read, because a recycled array must not be read.
         */
        @JvmStatic
        fun getStyledResourceId(context: Context, resId: Int): Int {
            val obtainStyledAttributes =
                context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(resId))
            val resourceId = obtainStyledAttributes.getResourceId(0, -1)
            obtainStyledAttributes.recycle()
            return resourceId
        }

        @JvmStatic
        fun enqueueTrace(
            tracer: Tracer,
            label: String,
            executor: Executor,
            callback: () -> Unit
        ): Operation {
            return launchOperation(tracer, label, executor, callback)
        }

        /**
         * An IntArray is widened into a new LongArray, e.g. [1, -2] becomes [1L, -2L]. A LongArray
         * is returned as the same instance, not copied, and null or any other type gives null.
         */
        @JvmStatic
        fun toLongArray(obj: Serializable?): LongArray? {
            when (obj) {
                is IntArray -> {
                    val ints = obj as IntArray
                    val longArray = LongArray(ints.size)
                    for (i in ints.indices) {
                        longArray[i] = ints.get(i).toLong()
                    }
                    return longArray
                }

                is LongArray -> {
                    return obj as LongArray
                }

                else -> {
                    return null
                }
            }
        }

        /**
         * Every element must be a Number. Each one is truncated by toInt, so 3.9 becomes 3 and the
         * Long 4294967297 wraps to 1, and a null or non-numeric element makes the cast throw.
         */
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            val boxed = collection.toTypedArray()
            val intArray = IntArray(boxed.size)
            for (i in boxed.indices) {
                intArray.set(i, (boxed[i] as Number).toInt())
            }
            return intArray
        }

        /**
         * Falls back in order: first the app-specific external Downloads folder, then the shared
         * public Downloads folder, both tried only while external storage is mounted, and finally
         * the internal files directory.
         */
        @JvmStatic
        fun getDownloadDir(context: Context): String {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val externalFilesDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (externalFilesDir != null) {
                    return externalFilesDir.getAbsolutePath()
                }
                val externalStoragePublicDirectory: File? =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (externalStoragePublicDirectory != null) {
                    return externalStoragePublicDirectory.getAbsolutePath()
                }
            }
            return context.getFilesDir().getAbsolutePath()
        }

        @JvmStatic
        fun isNotHttpUrl(url: String?): Boolean {
            return TextUtils.isEmpty(url) || !url!!.startsWith("http")
        }

        /**
         * Reads the item's tag as a flat JSON object and copies each key with its value as a
         * string, so {"a":1} yields a map from a to "1". Returns null for a null item, for an
         * empty tag, or when the tag is not valid JSON.
         */
        @JvmStatic
        fun parseExtras(cacheTaskItem: CacheTaskItem?): HashMap<String?, String?>? {
            var hashMap: HashMap<String?, String?>? = null
            if (cacheTaskItem != null && !TextUtils.isEmpty(cacheTaskItem.tag)) {
                try {
                    val json: JSONObject = JSONObject(cacheTaskItem.tag!!)
                    hashMap = HashMap<String?, String?>()
                    val keys: Iterator<String> = json.keys()
                    while (keys.hasNext()) {
                        val next: String = keys.next()
                        hashMap.put(next, json.getString(next))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return hashMap
        }

        @JvmStatic
        fun toFailure(exception: Throwable): Any {
            return createFailure(exception)
        }

        /**
         * Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned, so
         * [10, -1] gives "0aff".
         */
        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val sb: StringBuilder = StringBuilder(bytes.size * 2)
            var i: Int = 0
            while (i < bytes.size) {
                sb.append(String.format("%02x", bytes.get(i)))
                i++
            }
            return sb.toString()
        }

        /**
         * Narrows by a round trip: 2147483647 passes, but 2147483648 becomes -2147483648 after
         * toInt, differs from the input and throws IllegalArgumentException.
         */
        @JvmStatic
        fun toIntExact(value: Long): Int {
            val i: Int = value.toInt()
            if (i.toLong() == value) {
                return i
            }
            throw IllegalArgumentException(Strings.lenientFormat("Out of range: %s", value))
        }

        /**
         * A non-null transform decides the text even for null input. Without one, null is appended
         * as the text "null", a CharSequence or Char is appended directly, and anything else goes
         * through toString.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(sb: StringBuilder, obj: Any?, transform: ((Any?) -> CharSequence?)?) {
            if (transform != null) {
                sb.append(transform.invoke(obj) as CharSequence?)
            } else if (obj == null || (obj is CharSequence)) {
                sb.append(obj as CharSequence?)
            } else if (obj is Char) {
                sb.append(obj as Char)
            } else {
                sb.append(obj.toString())
            }
        }

        // Returns -9223372036854775807L when the packet carries no usable timestamp.
        @JvmStatic
        fun parseTimestamp(tsBuffer: ParsableByteArray, offset: Int, pid: Int): Long {
            tsBuffer.setPosition(offset)
            // Fewer than 5 bytes cannot hold the 4-byte header plus the byte read after it.
            if (tsBuffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val header: Int = tsBuffer.readInt()
            if ((header and 0x800000) != 0) {
                return -9223372036854775807L
            }
            // The 13-bit field under mask 0x1fff00, shifted down by 8, must equal pid; e.g. a
            // header of 0x47004110 yields 0x41.
            if (((header and 0x1fff00) shr 8) != pid) {
                return -9223372036854775807L
            }
            // The timestamp bytes are read only when all of these hold: header bit 32 is set, the
            // adaptation field length byte is at least 7, at least seven bytes remain, and the
            // flags byte after it has bit 16 set.
            if ((header and 32) != 0 && tsBuffer.readUnsignedByte() >= 7 && tsBuffer.bytesLeft() >= 7 && (tsBuffer.readUnsignedByte() and 16) == 16) {
                // The condition has already consumed the length byte and the flags byte, so the
                // position now sits on the six timestamp bytes, and the check for 7 remaining
                // bytes covered the flags byte plus these six.
                val bytes: ByteArray = ByteArray(6)
                tsBuffer.readBytes(bytes, 0, bytes.size)
                // Only 33 bits are kept: bytes 0 to 3 fill the upper 32 bits and the top bit of
                // byte 4 fills the lowest. Bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr 7) =
                // 3, and byte 5 plus the rest of byte 4 are ignored.
                return ((bytes.get(0).toLong() and 255) shl 25) or ((bytes.get(1)
                    .toLong() and 255) shl 17) or ((bytes.get(2)
                    .toLong() and 255) shl 9) or ((bytes.get(3)
                    .toLong() and 255) shl 1) or ((bytes.get(4)
                    .toLong() and 255) shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Finds or creates a MediaStore row for displayName in up to three steps, each catching
         * and printing its own errors. First it looks for an existing Downloads row with this name
         * and relative path. If none is found, it inserts a row into the collection matching
         * directory. If that still gives nothing, it deletes the first Downloads row with the same
         * name and inserts into Downloads again. Returns null when all steps fail. The
         * relative_path column and MediaStore.Downloads exist only from API 29.
         */
        @JvmStatic
        fun getOrCreateMediaUri(
            directory: String,
            displayName: String?,
            mimeType: String?
        ): Uri? {
            // Any directory other than Pictures, Movies or Music is treated as Downloads, both for
            // the relative path and for the insert target.
            val folder: String =
                if (Environment.DIRECTORY_PICTURES == directory) Environment.DIRECTORY_PICTURES else (if (Environment.DIRECTORY_MOVIES == directory) Environment.DIRECTORY_MOVIES else (if (Environment.DIRECTORY_MUSIC == directory) Environment.DIRECTORY_MUSIC else Environment.DIRECTORY_DOWNLOADS))
            val sb = StringBuilder()
            DownloadManager.getInstance()
            // The relative path is the folder plus "/", for example "Movies/". The lookup below
            // matches this exact string.
            val relativePath: String = sb.append(folder).append("/").toString()
            val uri: Uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            var result: Uri? = null
            var query: Cursor? = null
            try {
                // A config that is not a TaskConfig makes the cast throw; since this is inside the
                // try, it only leaves result null.
                query = (DownloadManager.getInstance().config as TaskConfig).helper.contentResolver.query(
                    uri,
                    arrayOf<String>(BaseColumns._ID),
                    "_display_name=? and relative_path=?",
                    arrayOf<String?>(displayName, relativePath),
                    null
                )
                result = if (query != null && query.moveToFirst()) ContentUris.withAppendedId(
                    uri,
                    query.getLong(0)
                ) else null
            } catch (e: Exception) {
                e.printStackTrace()
                result = null
            } finally {
                query?.close()
            }
            val contentValues = ContentValues()
            if (result == null) {
                try {
                    // All four branches store the same display name, MIME type, current time as
                    // datetaken and relative path; they differ only in which collection receives
                    // the row.
                    if (Environment.DIRECTORY_PICTURES == directory) {
                        contentValues.put("_display_name", displayName)
                        contentValues.put("mime_type", mimeType)
                        contentValues.put("datetaken", System.currentTimeMillis())
                        contentValues.put("relative_path", relativePath)
                        result = (DownloadManager.getInstance().config as TaskConfig).helper.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    } else if (Environment.DIRECTORY_MOVIES == directory) {
                        contentValues.put("mime_type", mimeType)
                        contentValues.put("_display_name", displayName)
                        contentValues.put("datetaken", System.currentTimeMillis())
                        contentValues.put("relative_path", relativePath)
                        result = (DownloadManager.getInstance().config as TaskConfig).helper.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    } else if (Environment.DIRECTORY_MUSIC == directory) {
                        contentValues.put("mime_type", mimeType)
                        contentValues.put("_display_name", displayName)
                        contentValues.put("datetaken", System.currentTimeMillis())
                        contentValues.put("relative_path", relativePath)
                        result = (DownloadManager.getInstance().config as TaskConfig).helper.contentResolver.insert(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    } else {
                        contentValues.put("_display_name", displayName)
                        contentValues.put("mime_type", mimeType)
                        contentValues.put("datetaken", System.currentTimeMillis())
                        contentValues.put("relative_path", relativePath)
                        result = (DownloadManager.getInstance().config as TaskConfig).helper.contentResolver.insert(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    result = null
                }
            }
            if (result == null) {
                // Replace an existing download entry with the same display name.
                var cursor: Cursor? = null
                try {
                    val externalContentUri: Uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    cursor = (DownloadManager.getInstance().config as TaskConfig).helper.contentResolver.query(
                        externalContentUri,
                        arrayOf<String>(BaseColumns._ID),
                        "_display_name=?",
                        arrayOf<String?>(displayName),
                        null
                    )
                    // Only the first row matching the name is deleted and replaced, whatever its
                    // relative path. The reinsert reuses the contentValues filled in the insert
                    // step and always targets Downloads, whatever directory was asked for.
                    if (cursor != null && cursor.moveToFirst()) {
                        val uriWithAppendedId: Uri =
                            ContentUris.withAppendedId(externalContentUri, cursor.getLong(0))
                        (DownloadManager.getInstance().config as TaskConfig).helper.contentResolver
                            .delete(uriWithAppendedId, null, null)
                        result = (DownloadManager.getInstance().config as TaskConfig).helper.contentResolver.insert(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                }
            }
            return result
        }

        /**
         * Takes the base name from fileName, else from referer, else from the 32-char hex MD5 of
         * url; a null url at that point surfaces as IllegalStateException. A base of "0" or empty
         * is replaced by a random UUID, and anything over 35 chars is then cut to 35, so a UUID
         * loses its last char. The suffix and extension are added after the cut, so the result can
         * be longer than 35.
         */
        @JvmStatic
        fun resolveFileName(
            videoEntry: CacheTaskItem,
            suffix: String?,
            withExtension: Boolean
        ): String {
            var name: String? =
                if (!TextUtils.isEmpty(videoEntry.fileName)) videoEntry.fileName else (if (!TextUtils.isEmpty(
                        videoEntry.referer
                    )
                ) videoEntry.referer else {
                    try {
                        toHex(
                            MessageDigest.getInstance("MD5").digest(videoEntry.url!!.toByteArray())
                        )
                    } catch (e: Exception) {
                        throw IllegalStateException(e)
                    }
                })
            if (TextUtils.isEmpty(name) || "0" == name) {
                name = UUID.randomUUID().toString()
            }
            if (!TextUtils.isEmpty(name) && name!!.length > 35) {
                name = name.substring(0, 35)
            }
            if (TextUtils.isEmpty(name) || "0" == name) {
                val random: Random = Random()
                val sb: StringBuilder = StringBuilder()
                for (i in 0..2) {
                    sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".get(
                        random.nextInt(
                            62
                        )
                    ))
                }
                name = sb.toString() + System.currentTimeMillis()
            }
            if (!TextUtils.isEmpty(suffix)) {
                name = i_rmz9p_2.i_r9zmp(name, suffix)
            }
            if (withExtension) {
                // Without a sourceName the name goes to i_rmz9p_2.i_r9zmp together with ".video".
                // With a sourceName, it is appended as is with no separator added, so "abc" and
                // ".mp4" give "abc.mp4".
                name = if (TextUtils.isEmpty(videoEntry.sourceName)) {
                    i_rmz9p_2.i_r9zmp(name, ".video")
                } else {
                    StringBuilder(name).append(videoEntry.sourceName).toString()
                }
            }
            return name!!
        }

        /**
         * Adding 0.5 before truncating rounds non-negative values half up: 3 dp at density 1.5
         * gives 4.5 + 0.5 = 5, while 10 dp at density 2.625 gives 26.75, which truncates to 26.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            return (dp * context.getResources().getDisplayMetrics().density + 0.5f).toInt()
        }

        /**
         * Each threshold is an exclusive upper bound: 5000000 gives 2, 104857599 gives 4, exactly
         * 104857600 gives 5, and zero or negative sizes give 1.
         */
        @JvmStatic
        fun sizeBucket(size: Long): Int {
            if (size < 2097152) {
                return 1
            }
            if (size < 10485760) {
                return 2
            }
            if (size < 52428800) {
                return 3
            }
            return if (size < 104857600) 4 else 5
        }

        // Stops at the first failing close; the array is cleared in every case.
        @JvmStatic
        fun closeAll(vararg closeables: Closeable?) {
            try {
                for (closeable: Closeable? in closeables) {
                    closeable?.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                Arrays.fill(closeables, null)
            }
        }

        /**
         * Any Exception thrown by close is swallowed without being reported, and a null closeable
         * is ignored.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    closeable.toString()
                    e.toString()
                }
            }
        }

        // Clamps value into [min, 1073741823].
        @JvmStatic
        fun clampToMax(value: Int, min: Int): Int {
            // The guard fails only when min exceeds 1073741823. Otherwise clampToMax(5, 10) gives
            // 10 and clampToMax(2000000000, 0) gives 1073741823.
            if (1073741823 >= min) {
                return Math.min(Math.max(value, min), 1073741823)
            }
            throw IllegalArgumentException(
                Strings.lenientFormat(
                    "min (%s) must be less than or equal to max (%s)",
                    min,
                    1073741823
                )
            )
        }
    }
}
