/*
 * Two constants, declared in the order LOOKALIKE, then FALLBACK.
 */
package app.core;

/**
 * How a character in a file name was replaced: by a look-alike character, or by the generic fallback.
 */
public enum IssueKind {
    LOOKALIKE,
    FALLBACK
}
