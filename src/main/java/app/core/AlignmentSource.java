package app.core;

/** Role tag of a multi-role helper that also supplies alignments; it adds no methods. */
public interface AlignmentSource {
}
