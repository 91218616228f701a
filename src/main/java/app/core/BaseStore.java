/*
 * Abstract closeable flow source whose static initializer asserts the base key is non-null.
 */
package app.core;

import java.io.Closeable;

public abstract class BaseStore extends FlowSource implements Closeable {

    static {
        Intrinsics.checkNotNullParameter(FlowSource.BASE_KEY, "baseKey");
    }
}
