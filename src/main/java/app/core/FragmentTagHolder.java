/*
 * Concrete fragment holder that passes a fragment manager and tag to `FragmentBase`.
 */
package app.core;

public final class FragmentTagHolder extends FragmentBase {
    public FragmentTagHolder(androidx.fragment.app.u640 fragmentManager, String tag) {
        super(fragmentManager, tag);
    }
}
