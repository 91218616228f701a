/*
 * An Action2 that Queue.insert can post: it is invoked once per listener, acts only for kind 20
 * and returns Unit.
 */
package app.core;


import kotlin.Unit;
/** A transformer event for its listeners, by kind: 20 says the export completed (no result details are kept). */
public final class QueuedEvent implements Action2 {
    public final int kind;
    public final MediaTransformer transformer;

    public QueuedEvent(int kind, MediaTransformer transformer) {
        this.kind = kind;
        this.transformer = transformer;
    }

    @Override
    public Object invoke(Object listener) {
        // Listeners that are not TransformerListener, and all other kinds, are skipped; completion
        // passes the transformer's composition and null.
        if (kind == 20 && listener instanceof TransformerListener) {
            ((TransformerListener) listener).onExportCompleted(transformer.composition, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
