/*
 * Runs one of several library jobs, chosen by taskId over a payload whose type must match that
 * job, else the cast fails. Id 0 sets up an upload service's components on its worker thread and
 * then starts it. Id 1 fails a pending consent form load with a timeout error, and id 2 runs a
 * consent task. Id 4 drains a reference queue until it is interrupted, id 15 refreshes a
 * SmartRefreshLayout, and every other id runs a job runner's worker loop. Ids 4 and the default
 * loop keep the thread busy until they are interrupted, run out of jobs or a job throws.
 */
package player.download

import com.google.android.gms.internal.ads._im9zrp
import com.google.android.gms.measurement.internal.zzlj
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

import app.bridge.Bridge
import consent.ConsentError
import consent.ConsentFormLoader
import consent.ConsentTask
import consent.FormLoadListener
import jobs.JobRunner
import refs.TrackedReference

// The roles of SegmentTask that run library-internal code (the measurement service's start-up, the
// User Messaging Platform's consent form loader and task, the ads reference tracker, SmartRefreshLayout's
// refresh listener, OkHttp's task runner loop), moved here verbatim
class SegmentTaskRoles(val payload: Any, val taskId: Int) : Runnable {

    /**
     * Building from a service and a config gives taskId 0, so run() goes to execute0; the config
     * itself is not kept.
     */
    constructor(service: UploadService, config: zzlj) : this(service, 0)

    private fun execute17() {
        while (true) {
            val runner = payload as JobRunner
            // The runner's lock is held only while waiting for the next job; a null job ends the
            // loop and frees the thread.
            val nextTask = synchronized(runner) {
                runner.awaitJob()
            } ?: return
            val task = nextTask.queue!!
            val loggable = JobRunner.logger.isLoggable(Level.FINE)
            // span is read only when FINE logging is on; otherwise it stays -1 and no timing is
            // logged.
            val span: Long
            if (loggable) {
                span = System.nanoTime()
                com.bumptech.glide.i_rmpz9_2.i_rmzp9(nextTask, task, "starting")
            } else {
                span = -1L
            }
            try {
                JobRunner.runJob(runner, nextTask)
            } catch (e: Throwable) {
                try {
                    // keep the worker loop alive on another thread before passing the failure on
                    (runner.backend.executor as ThreadPoolExecutor).execute(this)
                    // Rethrowing ends this thread's loop, while the resubmitted copy carries on
                    // with the next job.
                    throw e
                } finally {
                    if (loggable) {
                        com.bumptech.glide.i_rmpz9_2.i_rmzp9(nextTask, task, kotlin.jvm.internal.i_rzpm9_2.i_rzpm9(com.bumptech.glide.i_rmpz9_2.i_rzm9p(System.nanoTime() - span), "failed a run in "))
                    }
                }
            }
            if (loggable) {
                com.bumptech.glide.i_rmpz9_2.i_rmzp9(nextTask, task, kotlin.jvm.internal.i_rzpm9_2.i_rzpm9(com.bumptech.glide.i_rmpz9_2.i_rzm9p(System.nanoTime() - span), "finished run in "))
            }
        }
    }

    private fun execute15() {
        val smartRefreshLayout: SmartRefreshLayout = payload as SmartRefreshLayout
        val listener = smartRefreshLayout.i_pr9zm
        // With a listener set, the refresh goes to it; without one, the layout's i_rpzm9 is called
        // with 2000 and false.
        if (listener != null) {
            listener.refresh()
        } else {
            smartRefreshLayout.i_rpzm9(2000, false)
        }
    }

    private fun execute4() {
        val tracker = payload as _im9zrp
        // blocks on the reference queue and handles every enqueued reference
        while (true) {
            try {
                while (true) {
                    // remove() blocks until a reference is enqueued, and each one must be a
                    // TrackedReference.
                    tracker.i_rmp9z((tracker.i_mr9pz as ReferenceQueue<*>).remove() as TrackedReference)
                }
            } catch (e: InterruptedException) {
                // Restoring the interrupt flag before returning lets the thread's owner see the
                // interruption.
                Thread.currentThread().interrupt()
                return
            }
        }
    }

    private fun execute2() {
        (payload as ConsentTask).execute()
    }

    private fun execute1() {
        val error = ConsentError(4, "Web view timed out.")
        // getAndSet(null) takes the listener and clears it in one step, so a listener still
        // waiting is told of the timeout once and any later taker finds null.
        val listener = (payload as ConsentFormLoader).pendingListener.getAndSet(
            null
        ) as FormLoadListener?
        listener?.onConsentFormLoadFailure(error.toFormError())
    }

    private fun execute0() {
        val showVungleVideoAd = payload as UploadService
        // Setup must run on the scheduler's worker thread; the components are built in this order,
        // and each is initialized as it is created.
        showVungleVideoAd.scheduler().checkOnWorkerThread()
        showVungleVideoAd.bridge = Bridge(showVungleVideoAd)
        showVungleVideoAd.database = UploadDatabase(showVungleVideoAd).also {
            it.initialize()
        }
        val networkComponent = showVungleVideoAd.networkComponent()
        val uploadConfig = showVungleVideoAd.config
        com.google.android.gms.common.internal.i_mrzp9_2.i_rzm9p(uploadConfig)
        networkComponent.config = uploadConfig
        showVungleVideoAd.preferences = UploadPreferences(showVungleVideoAd).also {
            it.initialize()
        }
        showVungleVideoAd.sessionComponent = SessionComponent(showVungleVideoAd).also {
            it.initialize()
        }
        showVungleVideoAd.queueComponent = QueueComponent(showVungleVideoAd, 1).also {
            it.initialize()
        }
        showVungleVideoAd.auditComponent = AuditComponent(showVungleVideoAd).also {
            it.initialize()
        }
        showVungleVideoAd.uploadHelper = UploadHelper(showVungleVideoAd)
        // A count of initialized components that differs from the expected count only logs a
        // warning; setup goes on.
        if (showVungleVideoAd.componentsInitialized != showVungleVideoAd.componentsExpected) {
            showVungleVideoAd.logger().warning.log(
                showVungleVideoAd.componentsInitialized,
                "Not all upload components initialized",
                showVungleVideoAd.componentsExpected
            )
        }
        showVungleVideoAd.initialized = true
        showVungleVideoAd.scheduler().checkOnWorkerThread()
        val database = showVungleVideoAd.database
        UploadService.checkInitialized(database)
        database.refresh()
        // First open time is written only when it is unset: 0 becomes the current time, and any
        // stored value stays.
        if (showVungleVideoAd.preferences.firstOpenTime.get() == 0L) showVungleVideoAd.preferences.firstOpenTime.set(
            System.currentTimeMillis()
        )
        // start() comes last, after initialized is true and the database has been refreshed.
        showVungleVideoAd.start()
    }

    override fun run() {
        // Any id not listed, such as 3 or 17, goes to the job runner loop.
        when (taskId) {
            0 -> execute0()
            1 -> execute1()
            2 -> execute2()
            4 -> execute4()
            15 -> execute15()
            else -> execute17()
        }
    }
}
