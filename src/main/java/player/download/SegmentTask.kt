/*
 * Runs one of several UI, ad, config and download jobs as a Runnable, chosen by an integer id and
 * given one untyped payload that each branch casts to the type it expects. run dispatches on
 * taskId. A payload of the wrong type throws ClassCastException in that branch; only execute14
 * catches it. The ad and countdown branches repost this same instance with postDelayed, so
 * counters kept on the activity (hideCount, counter, pendingNavigation) carry from one tick to the
 * next. The segment branch fetches one HLS segment into a temporary file, decrypts it when a key
 * applies, moves it into place and always clears the task's running flag.
 */
package player.download

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentInformation
import com.ironsource.mediationsdk.IronSource
import com.yc.video.player.VideoPlayer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.ConcurrentHashMap

import z.ju.ma.model.AppConfig
import app.m3u8.DownloadManager
import app.ui.activity.UpdateCheckActivity
import app.ui.activity.UpdateActivity
import app.ui.activity.DownloadManageActivity
import app.ui.activity.LaunchActivity
import app.ui.activity.SplashActivity
import app.ui.activity.VideoEditActivity
import app.bridge.Bridge
import app.bridge.ListenerRegistry
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import app.constants.StringConstants
import app.holder.MultiHolder
import app.mapper.ResponseMapper
import app.net.AppHelper
import bridge.Hub
import app.util4.AppUtils
import files.FileUtils
import app.action.ItemEventDispatcher
import app.holder.TypedHolder
import job.DownloadJob
import params.ParamMapFactory
import playlist.M3u8Playlist
import playlist.M3u8Segment
import okhttp3.Response
import segment.SegmentDownload
import z.ju.ma.ui.activity.VideoDetailActivity
import z.ju.ma.utils.Korp

/**
 * payload is stored untyped and cast per branch, so the caller must pair each taskId with the
 * matching payload type.
 */
class SegmentTask(val payload: Any, val taskId: Int) : Runnable {

    /**
     * Ids with no branch here fall through the when and do nothing.
     */
    override fun run() {
        // The ids of the roles moved to SegmentTaskRoles (0, 1, 2, 4, 15 and any other value) do
        // nothing here.
        when (taskId) {
            3 -> execute3()
            5 -> execute5()
            6 -> execute6()
            7 -> execute7()
            8 -> execute8()
            9 -> execute9()
            10 -> execute10()
            11 -> execute11()
            12 -> execute12()
            13 -> execute13()
            14 -> execute14()
            16 -> downloadSegment()
        }
    }

    /**
     * Runs the DownloadJob registered under the holder's key. A null key or an absent entry does
     * nothing, and any exception, including a failed cast, is printed and swallowed.
     */
    private fun execute14() {
        try {
            val holder = payload as MultiHolder
            val key = holder.primary as String?
            if (key != null) {
                val registry = ListenerRegistry.getInstance()
                // Map get returns null for an unknown key, which the null check below turns into a
                // no-op.
                val entry = (registry.tasks as ConcurrentHashMap<String, *>)[key] as DownloadJob?
                if (entry != null) {
                    entry.execute()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the ad config only while the activity is alive and no AppConfig is stored yet.
     * Apart from the activity type, it matches execute6 except for the number passed to the
     * callbacks.
     */
    private fun execute13() {
        val activity = payload as UpdateActivity
        if (!activity.isFinishing && Korp.instance!!.appConfig == null) {
            val appid = ParamMapFactory.create("appid", "ca-app-pub-0000000000000000~0000000000")
            val path = AppUtils.decode("L2FkY29uZmln")
            TaggedDelegate.getInstance()
            val request = TaggedDelegate.newTagged(1)
            // The request state is filled in and both callbacks are attached before send, so the
            // reply and the error path each have a handler when they arrive.
            val state = request.state as RequestState
            state.headers = AppHelper.getNetworkInfo()
            state.attributes = appid
            state.url = StringConstants.defaultString
            state.text = path
            // The stored reply makes later posts skip the request.
            request.toClassObserver(AppConfig::class.java, DownloadManager(19))
            state.errorCallback = ResponseMapper(19)
            request.send()
        }
    }

    /**
     * Copies the current video into the launch activity's edit form. A null Korp instance or a
     * null currentVideo fails at the !! with a NullPointerException.
     */
    private fun execute12() {
        val activity = payload as LaunchActivity
        val store = Korp.instance!!
        val videoDetailVideo = store.currentVideo!!
        // BaseEditFormBinding's fields in the slots of the edit form (layout o0jfd31): nameEdit is
        // name, phoneEdit tab, emailEdit tabPosition, addressEdit groupTitle, cityEdit position,
        // zipEdit tag, noteEdit pic, companyEdit/firstNameEdit classa/classb, lastNameEdit year,
        // titleEdit actor, urlEdit director, codeEdit area, amountEdit latest, passwordEdit
        // updateTime, confirmEdit pub_date, contactEdit create_time, remarkEdit etId, keywordEdit
        // score, searchEdit rateCount, submitText playCount, pinEdit the form's last EditText.
        val binding = activity.binding
        // Numeric fields are turned into strings with toString before setText; the text fields are
        // passed as they are.
        binding.nameEdit.setText(videoDetailVideo.name)
        binding.phoneEdit.setText(videoDetailVideo.tab)
        binding.emailEdit.setText(videoDetailVideo.tab_position.toString())
        binding.addressEdit.setText(videoDetailVideo.group_title)
        binding.zipEdit.setText(videoDetailVideo.tag)
        binding.remarkEdit.setText(videoDetailVideo.id.toString())
        binding.noteEdit.setText(videoDetailVideo.pic)
        binding.companyEdit.setText(videoDetailVideo.class_a)
        binding.firstNameEdit.setText(videoDetailVideo.class_b)
        binding.lastNameEdit.setText(videoDetailVideo.year.toString())
        binding.keywordEdit.setText(videoDetailVideo.score)
        binding.searchEdit.setText(videoDetailVideo.rate_count.toString())
        binding.titleEdit.setText(videoDetailVideo.actor)
        binding.urlEdit.setText(videoDetailVideo.director)
        binding.codeEdit.setText(videoDetailVideo.area)
        binding.amountEdit.setText(videoDetailVideo.latest)
        binding.passwordEdit.setText(videoDetailVideo.update_time)
        binding.cityEdit.setText(videoDetailVideo.group_position.toString())
        binding.confirmEdit.setText(videoDetailVideo.pub_date)
        binding.pinEdit.setText(videoDetailVideo.content)
        binding.contactEdit.setText(videoDetailVideo.create_time)
        // submitText is a text view, so its text property is assigned instead of calling setText.
        binding.submitText.text = videoDetailVideo.play.toString()
    }

    /**
     * Polls about once a second for a ready interstitial and shows the first one found. hideCount
     * counts the misses; if it starts at 0, the run that finds it at 7 gives up after roughly
     * seven seconds, dismisses the loading view and resumes the player if an ad was showing.
     */
    private fun execute11() {
        val activity = payload as VideoDetailActivity
        if (!activity.isFinishing) {
            val waited = activity.hideCount
            val playing = activity.adShowing
            if (waited > 6) {
                activity.dismissLoading()
                if (activity.adShowing) {
                    (activity.binding.videoPlayer as VideoPlayer).resume()
                }
                return
            }
            // While an ad is flagged as showing, supported devices only lose the loading view, and
            // other devices pause the player first.
            if (playing) {
                if (AppHelper.isSupported()) {
                    activity.dismissLoading()
                } else {
                    (activity.binding.videoPlayer as VideoPlayer).pause()
                }
            }
            // On supported devices no interstitial is ever shown from here.
            if (AppHelper.isSupported()) {
                return
            }
            val admobInterstitial = activity.detailBannerAd
            val admobReady = admobInterstitial != null && admobInterstitial.isAvailable()
            val maxInterstitial = activity.detailAdLoader
            val maxReady = maxInterstitial != null && maxInterstitial.isAvailable()
            val ironSourceInterstitial = activity.interstitialAd
            val ironSourceReady = ironSourceInterstitial != null && ironSourceInterstitial.isReady()
            // When none of the three ad objects is ready, the miss is counted and this runnable is
            // reposted.
            if (!admobReady && !maxReady && !ironSourceReady) {
                // no interstitial ready yet: check again in a second
                activity.hideCount++
                activity.mainHandler.postDelayed(this, 1000L)
                return
            }
            activity.dismissLoading()
            // The order of priority is AdMob, then MAX, then the IronSource placement "detail".
            if (admobReady) {
                (admobInterstitial!!.ad as InterstitialAd).show(activity)
            } else if (maxReady) {
                (maxInterstitial!!.ad as MaxInterstitialAd).showAd(activity)
            } else {
                IronSource.showInterstitial("detail")
            }
        }
    }

    /**
     * Moves to the next source index and reports the failure. getCurrentSource is called after
     * changeSource, so the report carries the source in use after the switch.
     */
    private fun execute10() {
        val activity = payload as VideoDetailActivity
        activity.changeSource(activity.sourceIndex + 1)
        AppUtils.reportError("sourcePlay", null, activity.getCurrentSource(), "err")
    }

    /**
     * Calls setAllState(1) on the DownloadManageActivity held by the dispatcher.
     */
    private fun execute9() {
        ((payload as ItemEventDispatcher).target as DownloadManageActivity).setAllState(1)
    }

    /**
     * Runs one tick of the splash countdown. The current count is posted to the UI before the
     * decrement. With counter at 1 the UI shows 1 and the counter drops to 0; then, unless a MAX
     * ad is ready, an IronSource ad is shown or navigation happens, and tvStart is hidden.
     */
    private fun execute8() {
        val splash = payload as SplashActivity
        if (!splash.isFinishing) {
            // On supported devices the countdown is skipped and the app navigates straight on.
            if (AppHelper.isSupported()) {
                splash.navigateToNext()
                return
            }
            val countdown = splash.counter
            splash.runOnUiThread(com.applovin.impl.adview.i_rmz9p_2(countdown, splash))
            splash.counter--
            if (splash.pendingNavigation) {
                return
            }
            val maxInterstitial = splash.splashAd
            // A ready MAX ad is shown on any tick and ends the countdown without a repost.
            if (maxInterstitial != null && maxInterstitial.isAvailable()) {
                (maxInterstitial.ad as MaxInterstitialAd).showAd()
                splash.pendingNavigation = true
            } else if (splash.counter == 0) {
                val ironSourceInterstitial = splash.bannerAd
                if (ironSourceInterstitial != null && ironSourceInterstitial.isReady()) {
                    IronSource.showInterstitial("Startup")
                    splash.pendingNavigation = true
                } else {
                    splash.navigateToNext()
                }
                splash.binding.tvStart.setVisibility(View.GONE)
            } else if (splash.counter >= 0) {
                splash.handler.postDelayed(this, 1000L)
            } else {
                splash.navigateToNext()
            }
        }
    }

    /**
     * Fills the edit activity's fields from the current video, one view per field name. Numbers go
     * through toString, and a null Korp instance or currentVideo throws at the !!.
     */
    private fun execute7() {
        val activity = payload as VideoEditActivity
        val store = Korp.instance!!
        val videoDetailVideo = store.currentVideo!!
        val binding = activity.binding
        binding.name.setText(videoDetailVideo.name)
        binding.tab.setText(videoDetailVideo.tab)
        binding.tag.setText(videoDetailVideo.tag)
        binding.groupTitle.setText(videoDetailVideo.group_title)
        binding.etId.setText(videoDetailVideo.id.toString())
        binding.pic.setText(videoDetailVideo.pic)
        binding.classa.setText(videoDetailVideo.class_a)
        binding.classb.setText(videoDetailVideo.class_b)
        binding.year.setText(videoDetailVideo.year.toString())
        binding.score.setText(videoDetailVideo.score.toString())
        binding.rateCount.setText(videoDetailVideo.rate_count.toString())
        binding.actor.setText(videoDetailVideo.actor)
        binding.director.setText(videoDetailVideo.director)
        binding.area.setText(videoDetailVideo.area)
        binding.latest.setText(videoDetailVideo.latest)
        binding.updateTime.setText(videoDetailVideo.update_time)
        binding.position.setText(videoDetailVideo.group_position.toString())
        binding.pubDate.setText(videoDetailVideo.pub_date)
        binding.content.setText(videoDetailVideo.content)
        binding.play.setText(videoDetailVideo.play.toString())
    }

    private fun execute6() {
        val activity = payload as UpdateCheckActivity
        if (!activity.isFinishing && Korp.instance!!.appConfig == null) {
            val appid = ParamMapFactory.create("appid", "ca-app-pub-0000000000000000~0000000000")
            val path = AppUtils.decode("L2FkY29uZmln")
            TaggedDelegate.getInstance()
            val request = TaggedDelegate.newTagged(1)
            val state = request.state as RequestState
            state.headers = AppHelper.getNetworkInfo()
            state.attributes = appid
            state.url = StringConstants.defaultString
            state.text = path
            // The stored reply makes later posts skip the request.
            request.toClassObserver(AppConfig::class.java, DownloadManager(18))
            state.errorCallback = ResponseMapper(18)
            request.send()
        }
    }

    /**
     * Shows the soft keyboard for the given view. If the view has no focus, it asks for focus in
     * the way that fits touch mode and then targets whichever descendant ends up focused.
     */
    private fun execute5() {
        var view: View = payload as View
        if (!view.hasFocus()) {
            if (view.isInTouchMode) view.requestFocusFromTouch() else view.requestFocus()
            val focused = view.findFocus()
            if (focused != null) {
                view = focused
            }
        }
        // A missing InputMethodManager makes the call a no-op; SHOW_IMPLICIT asks for the keyboard
        // without forcing it.
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Forwards the consent-update success to the listener passed as payload.
     */
    private fun execute3() {
        (payload as ConsentInformation.OnConsentInfoUpdateSuccessListener).onConsentInfoUpdateSuccess()
    }

    /**
     * Downloads one segment to task.file through a temporary file next to it. Every path, whether
     * success, bad status, decrypt failure or exception, runs the finally block that closes
     * streams and sets running to false.
     */
    private fun downloadSegment() {
        val task = payload as SegmentDownload
        val url = task.url
        val targetFile = task.file
        val isRunning = task.running

        // mkdir creates only the last directory level, so the parent's own parent must already
        // exist.
        if (!targetFile.exists()) {
            targetFile.parentFile?.let { parent ->
                File(parent.absolutePath).mkdir()
            }
        }

        // Matching the URL against the current playlist reuses that segment's key, iv and
        // counters. Without a match, a fresh segment holding only the URL is used.
        val m3u8 = Bridge.getInstance().arg1 as M3u8Playlist?
        var found: M3u8Segment? = null
        if (m3u8 != null) {
            for (item in m3u8.segments) {
                val segment = item as M3u8Segment
                if (segment.url == url) {
                    found = segment
                    break
                }
            }
        }
        val lastDownLoad = found ?: M3u8Segment().also { it.url = url }

        val name = targetFile.name
        val tempFile = File(targetFile.parentFile, com.ironsource.i_rmz9p_2.i_r9zmp(name, ".player_downloading"))
        var response: Response? = null
        var responseBody: InputStream? = null
        var fileOut: FileOutputStream? = null
        var readableByteChannel: ReadableByteChannel? = null
        var fileOutputChannel: FileChannel? = null

        try {
            Hub.getInstance().log("播放器正在下载:${task.index} $name")
            
            response = TypedHolder.getInstance().executeRequest(url, "get", task.headers)
            val code = response.code
            val body = response.body!!
            // Only 200 and 206 count as success. Any other status is logged, followed by a
            // five-second pause, and the method returns with no file written.
            if (code != 200 && code != 206) {
                Hub.getInstance().log("播放器ts下载失败:${lastDownLoad.label()} code:$code")
                try {
                    Thread.sleep(5000L)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
                return
            }
            // A good response resets the retry counter on the matched segment.
            lastDownLoad.retryCount = 0
            responseBody = body.byteStream()
            var contentLength = body.contentLength()
            val segmentKey = lastDownLoad.key
            // without a key of its own the segment uses the playlist's key and iv
            val key = if (segmentKey == null && m3u8 != null) m3u8.key else segmentKey
            val iv = if (segmentKey == null && m3u8 != null) m3u8.iv else lastDownLoad.iv
            readableByteChannel = Channels.newChannel(responseBody)
            fileOut = FileOutputStream(tempFile)
            fileOutputChannel = fileOut.channel
            // Starting at position 0 with Long.MAX_VALUE as the limit asks the channel to copy the
            // whole response body.
            fileOutputChannel.transferFrom(readableByteChannel, 0L, Long.MAX_VALUE)
            if (key == null) {
                FileUtils.moveFile(tempFile, targetFile)
                Hub.getInstance().log("播放器ts下载完成:$name")
                // When the body length is unknown (0 or -1), the length of the file on disk is
                // used instead.
                contentLength = if (contentLength <= 0L) targetFile.length() else contentLength
            } else {
                // encrypted segment: the decrypted bytes replace the temporary file before it is moved
                var decryptedOut: FileOutputStream? = null
                try {
                    // The whole temporary file is read into memory and decrypted in one pass. A
                    // null result is logged, followed by a seven-second pause, and the method
                    // returns.
                    val decrypted = FileUtils.decrypt(FileUtils.readBytes(tempFile), key, iv)
                    if (decrypted == null) {
                        Hub.getInstance().log("播放器ts下载失败:${lastDownLoad.label()}")
                        try {
                            Thread.sleep(7000L)
                        } catch (e: InterruptedException) {
                            Thread.currentThread().interrupt()
                        }
                        return
                    }
                    // The plain bytes overwrite the temporary file, so the recorded length is the
                    // decrypted size and not the downloaded one.
                    decryptedOut = FileOutputStream(tempFile)
                    decryptedOut.write(decrypted)
                    contentLength = tempFile.length()
                    Hub.getInstance().log("播放器ts下载完成:$name ts是加密过的 ")
                    FileUtils.moveFile(tempFile, targetFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Rethrowing sends the failure on to the outer catch, which handles the pause
                    // and the temporary file.
                    throw e
                } finally {
                    decryptedOut?.close()
                    // Any temporary file still present after the move or the failure is deleted
                    // here.
                    FileUtils.deleteFile(tempFile)
                }
            }
            // Both the task and the playlist segment get the final byte count.
            task.contentLength = contentLength
            lastDownLoad.size = contentLength
        } catch (e: Exception) {
            // After any exception the thread sleeps five seconds and then decides whether the
            // partial file is kept.
            Hub.getInstance().log("播放器ts下载失败:${lastDownLoad.label()} msg:${e.message}")
            try {
                Thread.sleep(5000L)
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            // the temporary file is kept when its length matches the expected size or the size is unknown
            if (tempFile.exists()) {
                val expected = task.contentLength
                // && binds tighter than ||. An expected 1000 bytes with a 1000-byte file is
                // renamed into place, as is an expected -1 with a non-empty file; an expected 0
                // leads to deletion.
                if (expected > 0L && expected == tempFile.length() || task.contentLength == -1L && tempFile.length() > 0L) {
                    FileUtils.renameFile(tempFile, targetFile)
                } else {
                    tempFile.delete()
                }
            } else {
                tempFile.delete()
            }
        } finally {
            FileUtils.closeQuietly(responseBody)
            FileUtils.closeQuietly(fileOut)
            response?.let { FileUtils.closeQuietly(it.body) }
            if (readableByteChannel != null) {
                try {
                    readableByteChannel.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (fileOutputChannel != null) {
                try {
                    fileOutputChannel.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Clearing the flag last lets the owner start this segment again only after all
            // streams are closed.
            isRunning.set(false)
        }
    }
}
