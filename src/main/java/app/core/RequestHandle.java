/*
 * Once registered as an observer on a lifecycle, this cancels the stored coroutine Job when that
 * lifecycle reaches onDestroy. Every other lifecycle callback keeps the interface's default no-op.
 */
package app.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

/** Ties an image request's job to its lifecycle: the job is cancelled when the lifecycle is destroyed. */
public final class RequestHandle implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job job;

    public RequestHandle(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The null cause cancels without giving a specific reason.
        job.cancel(null);
    }
}
