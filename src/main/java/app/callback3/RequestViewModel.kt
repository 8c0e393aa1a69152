/*
 * Ties HTTP calls to a view model's lifetime: each instance builds its own tag string, and when
 * the view model is cleared the shared client's dispatcher is scanned for calls whose request tag
 * equals that string.
 */
package app.callback3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.network.RequestClient
import okhttp3.Call

open class RequestViewModel(application: Application) : AndroidViewModel(application) {

    val ownerTag: String

    init {
        MutableLiveData<Any>()
        // Class name plus creation time in milliseconds, so two instances of one class created in
        // the same millisecond get equal tags.
        ownerTag = javaClass.name + System.currentTimeMillis()
    }

    // Cancels every queued or running call tagged with this view model's tag.
    final override fun onCleared() {
        if (TaggedDelegate.getInstance().delegate as TaggedDelegate? != null) {
            val tag = ownerTag
            val dispatcher = RequestClient.httpClient.dispatcher
            // Queued calls are scanned before running ones; cancelling a queued call keeps it from
            // starting at all.
            val readyCalls: List<Call> = dispatcher.queuedCalls()
            val readyIterator = readyCalls.iterator()
            while (readyIterator.hasNext()) {
                val call = readyIterator.next()
                if (tag == call.request().tag()) {
                    call.cancel()
                }
            }
            val running: List<Call> = dispatcher.runningCalls()
            val runningIter = running.iterator()
            while (runningIter.hasNext()) {
                val call = runningIter.next()
                if (tag == call.request().tag()) {
                    call.cancel()
                }
            }
        }
    }
}
