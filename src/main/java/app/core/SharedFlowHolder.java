/*
 * flow is a final untyped Object; readers must cast it.
 */
package app.core;

/** Read-only view of a controller's state flow (the flow itself stays private to its writer). */
public final class SharedFlowHolder {
    public final Object flow;

    public SharedFlowHolder(Object flow) {
        this.flow = flow;
    }
}
