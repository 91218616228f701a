/*
 * Holds a reference to the activity-level ComponentHolder it was made from, set once in the
 * constructor.
 */
package app.core;

/** The dependency component of one fragment, derived from its activity's component. */
public final class FragmentScopedComponent implements ComponentInstance {
    public final ComponentHolder parent;

    public FragmentScopedComponent(ComponentHolder parent) {
        this.parent = parent;
    }
}
