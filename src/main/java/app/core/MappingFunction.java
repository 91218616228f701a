/*
 * invoke returns its argument unchanged whatever kind is; kind is set once in the constructor.
 */
package app.core;

/** Converts one recognized-text element for an OcrLine; elements already in app form pass through. */
public final class MappingFunction implements Action2<Object, Object> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        return element;
    }
}
