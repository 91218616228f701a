/*
 * Ties an OnBackPressedCallback's registration to a lifecycle. The constructor subscribes to the
 * lifecycle, each start registers the callback with the dispatcher and each stop cancels that
 * registration. Destroy tears everything down through cancel.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

public final class BackPressedHandler implements Cancellable, LifecycleObserver {
	public CancelHandle pendingCancel;

	@Override
	public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
		if (event == LifecycleEvent.ON_START) {
			this.pendingCancel = this.dispatcher.registerCallback(this.callback);
		} else if (event == LifecycleEvent.ON_STOP) {
			// The handle is cancelled but kept, so a later cancel() calls it again before clearing
			// it.
			CancelHandle it = this.pendingCancel;
			if (it != null) {
				it.cancel();
			}
		} else if (event == LifecycleEvent.ON_DESTROY) {
			this.cancel();
		}

	}

	@Override
	public final void cancel() {
		this.lifecycle.removeObserver(this);
		OnBackPressedCallback cb = callback;
		cb.getClass();
		cb.callbacks.remove(this);
		CancelHandle handle = pendingCancel;
		if (handle != null) {
			handle.cancel();
		}
		pendingCancel = null;
	}

	public BackPressedHandler(OnBackPressedDispatcher dispatcher, ObservableLifecycle lifecycle, OnBackPressedCallback onBackPressedCallback) {
		Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
		this.dispatcher = dispatcher;
		this.lifecycle = lifecycle;
		this.callback = onBackPressedCallback;
		this.lifecycle.addObserver(this);
	}

	public final OnBackPressedDispatcher      dispatcher;
	public final ObservableLifecycle lifecycle;
	public final OnBackPressedCallback        callback;

}
