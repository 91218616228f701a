/*
 * BOOTSTRAP is the only constant, so it is the only phase that can be recorded.
 */
package app.core;

/** When NativeLibLoader last loaded the runtime host libraries. */
public enum LoadPhase {
    BOOTSTRAP
}
