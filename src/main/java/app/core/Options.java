/*
 * binder is fixed at construction, while token is public and mutable, so a token set on the shared
 * DEFAULT is seen by every holder.
 */
package app.core;

import android.os.IInterface;

/** Options handed to loaders and sessions; may carry the session's extra binder. */
public final class Options {
    public static final Options DEFAULT = new Options(null);

    private final IInterface binder;
    public Object token;

    public Options(IInterface binder) {
        this.binder = binder;
    }

    public IInterface getBinder() {
        return binder;
    }
}
