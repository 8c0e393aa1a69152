package app.callback3

import android.app.Application
import androidx.lifecycle.i_m9prz_2
import androidx.lifecycle.i_mrp9z_2
import app.network.RequestClient
import dispatch.ApiHandler
import dispatch.AsyncCall
import java.util.ArrayDeque
import java.util.Collections

open class RequestViewModel(application: Application) : i_m9prz_2() {

    val ownerTag: String

    init {
        i_mrp9z_2()
        ownerTag = javaClass.name + System.currentTimeMillis()
    }

    // Cancels every queued or running call tagged with this view model's tag.
    final override fun i_rmz9p() {
        if (TaggedDelegate.getInstance().delegate as TaggedDelegate? != null) {
            val tag = ownerTag
            val dispatcher = RequestClient.httpClient.dispatcher
            val readyCalls: List<ApiHandler>
            synchronized(dispatcher) {
                val readyQueue = dispatcher.i_mr9zp as ArrayDeque<AsyncCall>
                readyCalls = Collections.unmodifiableList(readyQueue.map { it.call })
            }
            val readyIterator = readyCalls.iterator()
            while (readyIterator.hasNext()) {
                val call = readyIterator.next()
                if (tag == Any::class.java.cast((call.request.tags as Map<*, *>)[Any::class.java])) {
                    call.cancel()
                }
            }
            val running: List<ApiHandler>
            synchronized(dispatcher) {
                val runningSyncCalls = dispatcher.i_mzrp9 as ArrayDeque<ApiHandler>
                val queue = dispatcher.i_mr9pz as ArrayDeque<AsyncCall>
                val asyncCalls = queue.map { it.call }
                running = Collections.unmodifiableList(runningSyncCalls + asyncCalls)
            }
            val runningIter = running.iterator()
            while (runningIter.hasNext()) {
                val call = runningIter.next()
                if (tag == Any::class.java.cast((call.request.tags as Map<*, *>)[Any::class.java])) {
                    call.cancel()
                }
            }
        }
    }
}
