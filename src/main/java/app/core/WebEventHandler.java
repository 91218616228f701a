package app.core;

/** A web client's one-argument event hook: called with the description of a failed main-frame load. */
public interface WebEventHandler extends Action2 {
}
