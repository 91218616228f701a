package app.core;

/** A no-argument value source, read with get (the CancelSignal ring). */
public interface ValueSupplier extends CancelSignal {
}
