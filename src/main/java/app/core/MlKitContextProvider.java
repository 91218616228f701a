/*
 * Both the static entry point and getService always throw IllegalStateException, so every caller
 * must catch it or avoid these calls.
 */
package app.core;

/**
 * The on-device recognition SDK's service context. That SDK is not part of this build and nothing initializes
 * it, so get() fails the way the SDK does before initialization.
 */
public final class MlKitContextProvider {
    private MlKitContextProvider() {
    }

    public static MlKitContextProvider get() {
        throw new IllegalStateException("MlKitContext has not been initialized");
    }

    public Object getService(Class<?> type) {
        throw new IllegalStateException("MlKitContext has not been initialized");
    }
}
