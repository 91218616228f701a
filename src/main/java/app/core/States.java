/*
 * Creates Compose snapshot state through one factory that fixes the equality policy.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Observable state holders. */
public final class States {
    private States() {
    }

    /** A snapshot state starting at value; writes of an equal value do not count as changes. */
    public static <T> MutableState<T> mutableOf(T value) {
        // structuralEqualityPolicy compares values with equals. Writing a new list with the same
        // elements is therefore no change, and readers are not invalidated.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
