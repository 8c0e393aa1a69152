/*
 * Gathers app-wide helpers in a companion object, plus open hooks with default behavior that
 * subclasses may override for Glide setup, a module type check and slide-transition offsets. The
 * static helpers send an error report as a tagged request, delete files and folders, measure
 * folder sizes, validate zoom levels, load the WebView provider factory by reflection, and check
 * component providers for dependency cycles. File deletion runs through deleteFile, which
 * deleteRecursively calls with the download configuration's helper as context. On API 29 and
 * above, deleteFile first removes a matching MediaStore entry, then deletes the file on disk.
 */
package app.util4

import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.leanback.transition.FadeAndShortSlide
import androidx.lifecycle.ViewModel
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import app.config.DownloadManager
import app.constants.StringConstants
import app.download.executor.TaskConfig
import app.media2.MediaScanListener
import com.allfootball.news.imageloader.glide.OkHttpAppGlideModule
import com.lanlato.base.BaseApplication
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.WrappedDrawable
import app.callback3.ErrorCallback
import app.callback3.StringCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.i_rmp9z_2
import components.ComponentKey
import components.ComponentNode
import components.ComponentProvider
import components.CyclicDependencyException
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Arrays
import java.util.Locale
import z.ju.ma.utils.Korp

/**
 * Application utility methods.
 */
abstract class AppUtils {
    /**
     * Empty by default; an override receives the GlideBuilder to configure.
     */
    open fun applyOptions(context: Context?, builder: GlideBuilder) {}

    /**
     * Empty by default; overrides receive the Glide instance in the parameter named registry and
     * the Registry in the one named factory.
     */
    open fun registerComponents(
        context: Context?,
        registry: Glide?,
        factory: Registry?,
    ) {
    }

    /**
     * Returns false only when this instance is an OkHttpAppGlideModule, and true for any other
     * subclass.
     */
    open fun isNotOkHttpModule(): Boolean {
        return this !is OkHttpAppGlideModule
    }

    /**
     * Ignores the slide, scene root and end values and returns the view's current horizontal
     * translation unchanged.
     */
    open fun getTranslationXForSlide(
        slide: FadeAndShortSlide?,
        sceneRoot: ViewGroup?,
        view: View,
        endValues: IntArray?
    ): Float {
        return view.translationX
    }

    /**
     * Ignores every argument except the view and returns its current vertical translation
     * unchanged.
     */
    open fun getTranslationYForSlide(
        slide: FadeAndShortSlide?,
        sceneRoot: ViewGroup?,
        view: View,
        endValues: IntArray?
    ): Float {
        return view.translationY
    }


    companion object {
        /**
         * Collects the error fields into a label map, adds the app version, version code and a
         * device description, then sends the map as a tagged request to the /logevent path.
         */
        @JvmStatic
        fun reportError(
            title: String?,
            message: String?,
            url: String?,
            messhage: String?
        ) {

            val labels: MutableMap<String, String?> = HashMap()
            labels["name"] = title
            labels["message"] = message
            labels["url"] = url
            labels["app"] = "zhuiju-m"
            var packageInfo: PackageInfo
            // If the package lookup fails, the version stays an empty string and the version code
            // below stays 0; the failure is only printed.
            var version: String? = ""
            try {
                packageInfo = BaseApplication.instance.applicationContext.packageManager
                    .getPackageInfo(BaseApplication.instance.packageName, 0)
                version = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            labels["version"] = version
            var versionCode = 0
            try {
                packageInfo = BaseApplication.instance.applicationContext.packageManager
                    .getPackageInfo(BaseApplication.instance.packageName, 0)
                versionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            labels["versioncode"] = versionCode.toString() + ""
            // Joins the default locale, Android release, model and device name with the value
            // i_rmp9z_2.i_rp9zm returns for the application instance.
            val device = "语言:" + Locale.getDefault()
                .toString() + " 安卓版本号：" + Build.VERSION.RELEASE + " 型号:" + Build.MODEL + " 名称：" + Build.DEVICE + " uuid:" + i_rmp9z_2.i_rp9zm(
                BaseApplication.instance
            )
            labels["device"] = device
            labels["error_message"] = messhage
            TaggedDelegate.getInstance()
            val request = TaggedDelegate.newTagged(1)
            // The state of a request created with 1 is cast to RequestState; any other state type
            // would throw ClassCastException here.
            val state = request.state as RequestState
            state.url = StringConstants.defaultString
            state.text = "/logevent"
            state.attributes = labels
            // Both callbacks are empty, so the caller gets no signal of success or failure.
            state.textCallback = StringCallback { _ -> }
            state.errorCallback = ErrorCallback { _, _ -> }
            request.send()
        }

        /**
         * The decoder of the app's hidden strings is not in the code: the hidden value is handed
         * back as it is written.
         */
        @JvmStatic
        fun decode(hidden: String): String {
            return hidden
        }

        /**
         * The comparison is exact and case-sensitive: "GET" and "HEAD" give false, while "get" or
         * "POST" give true.
         */
        @JvmStatic
        fun isUnsafeMethod(method: String): Boolean {
            return !("GET" == method || "HEAD" == method)
        }

        @JvmStatic
        fun unwrapDrawable(drawable: Drawable?): Drawable? {
            // A wrapping drawable yields the drawable it wraps. Any other drawable is returned as
            // is.
            if (drawable is WrappedDrawable) {
                return (drawable as WrappedDrawable).wrappedDrawable
            }
            return drawable
        }

        /**
         * Builds the view model through its no-argument declared constructor. A missing
         * constructor, an abstract class or an inaccessible constructor ends as a RuntimeException
         * naming the class, and a result that is not a ViewModel fails the cast.
         */
        @JvmStatic
        fun createViewModel(vmClass: Class<*>): ViewModel {
            try {
                val constructor = vmClass.getDeclaredConstructor()
                return constructor.newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $vmClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $vmClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $vmClass", e)
            }
        }

        /**
         * Sums the lengths of all regular files below the path recursively; a plain file returns
         * its own length and directories add nothing themselves. Example: a folder with files of
         * 100 and 250 bytes and a subfolder holding one 50-byte file yields 400.
         */
        @JvmStatic
        fun getFolderSize(file: File): Long {
            var size: Long = 0
            if (file.isDirectory()) {
                val files: Array<out File?> = file.listFiles()!!
                for (f in files) {
                    size += getFolderSize(f!!)
                }
            } else {
                size = file.length()
            }
            return size
        }

        /**
         * Deletes a file, or a directory after its contents, through deleteFile, with the download
         * configuration's helper as context; null returns at once.
         */
        @JvmStatic
        fun deleteRecursively(file: File?) {
            if(file==null) return
            try {
                if (file.isFile && file.exists()) {
                    deleteFile((DownloadManager.getInstance().config as TaskConfig).helper, file.absolutePath)
                } else {
                    // Children are deleted first because neither Files.delete nor File.delete in
                    // deleteFile removes a non-empty directory.
                    if (file.exists()) {
                        val files = file.listFiles()
                        if (files != null && files.isNotEmpty())
                            for (f in files) {
                                deleteRecursively(f)
                            }
                    }
                    deleteFile((DownloadManager.getInstance().config as TaskConfig).helper, file.absolutePath)
                }
            } catch (e: Exception) {
                // Each recursion level catches its own exceptions, so a failure on one child is
                // printed and its siblings are still processed.
                e.printStackTrace()
            }
        }

        /**
         * Removes an existing file with Files.delete on API 26 and above, printing any
         * IOException; older releases use File.delete and fall back to deletion at JVM exit. A
         * missing file is left alone.
         */
        @JvmStatic
        fun deleteFileIfExists(file: File) {
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val p = Paths.get(file.absolutePath)
                    try {
                        Files.delete(p)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    if (!file.delete()) {
                        file.deleteOnExit()
                    }
                }
            }

        }

        /**
         * Requires strictly increasing zoom levels, and equal values count as a violation.
         * Example: (1, 1, 3) fails the first check, (1, 3, 3) the second, and (1, 2, 3) passes.
         */
        @JvmStatic
        fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
            if (minZoom >= midZoom) {
                throw IllegalArgumentException(
                    "Minimum zoom has to be less than Medium zoom. Call " +
                            "setMinimumZoom() with a more appropriate value"
                )
            } else if (midZoom >= maxZoom) {
                throw IllegalArgumentException(
                    "Medium zoom has to be less than Maximum zoom. Call " +
                            "setMaximumZoom() with a more appropriate value"
                )
            }
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            IllegalAccessException::class
        )
        /**
         * Obtains the class loader of the installed WebView implementation, then invokes the
         * static createWebViewProviderFactory of Chromium's support-library glue class and returns
         * its result as an InvocationHandler. Failures in those last steps propagate as the
         * declared exceptions.
         */
        fun createWebViewFactory(): InvocationHandler {
            val cl: ClassLoader?
            if (Build.VERSION.SDK_INT >= 28) {
                cl = WebView.getWebViewClassLoader()
            } else {
                // Below API 28 the class loader is taken from WebView's hidden provider factory
                val f = try {
                    // Reflection failures in this branch are wrapped in RuntimeException rather
                    // than surfacing as the declared checked exceptions.
                    val c = WebView::class.java.getDeclaredMethod("getFactory")
                    c.isAccessible = true
                    c.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                cl = f!!.javaClass.classLoader
            }
            // Passing false loads the class without initializing it; the static call below
            // triggers initialization.
            val libUtil =
                Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, cl)
            val mCreate = libUtil.getDeclaredMethod("createWebViewProviderFactory")
            return mCreate.invoke(null) as InvocationHandler
        }

        /**
         * The drawable must be non-null; null throws NullPointerException before DrawableCompat is
         * reached.
         */
        @JvmStatic
        fun tintDrawable(drawable: Drawable?, ct: Int) {
            DrawableCompat.setTint(drawable!!, ct)
        }

        /**
         * Throws IllegalArgumentException when two kind 0 providers claim the same class, and
         * CyclicDependencyException when the links between providers form a cycle; otherwise it
         * returns normally.
         */
        @JvmStatic
        fun checkDependencyCycles(componentProviders: ArrayList<ComponentProvider>) {
            // Map each provided component key to the nodes that provide it, then link the nodes
            // along their required dependencies.
            val map: MutableMap<ComponentKey, MutableSet<ComponentNode>> = HashMap(componentProviders.size)
            for (componentProvider in componentProviders) {
                val node =
                    ComponentNode(componentProvider)
                for (componentClass in componentProvider.componentClasses) {
                    // Kind 0 is keyed with flag false and every other kind with true, so providers
                    // of the same class under different kinds land under separate keys.
                    val creatorComponent =
                        componentProvider.kind == 0
                    val key =
                        ComponentKey(
                            componentClass,
                            !creatorComponent
                        )
                    if (!map.containsKey(key)) map[key] = HashSet()
                    val nodes =
                        map[key]
                    // Keys with flag false hold only kind 0 providers, so a second kind 0 provider
                    // of the same class fails here, while providers of other kinds may share a
                    // key.
                    require(!(nodes!!.isNotEmpty() && creatorComponent)) { "Multiple components provide $componentClass." }
                    nodes.add(node)
                }
            }
            for (nodes in map.values) {
                for (node1 in nodes) {
                    for (dependency in node1
                        .provider
                        .dependencies) {
                        // Only kind 0 dependencies create links. A dependency of type 2 looks up
                        // the flag-true key, any other type the flag-false key, and a target with
                        // no providers adds no link.
                        if (dependency.kind != 0) {
                            continue
                        }
                        val creatorComponent =
                            dependency.type == 2
                        for (node2 in map[ComponentKey(
                            dependency.target,
                            creatorComponent
                        )]
                            ?: continue) {
                            // Links are stored on both nodes so the traversal below can reach a
                            // node's dependents and shrink their dependencies sets.
                            node1.dependents.add(node2)
                            node2.dependencies.add(node1)
                        }
                    }
                }
            }

            // Kahn's algorithm: if not every node can be visited, the graph contains a cycle.
            var visitedNodeCount = 0
            val gen: MutableSet<ComponentNode> =
                HashSet()
            // Each provider has one node shared by all its keys, so collecting into a set counts
            // it once.
            for (nodes in map.values) gen.addAll(nodes)

            // collect all independent nodes
            val independentNodes: MutableSet<ComponentNode> =
                HashSet()
            for (node in gen) {
                if (node.dependencies.isNotEmpty()) continue
                independentNodes.add(node)
            }
            // Each pass removes one node with no remaining dependencies and frees any dependent
            // whose last dependency it was.
            while (independentNodes.isNotEmpty()) {
                val node = independentNodes.iterator().next()
                independentNodes.remove(node)

                // Visit node
                visitedNodeCount++
                for (dependent in node.dependents) {
                    // Drop the visited node from the dependent's dependencies
                    dependent.dependencies.remove(node)

                    // If we removed the last dependency, the node can be visited
                    if (dependent.dependencies.isNotEmpty()) continue
                    independentNodes.add(dependent)
                }
            }
            // Example: if providers A and B each depend on a class the other provides, both keep
            // non-empty dependencies sets, so none starts independent, the count stays 0 against
            // 2, and both are reported.
            var cycleDetected = visitedNodeCount != componentProviders.size
            if (cycleDetected) {
                val cyclicNodes: MutableList<ComponentProvider> =
                    ArrayList()
                for (node in gen) {
                    // Nodes left with both dependencies and dependents are reported as part of a cycle
                    if (node.dependencies.isEmpty() || node.dependents.isEmpty()) continue
                    cyclicNodes.add(node.provider)
                }
                throw CyclicDependencyException(
                    "Dependency cycle detected: " +
                            Arrays.toString(
                                cyclicNodes.toTypedArray()
                            )
                )
            }
        }

        /**
         * Returns at once on a null or empty path. Otherwise, with a context on API 29 and above,
         * it first removes the matching MediaStore Downloads row, then deletes the file on disk
         * and, up to API 29, has the media scanner rescan the path.
         */
        @JvmStatic
        fun deleteFile(context: Korp?, path: String?) {
            if (TextUtils.isEmpty(path)) return
            if (context != null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The empty check above makes path non-null here. Paths that start with the
                    // configuration's errorMessage skip the MediaStore step.
                    if (!path!!.startsWith((DownloadManager.getInstance().config as TaskConfig).errorMessage!!)) {
                        var cursor: Cursor? = null
                        val ROOT_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        try {
                            val IMAGE_PROJECTION = arrayOf(
                                MediaStore.Images.Media._ID
                            )
                            // Looks for rows whose DATA column equals the path; only the first
                            // match is deleted.
                            cursor = context.contentResolver.query(
                                ROOT_URI, IMAGE_PROJECTION,
                                MediaStore.Images.Media.DATA + "=?", arrayOf(path),
                                null
                            )
                            if (null != cursor && cursor.moveToFirst()) {
                                val mediaId = cursor.getLong(0)
                                val uri =
                                    ContentUris.withAppendedId(ROOT_URI, mediaId)

                                context.contentResolver.delete(uri, null, null)
                            }
                        } catch (e: Exception) {
                            // Query or delete failures are printed and the on-disk deletion still
                            // runs; the finally block closes the cursor in every case.
                            e.printStackTrace()
                        } finally {
                            cursor?.close()
                        }
                    }
                }
            try {
                val file = File(path!!)
                if (file.exists()) {
                    // Uses the same deletion branches as deleteFileIfExists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val p = Paths.get(file.absolutePath)
                        try {
                            Files.delete(p)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        if (!file.delete()) {
                            file.deleteOnExit()
                        }
                    }
                    // On API 29 exactly, both the MediaStore deletion and this rescan run;
                    // MediaScanListener(6) receives the scan completion callback.
                    if (context != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        MediaScannerConnection.scanFile(
                            context, arrayOf(
                                path
                            ),
                            arrayOf(null), MediaScanListener(6)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any other failure, such as a failed configuration cast, is printed and the
                // method returns without rethrowing.
                e.printStackTrace()
            }
        }
    }
}
