/*
 * Both defaults lead into the single Action2 invoke, so an implementer writes only invoke; accept
 * boxes the int first.
 */
package app.core;

/** Told of progress: accept takes a percentage, onUpdate any update; both go to invoke. */
public interface ProgressCallback extends Action2 {
    default void accept(int percent) {
        invoke(Integer.valueOf(percent));
    }

    default void onUpdate(Object update) {
        invoke(update);
    }
}
