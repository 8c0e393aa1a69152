/*
 * Gathers unrelated roles behind one untyped target whose type depends on the method called: an
 * InputStream for the byte reads and skip, a DownloadRequest2 for addListValues, a MetadataBuilder
 * for scaleImage, a SerializerConfig for serialize, an ExpandedControllerActivity for
 * setThumbnail, a Session for the query and upload checks, an EventLogger for logEvent and a
 * CastAnalytics for onSuccess. Each method casts target without checking, so a mismatched target
 * throws ClassCastException. readInt builds on readUnsignedByte, isUploadDue on hasLastUploadTime,
 * and both upload checks read the time sendQueryEvent stores.
 */
package app.multi

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.model.ModelCache
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.google.android.gms.cast.internal.zzd
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.common.api.internal.i_m9prz_2
import com.google.android.gms.internal.cast.i_zrmp9_2
import com.google.android.gms.internal.cast.ir_9pmz_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.Locale
import java.util.UUID
import app.ui.list.SelectableAdapter
import app.util4.CacheUtils
import priretor.CacheDirProvider
import app.cast.CastAnalytics
import app.cast.ParcelableSerializer
import app.collect.DownloadRequest2
import app.collect.ValueValidator
import app.dialog.DialogCallback
import app.encoding.PayloadEncoding
import app.feature.CastFeatures
import app.rate.FeedbackListener
import app.net.AppHelper
import app.json.JsonStreamWriter
import app.json.SerializerConfig
import app.listener.SessionListener
import app.measure.EventBuilder
import app.measure.EventLogger
import app.measure.Flags
import app.measure.Session
import app.pause.PauseListener
import app.photo.MetadataBuilder
import app.player.callback.PlaybackListener
import app.reader.ByteSource
import app.reader.EndOfStreamException
import app.remote.DictionaryReadCall
import app.report.FeedbackReporter
import androidx.room.Room
import app.ui.tasks.TaskRunnable
import app.ffmpeg.SessionCache
import app.thumbnail.ThumbnailCallback
import app.util2.AppUtils
import app.transport.CastTransport
import yingshidaquan.non_market.R
import z.ju.ma.db.AppDatabase
import app.ui.activity.ContentActivity
import app.ui.activity.DetailActivity2
import app.ui.activity.FavoriteActivity
import app.widget.OnConfirmListener

/**
 * The roles of MultiDispatcher that implement library-internal or unserved APIs (Glide's header-parser stream reader, Guava's multimap builder, PhotoView scaling, Firebase JSON encoding, Cast
 * expanded-controller thumbnail, Firebase measurement session/upload/events, Cast analytics),
 * moved here verbatim; the feature-highlight gesture constructor is back in MultiDispatcher.
 */
class MultiDispatcherRoles(var target: Any?, val type: Int) : OnSuccessListener<Any>,
    ThumbnailCallback, ByteSource {

    /**
     * read() yields 0..255 or -1; -1 becomes EndOfStreamException, so callers never get a negative
     * value, and byte 0xFF gives 255.
     */
    override fun readUnsignedByte(): Short {
        val out = target as InputStream
        val nextByte: Int = out.read()
        if (nextByte == -1) {
            throw EndOfStreamException()
        }
        return nextByte.toShort()
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked; each pass fills bytes from
     * offset n for the count - n still missing. An end of stream after some bytes returns the
     * partial count, e.g. 4 of 10; an end before any byte throws, and count 0 returns 0 without
     * reading. bytes must hold at least count.
     */
    override fun readBytes(count: Int, bytes: ByteArray): Int {
        val out = target as InputStream
        var n = 0
        var read = 0
        var toRead = count
        while (toRead > 0) {
            read = out.read(bytes, n, count - n)
            if (read == -1) {
                break
            }
            n += read
            toRead -= read
        }
        if (n == 0 && read == -1) {
            throw EndOfStreamException()
        }
        return n
    }

    /**
     * Values under key are each checked by ValueValidator. An existing collection grows in place;
     * otherwise a new mutable list is stored only when values were given, so an empty call never
     * creates an entry.
     */
    fun addListValues(key: String, vararg values: Any?) {
        val list = values.asList()
        val request = target as DownloadRequest2
        // 尝试获取现有列表
        val existingList = request.get(key) as MutableCollection<Any?>?

        if (existingList != null) {
            // 列表已存在，直接添加元素
            list.forEach {
                // A failing check here leaves the values before it already added to the existing
                // collection.
                ValueValidator.check(key, it)
                existingList.add(it)
            }
        } else if (list.isNotEmpty()) {
            // 初始化新列表并添加校验后的元素
            val newList = list.map {
                ValueValidator.check(key, it)
                it
            }.toMutableList()
            request.put(key, newList)
        }
    }

    /**
     * Zooming in is allowed only below maxScale and zooming out only above minScale; with scale 3
     * and maxScale 3, 1.2 is ignored while 0.8 is applied if 3 exceeds minScale. The bounds are
     * checked before the step, so one step can pass beyond them.
     */
    fun scaleImage(scaleFactor: Float, x: Float, y: Float) {
        val visibility = target as MetadataBuilder
        if (visibility.getScale() < visibility.maxScale || scaleFactor < 1.0f) {
            if (visibility.getScale() > visibility.minScale || scaleFactor > 1.0f) {
                val matrix = visibility.matrix
                matrix.postScale(scaleFactor, scaleFactor, x, y)
                visibility.applyChanges()
            }
        }
    }

    /**
     * Returns whatever text reached the StringWriter; an IOException ends the write early and the
     * text written so far is returned.
     */
    fun serialize(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = target as SerializerConfig
            val jsonWriter = JsonStreamWriter(
                stringWriter,
                config.indent,
                config.lenient,
                config.serializeNulls,
                config.htmlSafe
            )
            jsonWriter.write(value)
            jsonWriter.finish()
            // finish alone may leave text buffered in the writer's output, so the flush makes it
            // reach the StringWriter before toString.
            jsonWriter.out.flush()
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * A null thumbnail changes nothing; otherwise the loading view is hidden and the image view
     * shown with the bitmap, each only where the activity has that view.
     */
    override fun setThumbnail(thumbnail: Bitmap?) {
        if (thumbnail != null) {
            val host = target as ExpandedControllerActivity
            val loadingView = host.i_pmz9r
            if (loadingView != null) {
                loadingView.visibility = View.GONE
            }
            val imageView = host.i_pmzr9
            if (imageView != null) {
                var visibility = View.VISIBLE
                imageView.visibility = visibility
                imageView.setImageBitmap(thumbnail)
            }
        }
    }

    /** Reads two bytes as a big-endian unsigned 16-bit value. */
    override fun readInt(): Int {
        // The first byte is the high one: 0x01 then 0x02 gives 258.
        return readUnsignedByte().toInt().shl(8)
            .or(readUnsignedByte().toInt())
    }

    /**
     * A non-empty bundle becomes a relative uri with path2, or auto when path2 is empty, as path
     * and one query parameter per key, so {q=x} under search gives search?q=x; an empty bundle
     * stores nothing.
     */
    fun sendQueryEvent(params: Bundle, path2: String) {
        val session = target as Session
        val worker = session.worker
        // The worker must be initialized and ready before the paused check, which happens even
        // when nothing is stored.
        Session.checkInitialized(worker)
        worker.ensureReady()
        if (!session.isPaused()) {
            var queryString: String? = null
            if (!params.isEmpty) {
                var path = path2
                if (path2.isEmpty()) {
                    path = "auto"
                }
                val builder = Uri.Builder().path(path)
                for (next in params.keySet()) {
                    val current = params.getString(next)
                    builder.appendQueryParameter(next, current)
                }
                queryString = builder.build().toString()
            }
            if (!TextUtils.isEmpty(queryString)) {
                val uploader = session.uploader
                Session.checkActive(uploader)
                // The query and the current time are stored together; hasLastUploadTime and
                // isUploadDue read that time.
                uploader.lastQuery.set(queryString)

                Session.checkActive(uploader)
                uploader.lastUpload.set(System.currentTimeMillis())
            }
        }
    }

    /**
     * currentState - 1 picks one of eight EventBuilders: 0 default, 1 first, second or third by
     * fromStart then z, 3 fourth, 4 fifth, sixth or seventh the same way, anything else, 2
     * included, the eighth. currentState 5 with fromStart false and z true gives seventhTarget.
     */
    fun logEvent(currentState: Int, mode: String, args: List<Any?>, fromStart: Boolean, z: Boolean) {
        val logger = target as EventLogger
        val obj = (logger.target as Session).table
        Session.checkInitialized(obj)
        val value: EventBuilder
        when (currentState - 1) {
            0 -> {
                value = obj.defaultTarget
            }
            1 -> {
                value = when {
                    fromStart -> obj.firstTarget
                    !z -> obj.secondTarget
                    else -> obj.thirdTarget
                }
            }
            3 -> {
                value = obj.fourthTarget
            }
            4 -> {
                value = when {
                    fromStart -> obj.fifthTarget
                    !z -> obj.sixthTarget
                    else -> obj.seventhTarget
                }
            }
            else -> {
                value = obj.eighthTarget
            }
        }
        // The argument count picks the record overload: one or two args go before mode, three come
        // after it, and none or more than three record mode alone, dropping the args.
        when (args.size) {
            1 -> value.record(args[0], mode)
            2 -> value.record(args[0], mode, args[1])
            3 -> value.record(mode, args[0], args[1], args[2])
            else -> value.record(mode)
        }
    }

    /**
     * Whether an upload is due: an upload time was recorded and the configured interval has passed since.
     */
    fun isUploadDue(): Boolean {
        // The gap must strictly exceed the configured interval; an upload 10000 ms ago against a
        // 3600000 ms interval gives false.
        if (!hasLastUploadTime()) {
            return false
        } else {
            val session = target as Session
            val curTimeInMs = System.currentTimeMillis()
            val uploader = session.uploader
            Session.checkActive(uploader)
            val elapsedMs = curTimeInMs - uploader.lastUpload.get()
            val uploadInterval = Flags.UPLOAD_INTERVAL
            return elapsedMs > session.settings.getLong(null, uploadInterval)
        }
    }

    /** @return whether an upload time has been recorded
     */
    fun hasLastUploadTime(): Boolean {
        val uploader = (target as Session).uploader
        Session.checkActive(uploader)
        // A stored time of 0 or below counts as none recorded.
        return uploader.lastUpload.get() > 0L
    }

    /**
     * obj must be the Cast flags Bundle. Session analytics also need an active session on the
     * CastAnalytics; with neither flag on, nothing is set up.
     */
    override fun onSuccess(obj: Any?) {
        val cast = target as CastAnalytics
        val bundle2 = obj as Bundle
        val sessionAnalyticsEnabled: Boolean =
            bundle2.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") && cast.session != null
        val featureUsageAnalyticsEnabled =
            bundle2.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED")
        if (sessionAnalyticsEnabled || featureUsageAnalyticsEnabled) {
            val packageName = cast.context.packageName
            val localeRoot = Locale.ROOT
            val packageName2 =
                com.ironsource.i_rmz9p_2.i_r9zmp(cast.context.packageName, ".client_cast_analytics_data")
            // The prefs file name is the package name joined with the suffix by i_r9zmp; mode 0 is
            // MODE_PRIVATE.
            cast.prefs = cast.context.applicationContext.getSharedPreferences(packageName2, 0)
            // TransportRuntime must be initialized before getInstance; the logger then sends
            // CAST_SENDER_SDK events encoded as proto under the bundle's upload mode.
            TransportRuntime.initialize(cast.context)
            val build = TransportRuntime.getInstance().newFactory(CastTransport.DESTINATION)
            val payloadTransformer = ParcelableSerializer.INSTANCE
            val eventTransportByName = build.i_rmzp9("CAST_SENDER_SDK", PayloadEncoding("proto"), payloadTransformer)
            val uploadMode = bundle2.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE")
            val sharedPrefs = cast.prefs
            cast.logger = i_m9prz_2(sharedPrefs, eventTransportByName, uploadMode)
            if (sessionAnalyticsEnabled) {
                val context = cast.context
                val castClient = zzd(context)
                val dictionaryNames = arrayOf(
                    "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                    "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"
                )
                // Reads the two Cast dictionaries through a call gated on the DICTIONARY feature,
                // with auto-resolution of a missing feature off; the resulting Bundle goes to a
                // SessionListener built with 13.
                val builder = TaskApiCall.builder<Api.AnyClient, Bundle>()
                builder.run(DictionaryReadCall(castClient, dictionaryNames))
                builder.setFeatures(CastFeatures.DICTIONARY)
                builder.setAutoResolveMissingFeatures(false)
                val task = castClient.doRead(builder.build())
                val sessionListener: SessionListener = SessionListener(cast, 13)
                task.addOnSuccessListener(sessionListener)
            }

            if (featureUsageAnalyticsEnabled) {
                val sharedPrefs2 = cast.prefs
                val eventUploader2 = cast.logger
                // The class-level lock makes concurrent callbacks create the ir_9pmz_2 instance
                // once; later callbacks keep the first instance with its prefs, logger and package
                // name.
                synchronized(ir_9pmz_2::class.java) {
                    if (ir_9pmz_2.i_rz9mp == null) {
                        ir_9pmz_2.i_rz9mp = ir_9pmz_2(sharedPrefs2, eventUploader2, packageName)
                    }
                }
                ir_9pmz_2.i_rmzp9(i_zrmp9_2.CAST_CONTEXT)
            }
        }
    }

    /**
     * A negative count returns 0. skip may return 0 before the end, so a single read() then
     * probes: -1 ends early, else one byte is consumed. The result is the count actually skipped,
     * e.g. 40 when 100 is requested with 40 bytes left.
     */
    override fun skip(count: Long): Long {
        if (count < 0L) {
            return 0L
        }
        var toSkip = count
        while (toSkip > 0L) {
            val inputStream = target as InputStream
            val skipped = inputStream.skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else {
                val b = inputStream.read()
                if (b == -1) {
                    break
                }
                toSkip--
            }
        }
        return count - toSkip
    }
}
