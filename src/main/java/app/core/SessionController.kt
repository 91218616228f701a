/*
 * Turns pointer Enter and Exit events seen on the Main pass into hover Enter and Exit interactions
 * on the event sink, keeping at most one open Enter at a time. Emission runs in coroutines
 * launched in viewModelScope, so SessionBase is a ViewModel. When the view model is cleared or the
 * session ends, any hover still open is closed with a non-suspending tryEmit.
 */
package app.core

import androidx.compose.foundation.interaction.HoverInteraction.Enter as PrimaryItemEvent
import androidx.compose.foundation.interaction.HoverInteraction.Exit as RemovedItemEvent
import androidx.compose.foundation.interaction.MutableInteractionSource as EventSink
import androidx.compose.ui.input.pointer.PointerEvent as SessionEvent
import androidx.compose.ui.input.pointer.PointerEventPass as DispatchMode
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SessionController(var eventSink: EventSink) : SessionBase(), SessionListener {
    /**
     * The Enter still waiting for its Exit; the Exit must wrap this same instance for the pair to
     * match.
     */
    private var pendingToken: PrimaryItemEvent? = null

    override fun onCleared() {
        releaseSession()
    }

    /**
     * A repeated Enter while one is open is ignored, so an Exit never goes unmatched.
     */
    private suspend fun emitOpenSession() {
        if (pendingToken != null) {
            return
        }
        val token = PrimaryItemEvent()
        eventSink.emit(
            interaction = token,
        )
        pendingToken = token
    }

    private suspend fun emitCloseSession() {
        val token = pendingToken ?: return
        val message = RemovedItemEvent(
            enter = token,
        )
        eventSink.emit(
            interaction = message,
        )
        pendingToken = null
    }

    /**
     * onCleared and onSessionEnded cannot suspend, so tryEmit is used here, and the token is
     * cleared whether or not the emit was accepted.
     */
    private fun releaseSession() {
        val token = pendingToken ?: return
        val message = RemovedItemEvent(
            enter = token,
        )
        eventSink.tryEmit(
            interaction = message,
        )
        pendingToken = null
    }

    override fun onSessionEnded() {
        releaseSession()
    }

    override fun onEvent(
        event: SessionEvent,
        dispatch: DispatchMode,
        mark: Long,
    ) {
        // Only the Main pass is handled, so each pointer event acts once rather than on every
        // dispatch pass.
        if (dispatch != DispatchMode.Main) {
            return
        }
        when {
            event.type == PointerEventType.Enter -> {
                viewModelScope.launch {
                    emitOpenSession()
                }
            }

            // An Exit with no open Enter emits nothing.
            event.type == PointerEventType.Exit -> {
                viewModelScope.launch {
                    emitCloseSession()
                }
            }
        }
    }
}
