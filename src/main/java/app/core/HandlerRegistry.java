package app.core;

import android.os.Handler;
import android.util.SparseArray;

/** Handlers registered by id, told when shared state changes. */
public final class HandlerRegistry {
    public final SparseArray<Handler> handlers = new SparseArray<>();
}
