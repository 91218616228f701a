package app.core;

/** A composition: the tree of composed content an applier operation works on (also the input an export listener is told about). */
public interface Composition {
}
