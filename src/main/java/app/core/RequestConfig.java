/*
 * Immutable pair of an executor and a name. DEFAULT has a null executor and a fixed name. executor
 * is a public field, while name is read through getName().
 */
package app.core;

import java.util.concurrent.Executor;

/** Options of an on-device recognizer client: the executor its work runs on (null: the shared one) and its feature name. */
public final class RequestConfig {
    public static final RequestConfig DEFAULT = new RequestConfig(null, "text-recognition");

    public final Executor executor;
    private final String name;

    public RequestConfig(Executor executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
