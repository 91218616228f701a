/*
 * Abstract holder that pairs an untyped activity reference with the refresh hook that subclasses
 * supply.
 */
package app.core;

/**
 * The owner of the customer-service keys (ActivityClickListener2): it holds the activity they act
 * on, and refresh() brings its view up to date after an action went through; what that shows is
 * the owner's own.
 */
public abstract class ActivityHolder {
    /** The activity the keys act on; unset until the owner is attached. */
    public Object activity;

    public abstract void refresh();
}
