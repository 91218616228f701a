/*
 * Turns flush requests into LiveData updates that observers receive on the main thread.
 */
package app.core

import androidx.lifecycle.MutableLiveData

/**
 * Owner of flush requests (FlushJob): each request reaches the observers of flushRequests as a bare null signal.
 */
class FlushOwner {
    val flushRequests = FlushRequests()

    /** LiveData of flush requests; post hands the signal to its observers on the main thread. */
    class FlushRequests : MutableLiveData<Any?>() {
        fun post(signal: Any?) {
            // postValue works from any thread; several posts made before the main thread runs
            // deliver only the last one.
            postValue(signal)
        }
    }
}
