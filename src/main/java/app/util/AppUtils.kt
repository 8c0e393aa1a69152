/*
 * Collects the app's shared helpers as @JvmStatic functions in AppUtils' companion object. The
 * download helpers build file names, request headers, the user agent and MediaStore URIs, reading
 * the DownloadManager singleton's folder name, context and config on every call. Other helpers
 * format sizes, durations and dates, convert dp, test screen edges, resolve permissions and close
 * streams. buildTrie writes a byte-string trie into an okio Buffer, and getColorStateList caches
 * inflated colour lists in ColorCache under ColorCache.lock. The abstract class itself has open
 * callbacks with no-op or zero defaults, and decode checks its input buffer before handing it to
 * the subclass's decodeData.
 */
package app.util

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat
import androidx.mediarouter.media.MediaRouteProvider

import com.lanlato.downloader.model.VideoTaskItem
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.cast.framework.media.internal.ResourceProvider
import com.google.android.material.datepicker.i_mzpr9

import okio.Buffer
import okio.ByteString
import com.google.android.exoplayer2.util.Assertions
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as AdapterHolder
import kotlin.coroutines.CoroutineContext.Key as CoroutineContextKey
import kotlin.coroutines.EmptyCoroutineContext
import app.data.DownloadManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import app.model.TextPair
import app.res.ColorCache
import app.res.ColorCacheEntry
import app.res.ColorCacheKey
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.ResourcesCompat
import androidx.mediarouter.media.MediaRouteProviderDescriptor as ProviderDescriptor
import app.download.tasks.TaskRunnable
import metadata.InputBuffer as MetadataInputBuffer

import java.io.Closeable
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.UUID

import org.json.JSONObject

abstract class AppUtils {

    companion object {
        /**
         * Runs a TaskRunnable for the url on the main looper, so it always runs on the UI thread,
         * and holds the passed context until it runs. Any exception thrown while creating or
         * posting the runnable is printed and not rethrown.
         */
        @JvmStatic
        fun bannerUrl(context: Context, url: String) {
            try {
                // 延迟2秒执行
                Handler(Looper.getMainLooper()).postDelayed(
                    TaskRunnable(
                        url,
                        10,
                        context
                    ), 2000L
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Merges context into this element by folding each of its elements over an accumulator
         * that starts as this. Each element first removes its own key from the accumulator, so
         * same-key entries from the argument replace the receiver's. Example: receiver A, argument
         * {A', B}: A' gives Empty, so the accumulator becomes A'; B then gives A' + B.
         */
        @JvmStatic
        fun AdapterHolder.plus(context: CoroutineContext): CoroutineContext {
            return if (context === EmptyCoroutineContext) this else
                context.fold<CoroutineContext>(this) { acc, element ->
                    val removed = acc.minusKey(element.key)
                    if (removed === EmptyCoroutineContext)
                        element
                    else
                        removed + element
                }
        }

        /**
         * Accepts exactly the two unit directions; 0 and any other value give false.
         */
        @JvmStatic
        fun isDirection(direction: Int): Boolean {
            return direction == 1 || direction == -1
        }

        /**
         * A single element is removed when its key matches, which leaves an empty context;
         * otherwise the element is returned unchanged.
         */
        @JvmStatic
        fun AdapterHolder.minusKey(key: CoroutineContextKey<*>): CoroutineContext {
            return if (this.key == key) EmptyCoroutineContext else this
        }

        /**
         * Looks up a key on a single element: the element itself on a key match, otherwise null.
         */
        @JvmStatic
        fun AdapterHolder.getElement(key: CoroutineContextKey<*>): AdapterHolder? {
            return if (this.key == key) this else null
        }

        /**
         * 解析通用User-Agent
         */
        @JvmStatic
        fun getUserAgent(): String {
            // 默认webview的 UA
            val defaultUA =
                "Mozilla/5.0 (Linux; Android 9; MI 6 Build/PKQ1.190118.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/96.0.4664.104 Mobile Safari/537.36"
            // The configured agent is read from the DownloadManager config on every call. A null
            // or empty value selects the built-in default string, so the !! below cannot throw.
            val ua = DownloadManager.getInstance().config.userAgent
            return if (TextUtils.isEmpty(ua)) {
                defaultUA
            } else {
                ua!!
            }
        }

        @JvmStatic
        fun isNotHttpUrl(url: String?): Boolean {
            return TextUtils.isEmpty(url) || !url!!.startsWith("http")
        }

        /**
         * Returns a MediaStore URI for fileName under "<dirType>/<folderName>/". It first reuses
         * an existing Downloads row with the same name and path. If there is none, it inserts into
         * the collection that matches dirType. If that insert also yields null, it deletes a
         * same-named Downloads row and inserts again. RELATIVE_PATH and MediaStore.Downloads exist
         * only from API 29. Returns null when every step fails.
         */
        @JvmStatic
        fun getOrCreateMediaUri(dirType: String, fileName: String, mimeType: String?): Uri? {
            var uri: Uri? = null
            var cursor: Cursor? = null
            // dirType为媒体目录，其下再拼接下载根目录
            val createPath: String
            // Pictures, Movies and Music keep their own top folder, and any other dirType falls
            // back to Downloads. Example: DIRECTORY_MOVIES becomes "Movies/<folderName>/", with a
            // trailing slash that the relative_path match relies on.
            if (dirType == Environment.DIRECTORY_PICTURES) {
                createPath =
                    Environment.DIRECTORY_PICTURES + "/" + DownloadManager.getInstance().folderName + "/"
            } else if (dirType == Environment.DIRECTORY_MOVIES) {
                createPath =
                    Environment.DIRECTORY_MOVIES + "/" + DownloadManager.getInstance().folderName + "/"
            } else if (dirType == Environment.DIRECTORY_MUSIC) {
                createPath =
                    Environment.DIRECTORY_MUSIC + "/" + DownloadManager.getInstance().folderName + "/"
            } else {
                createPath = Environment.DIRECTORY_DOWNLOADS + "/" + DownloadManager
                    .getInstance().folderName + "/"
            }
            // 判断文件在媒体库存不存在
            val selection = "_display_name=? and relative_path=?"
            val selectionArgs = arrayOf(fileName, createPath)
            val projection = arrayOf(MediaStore.Downloads._ID)
            val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            // 在目录下是否已存在同名文件的id集合
            try {
                val context = DownloadManager.getInstance().config.context
                // A null context makes the !! throw here. The catch below turns that into "no
                // existing row", and the insert step then reports its own failure in the same way.
                cursor = context!!.contentResolver.query(
                    collection, projection, selection, selectionArgs, null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    // 存在同名文件，取第一个uri
                    uri = ContentUris.withAppendedId(collection, cursor.getLong(0))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closing happens in finally, so the cursor is released even when the query
                // throws. The variable is reused by the fallback query below.
                if (cursor != null) cursor.close()
            }

            // 不存在则插入
            val contentValues = ContentValues()
            // 此时uri不存在对应的媒体库文件记录
            if (uri == null) {
                try {
                    // Each branch puts the same four columns (name, MIME type, DATE_TAKEN = now,
                    // relative path), but into the constant of its own media collection. The
                    // returned URI therefore belongs to that collection, while the lookup above
                    // searched the Downloads collection only.
                    if (dirType == Environment.DIRECTORY_PICTURES) {
                        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                        contentValues.put(
                            MediaStore.Images.Media.DATE_TAKEN,
                            System.currentTimeMillis()
                        )
                        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, createPath)
                        uri = DownloadManager.getInstance().config.context!!.contentResolver
                            .insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                    } else if (dirType == Environment.DIRECTORY_MOVIES) {
                        contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
                        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                        contentValues.put(
                            MediaStore.Video.Media.DATE_TAKEN,
                            System.currentTimeMillis()
                        )
                        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, createPath)
                        uri = DownloadManager.getInstance().config.context!!.contentResolver
                            .insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                    } else if (dirType == Environment.DIRECTORY_MUSIC) {
                        contentValues.put(MediaStore.Audio.Media.MIME_TYPE, mimeType)
                        contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
                        contentValues.put(
                            MediaStore.Audio.Media.DATE_TAKEN,
                            System.currentTimeMillis()
                        )
                        contentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, createPath)
                        uri = DownloadManager.getInstance().config.context!!.contentResolver
                            .insert(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )

                    } else {
                        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                        contentValues.put(MediaStore.Downloads.MIME_TYPE, mimeType)
                        contentValues.put(
                            MediaStore.Downloads.DATE_TAKEN,
                            System.currentTimeMillis()
                        )
                        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, createPath)
                        uri = DownloadManager.getInstance().config.context!!.contentResolver
                            .insert(
                                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 如果uri仍然是null
            if (uri == null) {
                // Last attempt: it matches on display name only, in any folder, and deletes the
                // first such row. It then re-inserts into Downloads using whatever contentValues
                // the insert step above filled in.
                try {
                    // 查询同名旧文件，删除并重新insert数据
                    val externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    val selectionName = "_display_name=?"
                    val selectionNameArgs = arrayOf(fileName)
                    cursor =
                        DownloadManager.getInstance().config.context!!.contentResolver.query(
                            externalUri,
                            projection, selectionName, selectionNameArgs, null
                        )
                    // Only the first matching row is deleted. If no row matches, uri stays null
                    // and null is returned.
                    if (cursor != null && cursor.moveToFirst()) {
                        // 存在同名文件，取第一个uri
                        val existingUri = ContentUris.withAppendedId(externalUri, cursor.getLong(0))
                        // 同时删除该uri对应的记录
                        DownloadManager.getInstance().config.context!!
                            .contentResolver.delete(existingUri, null, null)
                        // 重新插入
                        uri = DownloadManager.getInstance().config.context!!
                            .contentResolver.insert(externalUri, contentValues)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (cursor != null) cursor.close()
                }
            }
            return uri
        }

        /**
         * Wraps the name in backticks so that SQL treats it as one quoted identifier. Example:
         * ("video", "INSERT") gives "`room_table_modification_trigger_video_INSERT`".
         */
        @JvmStatic
        fun createTriggerName(entityTableName: String, triggerType: String): String {
            return "`" + "room_table_modification_trigger_" + entityTableName + "_" +
                    triggerType + "`"
        }

        /**
         * 解析header
         */
        @JvmStatic
        fun parseHeaders(item: VideoTaskItem?): HashMap<String, String>? {
            // Stays null when item is null, its header is empty, or the header is not a valid JSON
            // object. A failed parse is printed, not thrown.
            var headers: HashMap<String, String>? = null
            if (item != null && !TextUtils.isEmpty(item.header)) {
                try {
                    val jsonObject = JSONObject(item.header)
                    headers = HashMap()
                    val it = jsonObject.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        // getString also turns non-string JSON values into text, so {"Range":5}
                        // yields "5". A repeated key keeps its last value.
                        headers[key] = jsonObject.getString(key)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return headers
        }

        /**
         * Picks the largest unit of 1024 that fits and prints two decimals. Examples: 1536 gives
         * "1.50KB", 1572864 gives "1.50MB", 512 gives "512B", and 0 or a negative size gives "0B".
         * Any exception gives "".
         */
        @JvmStatic
        fun formatFileSize(size: Long): String {
            try {
                var fileSizeString = ""
                // The ".00" pattern always prints two fraction digits. Divisions are done in
                // double, so 1536/1024 = 1.5 is not truncated.
                val df = DecimalFormat("###.00")
                if (size >= 1024 * 1024 * 1024L) {
                    fileSizeString = df.format(size / (1024 * 1024 * 1024.toDouble())) + "GB"
                } else if (size >= 1024 * 1024) {
                    fileSizeString = df.format(size / (1024 * 1024.toDouble())) + "MB"
                } else if (size >= 1024) {
                    fileSizeString = df.format(size / 1024.toDouble()) + "KB"
                } else if (size < 1024) {
                    if (size <= 0) {
                        fileSizeString = "0B"
                    } else {
                        fileSizeString = size.toInt().toString() + "B"
                    }
                }
                return fileSizeString
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Takes the larger of the app's display-metrics width and the display's real width. A
         * caller therefore gets the physical width even when a navigation bar sits beside the app
         * window.
         */
        @JvmStatic
        fun getFullScreenWidth(context: Context): Int {
            val widthPixels = context.resources.displayMetrics.widthPixels
            // Full physical width, including any navigation bar beside the usable area.
            val realSize = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                .getRealSize(realSize)
            return Math.max(widthPixels, realSize.x)
        }


        /**
         * The edge band is 40 dp converted to pixels; at density 2.75 that is 110 px. Raw screen
         * coordinates are tested against all four sides. The right limit uses the full physical
         * width, and the bottom limit adds the navigation bar height to the metrics height.
         */
        @JvmStatic
        fun isTouchInEdge(context: Context, event: MotionEvent): Boolean {
            val EDGE_SLOP: Int = dpToPx(context, 40f)
            return event.rawX < EDGE_SLOP ||
                    event.rawX > getFullScreenWidth(context) - EDGE_SLOP ||
                    event.rawY < EDGE_SLOP ||
                    event.rawY > context.resources.displayMetrics.heightPixels + getNavigationBarHeight(
                context
            ) - EDGE_SLOP
        }

        // 判断当前网络是否可用
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            // A missing ConnectivityManager or a null active network both give false. It answers
            // only whether some active network reports connected, not whether it reaches the
            // internet.
            val cm =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val ni = cm?.activeNetworkInfo
            return ni != null && ni.isConnected
        }

        /**
         * 检查Activity是否有效，即没有被关闭也没有在关闭的过程中
         */
        /**
         * Shows text as a toast once the toast before it has had its time on screen.
         */
        @JvmStatic
        fun postDelayedMessage(activity: Activity, text: String?) {
            // The delayed action is posted to the decor view's handler and so runs on the UI
            // thread. It calls showToast from the app.util2 AppUtils, which is why the name is
            // fully qualified.
            activity.window.decorView.postDelayed({ app.util2.AppUtils.showToast(text) }, 2000)
        }

        /**
         * Null gives false. An activity counts as alive only while it is neither finishing nor
         * destroyed.
         */
        @JvmStatic
        fun isActivityAlive(activity: Activity?): Boolean {
            if (activity == null) {
                return false
            }
            return !activity.isFinishing && !activity.isDestroyed
        }

        // Portrait (requested orientation 1): the player's bars clear their cutout padding.
        @JvmStatic
        fun isUnitDirection(orientation: Int): Boolean = orientation == 1

        //获取系统当前时间
        @JvmStatic
        fun getCurrentTime(): String {
            // Uses a 24-hour, zero-padded pattern in the default locale, e.g. "09:05" or "21:30".
            // A new formatter is built per call.
            val df = SimpleDateFormat("HH:mm", Locale.getDefault())
            return df.format(Date())
        }

        /**
         * Turns milliseconds into m:ss text. Zero, negative values and anything of a full day or
         * more give "00:00". Example: 3725000 gives 3725 s, which is 1 h 2 min 5 s, printed as
         * "1:02:05". 90000 gives "01:30", with the hour omitted.
         */
        @JvmStatic
        fun formatDuration(i: Long): String {
            if (i <= 0 || i >= 24 * 60 * 60 * 1000) {
                return "00:00"
            }
            val totalSeconds: Long = i / 1000
            val seconds: Long = totalSeconds % 60
            val minutes: Long = totalSeconds / 60 % 60
            val hours: Long = totalSeconds / 3600
            val stringBuilder: StringBuilder = java.lang.StringBuilder()
            // The Formatter writes into stringBuilder. Because each path formats exactly once,
            // toString returns only that one result.
            val mFormatter: Formatter = Formatter(stringBuilder, Locale.getDefault())

            return if (hours > 0) mFormatter.format(
                "%d:%02d:%02d", hours, minutes, seconds
            ).toString() else mFormatter.format("%02d:%02d", minutes, seconds)
                .toString()
        }

        /**
         * Calendars come from i_mzpr9.i_rm9pz() for the current time and from
         * i_mzpr9.i_rzmp9(null), which is then set to the timestamp. Only the YEAR fields are
         * compared, so a date in the current year drops the year from the output.
         */
        @JvmStatic
        fun formatDate(timestamp: Long): String {
            val now: Calendar = i_mzpr9.i_rm9pz()
            val date: Calendar = i_mzpr9.i_rzmp9(null)
            date.setTimeInMillis(timestamp)
            return if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
                // 今年：显示月日（如"Aug 15"）
                formatMonthDay(timestamp, Locale.getDefault())
            } else {
                // 非今年：显示年月日（如"Aug 15, 2023"）
                formatDateWithYear(timestamp, Locale.getDefault())
            }
        }

        // 格式化年月日（如"Aug 15, 2023"）
        @JvmStatic
        fun formatDateWithYear(timestamp: Long, locale: Locale): String {
            return i_mzpr9.i_rmz9p("yMMMd", locale).format(Date(timestamp))
        }

        // 格式化月日（如"Aug 15"）
        @JvmStatic
        fun formatMonthDay(timestamp: Long, locale: Locale): String {
            return i_mzpr9.i_rmz9p("MMMd", locale).format(Date(timestamp))
        }

        /**
         * 格式化起始和结束日期
         * @param startTimestamp 起始时间戳（毫秒），可为null
         * @param endTimestamp 结束时间戳（毫秒），可为null
         * @return 格式化后的起始和结束日期对
         */
        @JvmStatic
        fun formatDateRange(
            startTimestamp: Long?,
            endTimestamp: Long?,
        ): TextPair {
            // 处理空值情况
            if (startTimestamp == null && endTimestamp == null) {
                return TextPair(
                    null,
                    null
                )
            }
            // With one side null, the other side goes through formatDate, so it is compared with
            // the current year on its own. The null side stays null in the pair.
            if (startTimestamp == null) {
                return TextPair(
                    null,
                    formatDate(endTimestamp!!)
                )
            }
            if (endTimestamp == null) {
                return TextPair(
                    formatDate(startTimestamp),
                    null
                )
            }

            // 获取当前年份
            val currentYear = i_mzpr9.i_rm9pz()
                .get(Calendar.YEAR)

            // 转换为Calendar对象
            val startCal: Calendar = i_mzpr9.i_rzmp9(null)
            // Both ends now exist. If their years differ, both show the year. If they share the
            // current year, both show month and day only. If they share another year, the end
            // alone carries the year: 2022 to 2022, formatted in 2024, gives "Mar 3" and "Apr 9,
            // 2022".
            startCal.timeInMillis = startTimestamp
            val endCal: Calendar = i_mzpr9.i_rzmp9(null)
            endCal.timeInMillis = endTimestamp

            // 判断年份是否跨年
            val startYear = startCal.get(Calendar.YEAR)
            val endYear = endCal.get(Calendar.YEAR)

            // 处理不同年份情况
            if (startYear != endYear) {
                // 都显示完整年月日
                return TextPair(
                    formatDateWithYear(startTimestamp, Locale.getDefault()),
                    formatDateWithYear(endTimestamp, Locale.getDefault())
                )
            }

            // 同年情况
            return if (startYear == currentYear) {
                // 同年且都是今年：都显示月日
                TextPair(
                    formatMonthDay(startTimestamp, Locale.getDefault()),
                    formatMonthDay(endTimestamp, Locale.getDefault())
                )
            } else {
                // 同年但非今年：起始显示月日，结束显示年月日
                TextPair(
                    formatMonthDay(startTimestamp, Locale.getDefault()),
                    formatDateWithYear(endTimestamp, Locale.getDefault())
                )
            }
        }

        /**
         * dp转换成px
         *
         * @param context 上下文
         * @param dpValue 需要转化的dp值
         * @return px值
         */
        @JvmStatic
        fun dpToPx(context: Context, dpValue: Float): Int {
            // Multiplies by the display density, then truncates toward zero. 40 dp at density
            // 2.625 gives 105.0, which becomes 105, and 10.5 dp at density 1.5 gives 15.75, which
            // becomes 15.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.resources.displayMetrics
            ).toInt()
        }

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            // getSize excludes system decorations while getRealSize does not. When the two agree,
            // no bar takes up space and the result is 0.
            val bottomBarDisplay =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val point1 = Point()
            val point2 = Point()
            bottomBarDisplay.getSize(point1)
            bottomBarDisplay.getRealSize(point2)
            return if (point2.x == point1.x && point2.y == point1.y) 0 else {
                val resources = context.resources
                // The height comes from the framework dimen named "navigation_bar_height" in the
                // "android" package. It is read as whole pixels.
                val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                resources.getDimensionPixelSize(id)
            }
        }

        /**
         * 生成下载文件名：依次取文件名、文件hash、url的md5
         */
        @JvmStatic
        fun buildFileName(item: VideoTaskItem, extra: String?, withSuffix: Boolean): String {
            // The name source falls back from the item's fileName to its fileHash to an MD5 of the
            // url, taking the first that is not empty. An MD5 is always 32 hex characters.
            var fileName: String = if (!TextUtils.isEmpty(item.fileName)) {
                item.fileName
            } else if (!TextUtils.isEmpty(item.fileHash)) {
                item.fileHash
            } else {
                md5(item.url)
            }
            // The value "0" is treated like an empty name. A random UUID (36 characters) replaces
            // either one and is then cut to 35 by the next step.
            if (TextUtils.isEmpty(fileName) || "0" == fileName) {
                fileName = UUID.randomUUID().toString()
            }
            // 文件名最长35个字符
            if (!TextUtils.isEmpty(fileName) && fileName.length > 35) {
                // Names longer than 35 characters keep only their first 35. extra and the suffix
                // are appended after this cut, so the final name can be longer.
                fileName = fileName.substring(0, 35)
            }
            if (TextUtils.isEmpty(fileName) || "0" == fileName) {
                val random = Random()
                val builder = StringBuilder()
                for (i in 0 until 3) {
                    builder.append(
                        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[random.nextInt(62)]
                    )
                }
                fileName = builder.toString() + System.currentTimeMillis()
            }
            if (!TextUtils.isEmpty(extra)) {
                fileName = fileName + extra
            }
            if (withSuffix) {
                // The suffix is appended as stored, with no dot added, so ".mp4" gives "name.mp4".
                // An empty suffix gives "name.video".
                fileName = if (TextUtils.isEmpty(item.suffix)) {
                    fileName + ".video"
                } else {
                    fileName + item.suffix
                }
            }
            return fileName
        }

        @JvmStatic
        fun <T> getFuture(resolver: CallbackToFutureAdapter.Resolver<T>): ListenableFuture<T> {
            // The completer and its future reference each other before the resolver sees the
            // completer, whose tag is the resolver's class unless attachCompleter returns one; a
            // resolver that throws yields a failed future instead of an exception to the caller.
            return CallbackToFutureAdapter.getFuture(resolver)
        }

        /**
         * Returns 0 for granted and -1 for denied, the PackageManager values. A null permission
         * throws at once.
         */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String?): Int {
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            // API 33以下的通知权限按通知开关判断
            if (Build.VERSION.SDK_INT < 33 &&
                TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
            ) {
                return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else -1
            }
            // Checks the permission for this app's own process and uid.
            return context.checkPermission(
                permission,
                android.os.Process.myPid(),
                android.os.Process.myUid()
            )
        }

        /**
         * 递归构建字节串的前缀树，写入node
         */
        @JvmStatic
        fun buildTrie(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // Appends one node for the sorted range [fromIndex, toIndex) of byteStrings to node as
            // 4-byte ints, then its child nodes. nodeOffset is the node's position, counted in
            // ints, within the whole trie. indexes[i] is the result for byteStrings[i], and every
            // string must be at least byteStringOffset long. Example for "ab", "ac" at offset 0:
            // [-1, -1, 97, -4, 2, -1, 98, 99, i0, i1]. That is a scan node for 'a' pointing to the
            // select node at int 4.
            var start = fromIndex
            require(start < toIndex)
            for (i in start until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }
            var from = byteStrings[start]
            val to = byteStrings[toIndex - 1]
            var prefixIndex = -1
            // A string that ends exactly at this depth sorts first. Its index becomes the node's
            // prefix result and it leaves the range; prefixIndex stays -1 when no string ends
            // here.
            if (byteStringOffset == from.size) {
                prefixIndex = indexes[start]
                start++
                from = byteStrings[start]
            }
            if (from.get(byteStringOffset) != to.get(byteStringOffset)) {
                // 多个分支：按当前字节分组
                var selectChoiceCount = 1
                for (i in start + 1 until toIndex) {
                    if (byteStrings[i - 1].get(byteStringOffset) != byteStrings[i].get(byteStringOffset)) {
                        selectChoiceCount++
                    }
                }
                // node.size / 4 is the int count already written. The children start after the two
                // header ints plus one byte int and one pointer int per choice.
                val childNodesOffset = node.size / 4 + nodeOffset + 2 + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in start until toIndex) {
                    val rangeByte = byteStrings[i].get(byteStringOffset)
                    if (i == start || rangeByte != byteStrings[i - 1].get(byteStringOffset)) {
                        // Bytes are stored masked to 0..255, so byte 0xE4 is stored as 228 and not
                        // as -28.
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = Buffer()
                var rangeStart = start
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart].get(byteStringOffset)
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i].get(byteStringOffset)) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A group with one string that ends right after this byte stores its index
                    // directly. Any other group gets a child node.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // Child positions are stored negated, which lets a reader tell a pointer
                        // (negative) from a result index (zero or more). The position is counted
                        // from the start of the trie.
                        node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                        buildTrie(
                            childNodesOffset, childNodes, byteStringOffset + 1,
                            byteStrings, rangeStart, rangeEnd, indexes
                        )
                    }
                    rangeStart = rangeEnd
                }
                node.writeAll(childNodes)
            } else {
                // 单一分支：扫描公共前缀
                val min = Math.min(from.size, to.size)
                // Counts the bytes shared by the first and last strings from this depth on.
                // Because the range is sorted, every string between them shares those bytes too.
                var scanByteCount = 0
                var i = byteStringOffset
                while (i < min && from.get(i) == to.get(i)) {
                    scanByteCount++
                    i++
                }
                // The scan node takes two header ints, scanByteCount byte ints and one final int,
                // so its child starts at that position.
                val childNodesOffset = node.size / 4 + nodeOffset + 2 + scanByteCount + 1L
                // A negative first int marks a scan node, and a positive one marks a select node
                // with that many choices.
                node.writeInt(-scanByteCount)
                node.writeInt(prefixIndex)
                val end = scanByteCount + byteStringOffset
                for (j in byteStringOffset until end) {
                    node.writeInt(from.get(j).toInt() and 0xff)
                }
                if (start + 1 == toIndex) {
                    // A single remaining string must end exactly where the scanned bytes end,
                    // otherwise check throws IllegalStateException.
                    check(end == byteStrings[start].size)
                    node.writeInt(indexes[start])
                } else {
                    val childNodes = Buffer()
                    // childNodes is still empty here, so the pointer is simply -childNodesOffset.
                    // The child is then built at that position and appended.
                    node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                    buildTrie(childNodesOffset, childNodes, end, byteStrings, start, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }

        /**
         * count serves only as a presence test: above 0 it returns start + step/2 (start 10, step
         * 20 gives 20), and otherwise start.
         */
        @JvmStatic
        fun halfStepOffset(start: Float, step: Float, count: Int): Float {
            if (count > 0) {
                return step / 2.0f + start
            }
            return start
        }

        @JvmStatic
        fun stepOffset(start: Float, step: Float, count: Int): Float {
            // Position of the last of count steps: count 4, step 20, start 10 gives 3*20 + 10 =
            // 70. A count of 0 or 1 gives start.
            return Math.max(0, count - 1) * step + start
        }

        /**
         * Returns a colour state list for resId, and caches only lists inflated from XML, per
         * (resources, theme) key. A cached entry is used only while the current configuration and
         * the theme hash (0 for a null theme) still match. Colour-int resources and failed
         * inflations go to ResourcesCompat on every call, without caching.
         */
        @JvmStatic
        fun getColorStateList(context: Context, resId: Int): ColorStateList? {
            val resources = context.resources
            val theme: Resources.Theme? = context.theme
            val key = ColorCacheKey(resources, theme)
            var result: ColorStateList? = null
            // 先查缓存，配置或主题不一致时移除缓存
            synchronized(ColorCache.lock) {
                // The lock covers every read and write of ColorCache.caches. Inflation below runs
                // outside it.
                val array = ColorCache.caches[key]
                if (array != null && array.size() > 0) {
                    val entry = array.get(resId)
                    if (entry != null) {
                        if (entry.configuration == resources.configuration &&
                            (theme == null && entry.themeHash == 0 ||
                                    theme != null && entry.themeHash == theme.hashCode())
                        ) {
                            result = entry.value
                        } else {
                            // A stale entry is dropped so that the code below inflates a fresh
                            // list for the new configuration or theme.
                            array.remove(resId)
                        }
                    }
                }
            }
            if (result == null) {
                // Each thread reuses its own TypedValue through the ThreadLocal, so concurrent
                // callers never share one instance.
                val threadLocal = ColorCache.tempTypedValue
                var value = threadLocal.get()
                if (value == null) {
                    value = TypedValue()
                    threadLocal.set(value)
                }
                resources.getValue(resId, value, true)
                var list: ColorStateList? = null
                val type = value.type
                // 不是颜色值时按xml解析
                if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                    // A type outside the colour-int range is read as an XML colour-state-list
                    // resource.
                    val xml: XmlResourceParser = resources.getXml(resId)
                    try {
                        // Any inflation error is swallowed. list stays null, and the value is
                        // fetched through ResourcesCompat instead.
                        list = ColorStateListInflaterCompat.createFromXml(resources, xml, theme)
                    } catch (e: Exception) {
                    }
                }
                if (list != null) {
                    // Two threads may inflate the same id at once. The later append for that id
                    // replaces the earlier entry.
                    synchronized(ColorCache.lock) {
                        val caches = ColorCache.caches
                        var array = caches[key]
                        if (array == null) {
                            array = SparseArray()
                            caches[key] = array
                        }
                        array.append(resId, ColorCacheEntry(list, key.resources.configuration, theme))
                        result = list
                    }
                } else {
                    // This path covers plain colour values and failed XML. Its result is not
                    // cached.
                    result = ResourcesCompat.getColorStateList(resources, resId, theme)
                }
            }
            return result
        }

        /**
         * Maps a byte count to level 1 to 5, using upper bounds of 2, 10, 50 and 100 MiB, each
         * exclusive. Example: 5 MiB gives 2, and exactly 100 MiB gives 5. Zero and negative sizes
         * give 1.
         */
        @JvmStatic
        fun getSizeLevel(fileSize: Long): Int {
            return if (fileSize < 2 * 1024 * 1024) {
                // 小于2MB
                1
            } else if (fileSize < 10 * 1024 * 1024) {
                // 小于10MB
                2
            } else if (fileSize < 50 * 1024 * 1024) {
                // 小于50MB
                3
            } else if (fileSize < 100 * 1024 * 1024) {
                // 小于100MB
                4
            } else {
                // 大于等于100MB
                5
            }
        }

        /**
         * Only the upper bound is checked. toIndex equal to size passes, and negative values are
         * not rejected here.
         */
        @JvmStatic
        fun checkRangeBounds(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Closes the arguments in order and skips nulls.
         */
        @JvmStatic
        fun closeAll(vararg closeables: Closeable?) {
            @Suppress("UNCHECKED_CAST")
            val array = closeables as Array<Closeable?>
            try {
                for (i in array.indices) {
                    array[i]?.close()
                }
            } catch (e: IOException) {
                // 关闭失败时不再关闭后续对象
                e.printStackTrace()
            } finally {
                // Every slot of the vararg array is cleared whether or not a close failed.
                for (i in array.indices) {
                    array[i] = null
                }
            }
        }

        /**
         * Any exception from close is caught and not reported. A null argument does nothing.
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

        /**
         * Hashes the UTF-8 bytes of s, the Kotlin default charset, and returns 32 lowercase hex
         * characters. Any failure from the digest is rethrown as IllegalStateException.
         */
        @JvmStatic
        fun md5(s: String): String {
            try {
                val m = MessageDigest.getInstance("MD5")
                m.update(s.toByteArray())
                val bytes: ByteArray = m.digest()
                val sb = StringBuilder()
                for (b in bytes) {
                    // For a Byte argument, "%02x" prints the unsigned value, so -1 becomes "ff"
                    // and each byte always takes exactly two characters.
                    sb.append(String.format("%02x", b))
                }
                return sb.toString()
            } catch (e: Exception) {
                throw IllegalStateException(e)
            }

        }


        /**
         * 从context及其包装链中查找Activity
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            // Follows baseContext through nested ContextWrappers until it finds an Activity. A
            // context chain that ends in neither gives null, as does a null argument.
            if (context == null) {
                return null
            } else if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }
            return null
        }

        /**
         * Calls findResourceByName on ResourceProvider by reflection and returns 0 for a null
         * result or any of the four caught reflection errors. Other exception types are not caught
         * and reach the caller.
         */
        @JvmStatic
        fun getResourceIdByName(resName: String?): Int {
            try {
                val mR = ResourceProvider::class.java

                val m = mR.getMethod("findResourceByName", String::class.java)

                // invoke with a null receiver only works for a static method.
                val resId = m.invoke(null, resName) as Int?

                return resId ?: 0
            } catch (e: ClassNotFoundException) {
                return 0
            } catch (e: NoSuchMethodException) {
                return 0
            } catch (e: IllegalAccessException) {
                return 0
            } catch (e: InvocationTargetException) {
                return 0
            }
        }

        /**
         * Same as halfStepOffset except that a count of 0 or less returns the caller's fallback
         * instead of start.
         */
        @JvmStatic
        fun centerOffset(count: Int, fallback: Float, start: Float, step: Float): Float {
            if (count > 0) {
                return step / 2.0f + start
            }
            return fallback
        }
    }

    /**
     * The open callbacks do nothing by default, so a subclass overrides only the ones it needs.
     */
    open fun onViewCaptured(view: View, pointerId: Int) {}

    open fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {}

    open fun onReset() {}

    /**
     * The defaults report no flags and a drag range of 0 for every view.
     */
    open fun getFlags(): Int {
        return 0
    }

    open fun getViewDragRange(view: View): Int {
        return 0
    }

    /**
     * Checks the buffer and then hands it to decodeData. Buffers marked decode-only return null
     * without calling decodeData.
     */
    open fun decode(inputBuffer: MetadataInputBuffer): Metadata? {
        val data = inputBuffer.data!!
        // The data must start at position 0 and be backed by an array with offset 0, otherwise
        // checkArgument throws IllegalArgumentException. A null data buffer throws on the !!
        // before this check.
        Assertions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return if (inputBuffer.isDecodeOnly) null else decodeData(inputBuffer, data)
    }

    abstract fun onDragStateChanged(state: Int)

    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)

    abstract fun onProviderChanged(provider: MediaRouteProvider, descriptor: ProviderDescriptor)

    abstract fun clampHorizontal(value: Int, view: View): Int

    abstract fun clampVertical(value: Int, view: View): Int

    /**
     * Receives the buffer's data after decode has checked it.
     */
    abstract fun decodeData(inputBuffer: MetadataInputBuffer, data: ByteBuffer): Metadata?

    abstract fun tryCaptureView(pointerId: Int, view: View): Boolean
}
