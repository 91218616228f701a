/*
 * job is lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
 */
package app.core

import kotlinx.coroutines.Job

/** A handler run when a job completes; job is the job it was installed on. */
abstract class JobCompletionNode {
    lateinit var job: Job

    abstract fun invoke(cause: Throwable?)
}
