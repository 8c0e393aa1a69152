/*
 * Gathers Android compatibility helpers: setting and reading view alpha, forcing view visibility
 * bits through reflection, loading themed drawables with fallbacks, tinting bitmaps, hiding the
 * keyboard, replacing spans, turning ids and codes into readable names, formatting durations and
 * starting HTTP request builders. The instance methods and the static helpers share mutable flags
 * and cached reflection fields held in the companion object. When a method, field or class is
 * found missing once, a flag is cleared or a cached field stays null, and later calls take the
 * fallback path for the life of the process.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.R
import okhttp3.Request
import app.holder.TypedHolder
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

/**
 * 各类兼容辅助方法
 */
abstract class i_rmpz9_2 {

    /**
     * 设置 View 透明度
     */
    open fun i_r9mpz(view: View, alpha: Float) {
        // When transitionAlpha is missing on the running platform, the catch clears the shared
        // flag, so this setter and the getter below go straight to plain alpha on every later
        // call.
        if (i_rzpm9) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                i_rzpm9 = false
            }
        }
        view.alpha = alpha
    }

    /**
     * 通过反射直接设置 View 的可见性标志位
     */
    open fun i_r9zmp(view: View, visibility: Int) {
        // Mask of the two visibility bits in the view's flag word; the write below clears these
        // bits and ORs in the requested value, so flags 0x0D with visibility 0x04 become 0x05.
        val mVISIBILITY_MASK = 0x0000000C
        // The field lookup runs at most once: the done flag is set even when the field is not
        // found, and after that the cached field stays null and the method does nothing.
        if (!i_rz9mp) {
            try {
                i_rzp9m = View::class.java.getDeclaredField("mViewFlags")
                i_rzp9m!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // ignore
            }
            i_rz9mp = true
        }
        // 强制修改可见的"标志位"
        // 针对 View 源码中的 VISIBILITY_MASK 属性
        if (i_rzp9m != null) {
            try {
                // Reads and writes the field directly instead of going through any View setter.
                val viewFlags = i_rzp9m!!.getInt(view)
                i_rzp9m!!.setInt(
                    view,
                    viewFlags and mVISIBILITY_MASK.inv() or visibility
                )
            } catch (e: IllegalAccessException) {

                // ignore
            }
        }
    }

    /**
     * 获取 View 透明度
     */
    open fun i_rp9zm(view: View): Float {
        // Shares its flag with the setter, so a failure in either one sends both to plain alpha
        // from then on.
        if (i_rzpm9) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                i_rzpm9 = false
            }
        }
        return view.alpha
    }

    companion object {
        /**
         * 调用静态方法
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun i_r9zpm(
            c: Class<*>?,
            method: String?,
            vararg params: TypedHolder<*>
        ): Any? {
            // Parameter types and arguments are built position by position from the holders, so
            // the holder order must match the target method's signature; with no holders a
            // no-argument method is looked up.
            val types = arrayOfNulls<Class<*>>(
                params.size
            )
            val objects =
                arrayOfNulls<Any>(params.size)
            var i = 0
            val len = params.size
            while (i < len) {
                types[i] = params[i].type as Class<*>
                objects[i] = params[i].extra
                i++
            }
            // getDeclaredMethod finds only methods declared on this class itself, not inherited
            // ones, and invoking with a null receiver works only for static methods; lookup and
            // call failures propagate as the declared exceptions.
            val getMethod = c!!.getDeclaredMethod(method, *types)
            return getMethod.invoke(null, *objects)
        }


        @JvmStatic
        fun i_r9mzp(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
            var c: Context = context
            // With a theme given, the context is wrapped so theme attributes in the drawable
            // resolve against that theme instead of the context's own.
            if (theme != null) {
                val wrapper = ContextThemeWrapper(c, theme)
                c = wrapper
            }
            return AppCompatResources.getDrawable(c, id)
        }

        /**
         * 着色 Bitmap
         *
         * @param bitmap 位图
         * @param color  颜色
         * @return Bitmap
         */
        @JvmStatic
        fun i_rm9zp(bitmap: Bitmap, color: Int): Bitmap {
            // Works on a mutable copy, leaving the input bitmap untouched.
            val tintBitmap = bitmap.copy(bitmap.getConfig(), true)
            val canvas = Canvas(tintBitmap!!)
            val paint = Paint()
            // With an opaque color, SRC_ATOP swaps each pixel's color for that color while keeping
            // the pixel's alpha, so drawn over the copy the opaque areas take the color and
            // transparent areas stay transparent.
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return tintBitmap
        }

        /**
         * 隐藏键盘
         *
         * @param   activity 当前 Activity
         */
        @JvmStatic
        fun i_rmp9z(activity: Activity?) {
            // A null activity is a no-op.
            if (activity == null) return
            val view = activity.window.decorView.rootView
            try {
                // The root view's window token picks the window whose keyboard is hidden; any
                // exception here is printed and swallowed rather than thrown.
                val inputManager = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputManager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 在给定范围内替换同类型的 Span
         */
        @JvmStatic
        fun i_rmz9p(
            spannable: SpannableStringBuilder, span: Any,
            start: Int, end: Int
        ) {
            // getSpans matches the span's class and its subclasses within the range.
            val spans: Array<Any> = spannable.getSpans(start, end, span.javaClass)
            for (preExistingSpan: Any in spans) {
                // Only spans with exactly this start, end and exclusive-exclusive flag are
                // removed; same-class spans that overlap, cover another range or use other flags
                // remain. For example, an existing span over 2..5 survives a call with 2..6.
                if (spannable.getSpanStart(preExistingSpan) == start && spannable.getSpanEnd(preExistingSpan) == end && spannable.getSpanFlags(
                        preExistingSpan
                    ) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    spannable.removeSpan(preExistingSpan)
                }
            }
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun i_rp9mz(context: Context?, actionId: Int): Drawable? {
            val value = TypedValue()
            // A theme without the icons attribute yields null. Passing false keeps the attribute's
            // raw reference, which is then used as the style whose styleable holds the icons.
            if (!context!!.theme.resolveAttribute(
                    R.attr.playbackControlsActionIcons,
                    value, false
                )
            ) {
                return null
            }
            val a = context.theme.obtainStyledAttributes(
                value.data,
                R.styleable.lbPlaybackControlsActionIcons
            )
            // actionId is an index into the styleable array, not a resource id; the typed array is
            // recycled after reading and before the drawable is returned.
            val drawable = a.getDrawable(actionId)
            a.recycle()
            return drawable
        }

        @JvmStatic
        fun i_rpm9z(view: View): String {
            try {
                // Any lookup failure, such as a view with no id, gives UNKNOWN instead of
                // throwing.
                return view.context.resources.getResourceEntryName(
                    view.id
                )
            } catch (e: Exception) {
            }
            return "UNKNOWN"
        }

        /**
         * 返回资源 ID 对应的名称。
         *
         * @param context 上下文对象
         * @param id      待解析的资源id
         */
        @JvmStatic
        fun i_rpmz9(context: Context, id: Int): String {
            return try {
                // View.NO_ID skips the lookup; for any other id whose lookup fails, the id and a
                // question mark are handed to another helper, and its result is returned.
                if (id != View.NO_ID) context.resources.getResourceEntryName(id) else "UNKNOWN"
            } catch (e: Exception) {
                android.support.v4.media.i_rmzp9_2.i_rzpm9(id, "?")
            }
        }

        /**
         * 把这个状态代码转换为一个字符串
         */
        @JvmStatic
        fun i_rpz9m(code: Int): String {
            // Codes not listed, such as 1, 9, 11 or 12, fall to the last branch; for example 7
            // gives NETWORK_ERROR and 1 gives unknown status code: 1.
            return when (code) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> "unknown status code: $code"
            }
        }

        @JvmStatic
        fun i_rpzm9(layoutId: Int, layout: MotionLayout): String {
            // Only -1 is special-cased; unlike the name helpers above, a failed lookup for any
            // other id throws.
            if (layoutId == -1) {
                return "UNDEFINED"
            }
            return layout.getContext().getResources().getResourceEntryName(layoutId)
        }

        @JvmStatic
        fun i_rz9mp() {
            val e = Throwable()
            val element = e.stackTrace[1]
            val className = element.fileName
            val lineNumber = element.lineNumber
            val methodName = element.methodName
        }

        @JvmStatic
        fun i_rz9pm() {
            val e = Throwable()
            val element = e.stackTrace[1]
            val className = element.fileName
            val lineNumber = element.lineNumber
        }

        /**
         * 把纳秒时长格式化为 s、ms 或 µs，右对齐到 6 个字符
         */
        @JvmStatic
        fun i_rzm9p(duration: Long): String {
            // Branches are tried from the negative end upward, and each adds half a unit before
            // integer division so results round to the nearest unit, with negative values
            // subtracting it instead. Thresholds sit at 999,500 so values that would round to 1000
            // of a unit move up: 999,499 ns gives 999 µs, while 999,500 ns gives 1 ms.
            val formatted = when {
                duration <= -999500000L ->
                    android.support.v4.media.i_rmzp9_2.i_r9mzp(StringBuilder(), (duration - 500000000) / 1000000000, " s ")
                duration <= -999500L ->
                    android.support.v4.media.i_rmzp9_2.i_r9mzp(StringBuilder(), (duration - 500000) / 1000000, " ms")
                // Zero lands here and yields 0, since -500 / 1000 truncates to 0.
                duration <= 0L ->
                    android.support.v4.media.i_rmzp9_2.i_r9mzp(StringBuilder(), (duration - 500) / 1000, " \u00b5s")
                duration < 999500L ->
                    android.support.v4.media.i_rmzp9_2.i_r9mzp(StringBuilder(), (duration + 500) / 1000, " \u00b5s")
                duration < 999500000L ->
                    android.support.v4.media.i_rmzp9_2.i_r9mzp(StringBuilder(), (duration + 500000) / 1000000, " ms")
                else ->
                    android.support.v4.media.i_rmzp9_2.i_r9mzp(StringBuilder(), (duration + 500000000) / 1000000000, " s ")
            }
            // %6s pads the result on the left to at least six characters and never truncates
            // longer text.
            return String.format("%6s", formatted)
        }

        /**
         * 构建请求
         */
        @JvmStatic
        fun i_rzmp9(
            url: String?,
            headers: HashMap<String, String>?,
            head: Boolean
        ): Request.Builder {
            val request: Request.Builder
            // A HEAD request is set with a null body; otherwise the builder keeps OkHttp's default
            // GET. A null url throws from the non-null assertion.
            if (head) {
                request = Request.Builder()
                request.url(url!!)
                request.method("HEAD", null)
            } else {
                request =
                    Request.Builder()
                request.url(url!!)
            }

            // 添加请求头
            if (null != headers) {
                for ((name, value) in headers) {
                    // header replaces any value already set under the same name, so each map entry
                    // ends up as one header.
                    request.header(name, value)
                }
            }
            // The builder is returned unbuilt so callers can add to it before building.
            return request
        }

        /**
         * Get the default highlight color for the play/pause button.
         */
        @JvmStatic
        fun i_rzp9m(context: Context): Int {
            val outValue = TypedValue()
            // Resolving references puts the final color in data; when the theme lacks the
            // attribute, a fixed color resource is used instead.
            val got = context.theme.resolveAttribute(
                R.attr.playbackControlsIconHighlightColor,
                outValue, true
            )
            return if (got) {
                outValue.data
            } else context.resources.getColor(R.color.lb_playback_icon_highlight_no_theme)
        }

        /**
         * 尝试获取 Drawable 对象。
         */
        @JvmStatic
        fun i_rzpm9(
            parent: Context, context: Context, id: Int,
            theme: Resources.Theme?
        ): Drawable? {
            try {
                // The AppCompat path is tried only while the shared flag is set; a
                // NoClassDefFoundError clears it, so every later call goes straight to the
                // Resources fallback.
                if (i_rz9pm) {
                    return i_r9mzp(context, id, theme)
                }
            } catch (e: NoClassDefFoundError) {
                i_rz9pm = false
            } catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown when both contexts share a package; for
                // another package's context the drawable is loaded through ContextCompat.
                if (parent.packageName == context.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(context, id)
            } catch (e: Resources.NotFoundException) {
                // 回退到下方基于 Resources 的加载
            }
            // Reached when the flag is off, after a missing class or after a NotFoundException; a
            // null theme falls back to the context's own theme.
            val resolvedTheme = theme ?: context.theme
            val resources = context.resources
            return ResourcesCompat.getDrawable(resources, id, resolvedTheme)
        }

        @JvmField
        var i_rm9pz = false

        @JvmField
        var i_rm9zp: Field? = null

        @JvmField
        var i_rmp9z = false

        @JvmField
        var i_rmpz9: Class<*>? = null

        @JvmField
        var i_rmz9p = false

        @JvmField
        var i_rmzp9: Field? = null

        /**
         * Set once the reflective lookup of the view flags field has been tried, whether or not it
         * succeeded.
         */
        @JvmField
        var i_rz9mp = false

        /**
         * Volatile so that clearing it on one thread is seen by other threads calling the drawable
         * loader.
         */
        @Volatile
        @JvmField
        var i_rz9pm = true

        @JvmField
        var i_rzm9p = false

        @JvmField
        var i_rzmp9: Field? = null

        /**
         * Cached view flags field, or null when the lookup failed or has not run yet.
         */
        @JvmField
        var i_rzp9m: Field? = null

        /**
         * Cleared the first time transitionAlpha is found missing; read by both alpha methods.
         */
        @JvmField
        var i_rzpm9 = true
    }
}
