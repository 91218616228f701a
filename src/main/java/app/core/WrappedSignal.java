package app.core;

/**
 * EventDispatcher subclass that passes its int and object straight to the parent.
 */
public final class WrappedSignal extends EventDispatcher {
	public WrappedSignal(int i, Object o) {
		super(i, o);
	}
}
