/*
 * Immutable holder of one field number of a registered message type.
 */
package app.core;

/** Describes one numbered field of a registered message type. */
public final class FieldSpec {
    public final int number;

    public FieldSpec(int number) {
        this.number = number;
    }
}
