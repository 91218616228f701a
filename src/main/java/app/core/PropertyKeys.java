/*
 * One shared instance per property, so every node sets the same key object.
 */
package app.core;

/** Semantics properties set by the node modifiers here: controller marks a node that controls others. */
public final class PropertyKeys {
    public static final PropertyKey controller = new PropertyKey("Controller");

    private PropertyKeys() {
    }
}
