package app.core;

/** The action bar a toolbar stands in for; DelegatingWrapper forwards its window callbacks. */
public interface ToolbarActionBar {
}
