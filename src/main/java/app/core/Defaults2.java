/*
 * Exposes the shared MmkvStore instance as a constant default for implementers.
 */
package app.core;

public interface Defaults2 {
    MmkvStore DEFAULT_VALUE = MmkvStore.INSTANCE;
}
