/*
 * Keys compare by object identity, since equals is not overridden; dispatch passes the key itself
 * and the value to a PropertyReceiver.
 */
package app.core;

/** Key of a semantics property of a UI node; setting it stores the value on the node's receiver. */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    public void dispatch(PropertyReceiver receiver, Object value) {
        receiver.put(this, value);
    }

    @Override
    public String toString() {
        return "PropertyKey: " + name;
    }
}
