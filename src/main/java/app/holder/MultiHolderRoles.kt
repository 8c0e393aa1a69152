/*
 * Gives one object several unrelated roles, all driven by a kind tag and two untyped slots,
 * primary and secondary. Each constructor sets kind and fills the slots for its role: stack-trace
 * trimming (8), the Crashlytics development platform (12), or a route descriptor builder (2). Each
 * method casts the slots to the types its own role needs, so a method called on an instance filled
 * for another role fails with ClassCastException. The descriptor role is stateful: addRoute grows
 * the secondary list that createDescriptor later writes into the primary Bundle. The other methods
 * read the slots without changing them, apart from the fields they set on the objects inside.
 */
@file:Suppress("UNCHECKED_CAST")

package app.holder

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Menu
import android.view.ViewGroup
import androidx.appcompat.app.i_mzr9p_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.i_mrp9z_2
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.android.exoplayer3.Format
import com.google.android.exoplayer3.i_mzp9r_2
import com.google.android.gms.cast.framework.media.MediaNotificationService
import com.google.android.gms.internal.ads.im_r9pz
import com.google.android.gms.internal.ads.ir9p_zm_2
import com.google.android.gms.internal.consent_sdk.zzbv
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider
import actionmode.ActionModeWrapper
import actionmode.CallbackWrapper
import actionmode.SupportActionMode
import api.ApiClient
import api.ApiRequest
import app.task.Checks
import app.task.HandlerHolder
import app.task.InstanceFactory
import app.task.InstanceProvider
import app.task.TaskRunner
import app.task.TaskSource
import artwork.ArtworkCallback
import cache.CacheKey
import cache.DecodeOptions
import callback.ListenerHolder
import callbacks.MultiCallback
import collection.SimpleMap
import common.CommonHeaders
import config.AppConfig
import core.ObjectPool
import core.TaskRequest
import db.Database
import db.SqlQuery
import decode.HeaderListener
import priretor.DigestHolder
import download.DownloadManager
import download.MultiHandle
import endpoint.Endpoints
import extractor.ExtractorOutput
import extractor.TrackOutput
import failure.FailureListener
import hex.HexChars
import http.HttpCallback
import http.HttpResponse
import job.DownloadJob
import keys.KeyHasher
import keys.TaskExecutors
import loader.SourceInput
import loader.SourceLoader
import media.Assertions
import media.MediaUtil
import model.DownloadConfig
import notification.ArtworkHolder
import observer.TableObserver
import parsers.MultiParser
import playback.PlaybackCallback
import playback.PlaybackController
import pools.Pools
import res.ResourceUtil
import resource.DrawableResource
import response.ResponseDispatcher
import result.ResultHandler
import retry.RetryingRequest
import runnables.MultiRunnable
import seek.SeekParameters
import session.Session
import source.FilterableSource
import strategy.MultiStrategy
import timeline.TimedEntries
import trim.StackTraceTrimmer
import viewcompat.InsetsHelper
import viewcompat.ViewAnimator
import viewcompat.ViewHelper
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import app.ui.activity.VideoActivity
import app.widget.ConfirmDialog
import app.widget.ConfirmListener

// The roles of MultiHolder that implement library-internal or unserved APIs (UMP consent internals, AppCompat
// action-mode delegate, CardView, MediaRouter descriptors, ExoPlayer captions, Cast notification artwork,
// Crashlytics, Glide animated decoding), moved here verbatim; setPosition, seekTo and the WorkDatabase_Impl and
// formats constructors are back in MultiHolder
class MultiHolderRoles : StackTraceTrimmer, InstanceProvider, ArtworkCallback {

	/**
	 * Set by each shown constructor (8, 12 or 2), but no method here reads it; every method relies
	 * on its casts of primary and secondary instead.
	 */
	@JvmField
	public var kind = 0
	@JvmField
	public var primary: Any? = null
	@JvmField
	public var secondary: Any? = null

	/**
	 * Builds the zzbv from three parts: a TaskSource made by the factory in primary, the shared
	 * handler from HandlerHolder (passed to Checks.check first), and the runner that secondary's
	 * i_r9pzm returns.
	 */
	override fun createInstance(): zzbv {
		val taskSource = (primary as InstanceFactory).createInstance() as TaskSource
		val handler: Handler = HandlerHolder.handler
		Checks.check(handler)
		val runner: TaskRunner = (secondary as i_mrp9z_2).i_r9pzm()
		return zzbv(taskSource, handler, runner)
	}

	/**
	 * Tells the app callback first, passing the same ActionModeWrapper that getActionModeWrapper
	 * gives for mode, and then tears down the delegate's state in a fixed order. Any pending
	 * i_zrm9p runnable is removed from the decor view. Any running fade is cancelled before a new
	 * fade to alpha 0 starts, and the new animator is stored in i_zrpm9 so the next call can
	 * cancel it. Then i_m9prz is cleared, insets are requested again and i_mzpr9 runs.
	 */
	fun finishActionMode(mode: SupportActionMode) {
		val wrapper = primary as CallbackWrapper
		val wrapperSupportActionMode: ActionModeWrapper = wrapper.getActionModeWrapper(mode)
		wrapper.callback.onDestroyActionMode(wrapperSupportActionMode)
		val delegate = secondary as i_mzr9p_2
		if (delegate.i_zrmp9 != null) {
			delegate.i_mpr9z_3.getDecorView().removeCallbacks(delegate.i_zrm9p)
		}
		if (delegate.i_m9pzr != null) {
			val fadeAnim = delegate.i_zrpm9
			if (fadeAnim != null) {
				fadeAnim.cancel()
			}
			val animator: ViewAnimator = ViewHelper.animate(delegate.i_m9pzr)
			animator.alpha(0.0f)
			delegate.i_zrpm9 = animator
			animator.setListener(androidx.appcompat.app.i_rp9zm_2(this, 2))
		}
		delegate.i_m9prz = null
		val viewGroup: ViewGroup = delegate.i_zr9mp
		InsetsHelper.requestInsets(viewGroup)
		delegate.i_mzpr9()
	}

	/**
	 * Keeps the requested padding in i_mr9pz and applies it with the insets in i_mr9zp added on
	 * each side; for example left 8 with an inset left of 4 gives an applied left of 12.
	 */
	fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
		with(secondary as CardView) {
			i_mr9pz.set(left, top, right, bottom)
			val insets: Rect = i_mr9zp
			CardView.i_rmz9p(this, left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom)
		}
	}

	/**
	 * Wraps each MenuBuilder only once and caches the result in wrapper.menus, so repeated
	 * prepares for the same mp give onPrepareActionMode the same Menu object.
	 */
	fun prepareActionMode(mode: SupportActionMode, mp: MenuBuilder?): Boolean {
		val viewGroup: ViewGroup = (secondary as i_mzr9p_2).i_zr9mp
		InsetsHelper.requestInsets(viewGroup)
		val wrapper = primary as CallbackWrapper
		val wrapperSupportActionMode: ActionModeWrapper = wrapper.getActionModeWrapper(mode)
		val menus: SimpleMap = wrapper.menus
		var menu = menus.get(mp) as Menu?
		if (menu == null) {
			menu = androidx.appcompat.view.menu.i_mr9zp_2(wrapper.context, mp)
			menus.put(mp, menu)
		}
		return wrapper.callback.onPrepareActionMode(wrapperSupportActionMode, menu)
	}

	/**
	 * Writes each route's i_rmzp9 parcelable into the bundle under "routes", keeping list order.
	 * With no routes added, the bundle gets no "routes" key. The returned DescriptorHolder shares
	 * this same list rather than a copy.
	 */
	fun createDescriptor(): DescriptorHolder {
		val routes = secondary as ArrayList<*>?
		val bundle = primary as Bundle?
		if (routes != null) {
			val routesCount: Int = routes.size
			val routeBundles = ArrayList<Parcelable>(routesCount)
			var i = 0
			while (i < routesCount) {
				routeBundles.add(((secondary as ArrayList<*>)[i] as androidx.mediarouter.media.i_rmz9p_2).i_rmzp9)
				i++
			}
			bundle!!.putParcelableArrayList("routes", routeBundles)
		}
		return DescriptorHolder(bundle, 2, secondary as ArrayList<*>?)
	}

	/**
	 * Rejects null and any route already in the list (by equals), so routes added here never
	 * repeat. The list is created on the first add, so an instance whose secondary is still null
	 * starts from empty.
	 */
	fun addRoute(route: androidx.mediarouter.media.i_rmz9p_2?) {
		if (route == null) {
			throw IllegalArgumentException("route must not be null")
		}
		val routes = secondary as ArrayList<Any?>?
		if (routes == null) {
			secondary = ArrayList<Any?>()
		} else if (routes.contains(route)) {
			throw IllegalArgumentException("route descriptor already added")
		}
		(secondary as ArrayList<Any?>).add(route)
	}

	/**
	 * Stores the bitmap, which may be null, on the artwork holder before handing the holder to the
	 * service, so i_rmzp9 runs with the new bitmap already in place.
	 */
	override fun setArtwork(bitmap: Bitmap?) {
		val artwork = primary as ArtworkHolder
		artwork.bitmap = bitmap
		val service = secondary as MediaNotificationService
		service.i_mprz9 = artwork
		service.i_rmzp9()
	}

	/**
	 * Creates one type-3 track for each slot of the secondary array and stores it back in that
	 * slot. The format is taken from the same index of primary, so primary needs at least as many
	 * formats as there are slots. The format's mime type must be CEA-608 or CEA-708; "text/vtt",
	 * for example, fails the assertion before any format is set.
	 */
	fun createTracks(output: ExtractorOutput, idGenerator: ir9p_zm_2) {
		var i = 0
		while (true) {
			val outputs = secondary as Array<TrackOutput?>
			if (i >= outputs.size) {
				return
			}
			idGenerator.i_rmzp9()
			idGenerator.i_rmz9p()
			val trackOutput: TrackOutput = output.createTrack(idGenerator.i_rmp9z, 3)
			val format = (primary as List<*>)[i] as Format
			val mimeType = format.i_mpr9z
			val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
			Assertions.requireWithMessage("Invalid closed caption mime type provided: $mimeType", isCaption)
			// A format without its own id gets the generator's current id after one more i_rmz9p
			// step, so each such track gets an id from the generator.
			var id = format.i_mrpz9
			if (id == null) {
				idGenerator.i_rmz9p()
				id = idGenerator.i_rm9zp
			}
			val builder = i_mzp9r_2()
			builder.i_rmzp9 = id
			builder.i_rz9mp = mimeType
			builder.i_rmp9z = format.i_mr9pz
			builder.i_rmpz9 = format.i_mr9zp
			builder.i_mr9zp = format.i_zmr9p
			builder.i_rpmz9 = format.i_mpz9r
			trackOutput.setFormat(Format(builder))
			outputs[i] = trackOutput
			i++
		}
	}

	/**
	 * Stack traces of 1024 elements or fewer come back as the same array. Longer ones are first
	 * passed to the trimmer at index 0, and the MultiStrategy trims again only if that result is
	 * still over 1024. For example, 2000 elements trimmed to 1500 by the trimmer go on to the
	 * strategy, while a result of 900 is returned as it is.
	 */
	override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
		if (elements.size <= 1024) {
			return elements
		}
		val sources = primary as Array<StackTraceTrimmer>
		var trimmedStackTrace: Array<StackTraceElement> = elements
		// The trimmers run first; the fallback strategy handles what is still too long
		for (s in 0 until 1) {
			val source = sources[s]
			if (trimmedStackTrace.size <= 1024) {
				break
			}
			trimmedStackTrace = source.trimStackTrace(elements)
		}
		return if (trimmedStackTrace.size > 1024) (secondary as MultiStrategy).trimStackTrace(trimmedStackTrace) else trimmedStackTrace
	}

	/**
	 * Needs at least one trimmer, because trimStackTrace reads index 0 whenever a trace is over
	 * the limit.
	 */
	constructor(trimmers: Array<StackTraceTrimmer>) {
		kind = 8
		primary = trimmers
		secondary = MultiStrategy(8)
	}

	/**
	 * Detects the platform in priority order. A nonzero id for the unity_version string resource
	 * gives "Unity" plus that string as the version, even if Flutter assets also exist. Otherwise
	 * an openable flutter_assets/NOTICES.Z gives "Flutter" with no version. Otherwise both slots
	 * are null.
	 */
	constructor(provider: DevelopmentPlatformProvider) {
		kind = 12
		val unityVersionResId: Int =
			ResourceUtil.getIdentifier(provider.i_rmzp9, "com.google.firebase.crashlytics.unity_version", "string")
		val context: Context = provider.i_rmzp9
		if (unityVersionResId != 0) {
			primary = "Unity"
			secondary = context.getResources().getString(unityVersionResId)
		} else {
			var hasFlutterAssets = false
			if (context.getAssets() != null) {
				// Only whether the asset opens matters: the stream is closed at once, and the
				// IOException thrown for a missing asset leaves hasFlutterAssets false.
				try {
					val stream: InputStream? = context.getAssets().open("flutter_assets/NOTICES.Z")
					if (stream != null) {
						stream.close()
					}
					hasFlutterAssets = true
				} catch (e: IOException) {
				}
			}
			if (hasFlutterAssets) {
				primary = "Flutter"
				secondary = null
			} else {
				primary = null
				secondary = null
			}
		}
	}

	/**
	 * Rejects a null descriptor and copies its Bundle into a new one, so later puts here do not
	 * reach the descriptor. prepare() runs before secondary is read, so the list read is the one
	 * prepare leaves. A non-empty list is copied, so addRoute never changes the descriptor's list.
	 * An empty list leaves secondary null, so the first addRoute starts a new list.
	 */
	constructor(descriptor: DescriptorHolder?) {
		this.kind = 2
		if (descriptor == null) {
			throw IllegalArgumentException("descriptor must not be null")
		}
		primary = Bundle(descriptor.primary as Bundle?)
		descriptor.prepare()
		val group = descriptor.secondary as List<*>
		if (!group.isEmpty()) {
			secondary = ArrayList<Any?>(descriptor.secondary as List<*>)
		}
	}

	companion object {
		/**
		 * Decodes through ImageDecoder with a HeaderListener that carries the target size and
		 * options. Any result that is not an AnimatedImageDrawable, such as a still image, is
		 * turned into an IOException instead of being returned.
		 */
		@JvmStatic
		@Throws(IOException::class)
		fun decodeAnimated(
			source: ImageDecoder.Source,
			targetWidth: Int,
			targetHeight: Int,
			memorizedTransformation: DecodeOptions?
		): DrawableResource {
			val drawable: Drawable = ImageDecoder.decodeDrawable(
				source,
				HeaderListener(targetWidth, targetHeight, memorizedTransformation)
			)
			if (drawable !is AnimatedImageDrawable) {
				throw IOException(
					"Received unexpected drawable type for animated image, failing: $drawable"
				)
			}
			return DrawableResource(drawable, 0)
		}
	}
}
