/*
 * Reports itself enabled exactly while the observed node's state is valid, reading through the
 * source cast to ObservedNode, so the source must be an ObservedNode.
 */
package app.core;

public final class StateReader implements Toggleable {
    public final ReadSource source;

    public StateReader(ReadSource source) {
        this.source = source;
    }

    @Override // app.core.Toggleable
    public final boolean isEnabled() {
        return ((ObservedNode) this.source).state.valid;
    }
}
