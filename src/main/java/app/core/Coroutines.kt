/*
 * Small coroutine utilities callable from Java through JvmStatic; they accept both kotlinx scopes
 * and the app's ValueProvider2 scopes.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/** Scope helpers: active checks for app and kotlinx scopes, scope creation and running a block in place. */
object Coroutines {
    /**
     * Anything without a Job, including an unknown object or null, counts as active.
     */
    @JvmStatic
    fun isActive(scope: Any?): Boolean = when (scope) {
        is CoroutineScope -> scope.isActive
        is ValueProvider2 -> (scope.provide() as? CoroutineContext)?.get(Job)?.isActive ?: true
        else -> true
    }

    /**
     * Adds a fresh Job when the context has none, so the scope can be cancelled as a whole; an
     * existing Job is kept.
     */
    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScopeImpl =
        CoroutineScopeImpl(if (context[Job] != null) context else context + Job())

    @JvmStatic
    fun scopeFor(context: CoroutineContext): CoroutineScopeImpl = scope(context)

    /** Calls a Java member that takes its continuation last (Room-style DAO) and returns what it completes with. */
    suspend fun <T> await(call: (Continuation<T>) -> Any?): T = suspendCoroutineUninterceptedOrReturn { call(it) }

    /** Runs the block (a suspend lambda or an app state machine) in a child scope and returns its result. */
    suspend fun execute(block: Any?): Any? = coroutineScope {
        val scope = this
        // coroutineScope returns only after the block and every child it launched finish, and a
        // child failure fails the call.
        suspendCoroutineUninterceptedOrReturn { continuation ->
            CoroutineLauncher.body<Any?>(block).invoke(scope, continuation)
        }
    }
}
