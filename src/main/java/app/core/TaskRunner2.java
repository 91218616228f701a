/*
 * Runs one of two jobs, chosen by the constructor that set mode. Mode 0 claims the TaskState owner
 * for the current thread, runs the payload Runnable, then clears the owner and calls release, even
 * if the job throws. Mode 1 passes the event's data to the dispatcher's listener under the
 * dispatcher's lock.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner2 implements Runnable {
	public final int mode;
	public final Object context;
	public final Object payload;

	public TaskRunner2(TaskState state, Runnable runnable) {
		this.mode = 0;
		context = state;
		payload = runnable;
	}

	public TaskRunner2(EventDispatcher2 dispatcher, RecordEvent event) {
		this.mode = 1;
		payload = dispatcher;
		context = event;
	}

	@Override
	public final void run() {
        switch (mode) {
		case 0: {
			TaskState state = (TaskState) context;
			AtomicReference owner = (AtomicReference) state.owner;
			AtomicReference owner1 = (AtomicReference) state.owner;
			// A non-null previous owner means the state is already claimed, so it fails before
			// running anything.
			if (owner.getAndSet(Thread.currentThread()) != null) {
				throw new IllegalStateException();
			} else {
				Runnable runnable = (Runnable) payload;
				try {
					runnable.run();
				} catch (Throwable throwable) {
					try {
						owner1.set(null);
						state.release();
					} catch (Throwable throwable1) {
						throwable.addSuppressed(throwable1);
					}

					throw throwable;
				}
			}
			owner1.set(null);
			state.release();
		}
			break;
		default:
			synchronized (((EventDispatcher2) payload).lock) {
				DataListener listener = (DataListener) ((EventDispatcher2) payload).listener;
				if (listener != null) {
					listener.onSuccess(((RecordEvent) context).getData());
				}
			}
		}
	}

}
