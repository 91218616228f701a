/*
 * One untyped, mutable field; nothing here checks what is stored in it.
 */
package app.core;

/** Where a sample read leaves a new format when one comes first. */
public final class FormatSlot {
    public Object format;
}
