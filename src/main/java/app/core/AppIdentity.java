/*
 * Holds two values that are each built once by a ResultProvider on first access and then kept by
 * the Kotlin lazy delegate for the rest of the process.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The running app's identity, read once: its package name and the SHA-256 of its first signing certificate ("" if unreadable). */
public final class AppIdentity {
    public static final Lazy<Object> packageName = LazyKt.lazy(() -> new ResultProvider(1).provide());
    public static final Lazy<Object> certificate = LazyKt.lazy(() -> new ResultProvider(2).provide());

    private AppIdentity() {
    }
}
