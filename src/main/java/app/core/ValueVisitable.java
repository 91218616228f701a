/*
 * Default Combinable methods that hand this to a visitor, whose result is read as a Boolean, or to
 * a function.
 */
package app.core;

public interface ValueVisitable extends Combinable {
    @Override
    default boolean accepts(Action2 visitor) {
        return (Boolean) visitor.visit(this);
    }

    @Override
    default Object apply(Object obj, SuspendFunction2 function) {
        return function.invoke(obj, this);
    }
}
