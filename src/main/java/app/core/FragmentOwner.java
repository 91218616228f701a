package app.core;

/** Owner that a helper built for a fragment reports to. */
public interface FragmentOwner {
}
