/*
 * Appends values to a singly linked chain whose head is an empty sentinel, with tail pointing at
 * the last holder so each add links in constant time. toString walks from head.next, so the
 * sentinel never prints. Links and fields are read and written by reflection, by field name,
 * searching the class and its superclasses.
 */
package app.core;

import java.lang.reflect.Field;

/**
 * Builds "ClassName{value, name=value}" descriptions (like Guava's ToStringHelper): value holders
 * are chained from head through their next field; each holder has a value and an optional name.
 */
public final class DescriptionBuilder {
    public final String className;
    public final int kind;
    public final Holder head = new Holder();
    /**
     * Starts at the sentinel, so the first add sets head.next.
     */
    public Object tail = head;

    public DescriptionBuilder(String className, int kind) {
        this.className = className;
        this.kind = kind;
    }

    /** Appends an unnamed value. */
    public DescriptionBuilder addValue(Object value) {
        Holder holder = new Holder();
        holder.value = value;
        link(holder);
        return this;
    }

    public DescriptionBuilder add(String name, Object value) {
        Holder holder = new Holder();
        holder.name = name;
        holder.value = value;
        link(holder);
        return this;
    }

    private void link(Holder holder) {
        // Links the holder after the current tail, then makes it the new tail, which keeps entries
        // in call order.
        setField(tail, "next", holder);
        tail = holder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32).append(className).append('{');
        String separator = "";
        // The separator is empty before the first entry and ", " after it. For example,
        // addValue(1) then add("x", 2) on class Foo gives Foo{1, x=2}.
        for (Object node = head.next; node != null; node = getField(node, "next")) {
            sb.append(separator);
            separator = ", ";
            Object name = getField(node, "name");
            if (name != null) {
                sb.append(name).append('=');
            }
            Object value = getField(node, "value");
            if (value != null && value.getClass().isArray()) {
                // Wrapping the array in a one-element Object[] lets deepToString handle primitive
                // and nested arrays alike. The outer brackets are cut off, so int[]{1, 2} prints
                // [1, 2].
                String text = java.util.Arrays.deepToString(new Object[]{value});
                sb.append(text, 1, text.length() - 1);
            } else {
                sb.append(value);
            }
        }
        return sb.append('}').toString();
    }

    private static Object getField(Object node, String name) {
        // Looks in the class, then each superclass. Returns null when no class declares the field
        // or access is refused.
        for (Class<?> c = node.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(node);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    private static void setField(Object node, String name, Object value) {
        for (Class<?> c = node.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(node, value);
                return;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                return;
            }
        }
    }

    /** A named or unnamed value in the chain. */
    public static final class Holder {
        public String name;
        public Object value;
        public Object next;
    }
}
