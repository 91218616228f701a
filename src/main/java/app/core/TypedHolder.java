/*
 * Adapts an Action2 into a lifecycle Observer that also reports that action as its source.
 * onChanged forwards each observed value to the action. Equality and hashing depend only on the
 * wrapped action, so two holders around the same action behave as one in any collection that uses
 * equals. Every branch of each switch on kind runs the same code, so kind changes no behavior.
 */
package app.core;

import androidx.lifecycle.Observer;

/**
 * Wraps an action and compares equal to any object that is both an Observer and a SourceProvider
 * exposing the same action.
 */
public final class TypedHolder implements Observer, SourceProvider {
    /**
     * Stored at construction and switched on by every member, but all cases, including default, do
     * the same thing.
     */
    public final int kind;
    /**
     * This action receives every observed value and is the only basis for equality and hashing. If
     * it is null, hashCode and onChanged throw NullPointerException.
     */
    public final Action2 value;

    public TypedHolder(int kind, Action2 block) {
        this.kind = kind;
        this.value = block;
    }

    @Override
    public boolean equals(Object other) {
        // The check is one-directional. It reads the other object's getSource and compares it with
        // this.value through NullChecks.areEqual, ignoring kind and anything about the other
        // object beyond the two interfaces.
        switch (kind) {
            case 0:
                return other instanceof Observer && other instanceof SourceProvider
                        && NullChecks.areEqual(this.value, ((SourceProvider) other).getSource());
            case 1:
                return other instanceof Observer && other instanceof SourceProvider
                        && NullChecks.areEqual(this.value, ((SourceProvider) other).getSource());
            case 2:
                return other instanceof Observer && other instanceof SourceProvider
                        && NullChecks.areEqual(this.value, ((SourceProvider) other).getSource());
            case 3:
                return other instanceof Observer && other instanceof SourceProvider
                        && NullChecks.areEqual(this.value, ((SourceProvider) other).getSource());
            case 4:
                return other instanceof Observer && other instanceof SourceProvider
                        && NullChecks.areEqual(this.value, ((SourceProvider) other).getSource());
            case 5:
                return other instanceof Observer && other instanceof SourceProvider
                        && NullChecks.areEqual(this.value, ((SourceProvider) other).getSource());
            default:
                return other instanceof Observer && other instanceof SourceProvider
                        && NullChecks.areEqual(this.value, ((SourceProvider) other).getSource());
        }
    }

    @Override
    public int hashCode() {
        // The hash is the action's own hash, so two holders wrapping equal actions hash alike,
        // which their mutual equality requires.
        switch (kind) {
            case 0:
                return value.hashCode();
            case 1:
                return value.hashCode();
            case 2:
                return value.hashCode();
            case 3:
                return value.hashCode();
            case 4:
                return value.hashCode();
            case 5:
                return value.hashCode();
            default:
                return value.hashCode();
        }
    }

    @Override
    public void onChanged(Object value) {
        // Each delivered value is passed unchanged to the wrapped action.
        switch (kind) {
            case 0:
                this.value.apply(value);
                break;
            case 1:
                this.value.apply(value);
                break;
            case 2:
                this.value.apply(value);
                break;
            case 3:
                this.value.apply(value);
                break;
            case 4:
                this.value.apply(value);
                break;
            case 5:
                this.value.apply(value);
                break;
            default:
                this.value.apply(value);
        }
    }

    @Override
    public Object getSource() {
        // Returns the wrapped action itself, which is what equals reads from the other object.
        switch (kind) {
            case 0:
                return this.value;
            case 1:
                return this.value;
            case 2:
                return this.value;
            case 3:
                return this.value;
            case 4:
                return this.value;
            case 5:
                return this.value;
            default:
                return this.value;
        }
    }
}
