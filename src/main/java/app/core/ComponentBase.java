package app.core;

/** Base of the app's dependency components. */
public abstract class ComponentBase implements ComponentInstance {
}
