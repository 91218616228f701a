/*
 * Abstract base that declares raw Comparable. Subclasses supply compareTo.
 */
package app.core;

public abstract class ComparableBase implements Comparable {}
