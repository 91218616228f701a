/*
 * A concrete BaseHolder2 that adds nothing of its own and passes its source to super.
 */
package app.core;

public final class SimpleHolder extends BaseHolder2 {

    public SimpleHolder(HolderSource source) {
        super(source);
    }
}
