/*
 * Holds a three-argument function as the source of a ValueVisitable component.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class HolderWrapper extends BaseComponent2 implements ValueVisitable {
    public final Function3 source;

    public HolderWrapper(Function3 source) {
        this.source = source;
    }
}
