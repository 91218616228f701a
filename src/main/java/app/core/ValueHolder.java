/*
 * Mutable pair of a value and its ValueDescriptor with no methods; both fields are public.
 */
package app.core;

public final class ValueHolder {
    public Object value;
    public ValueDescriptor descriptor;
}
