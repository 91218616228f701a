/*
 * A Counted type that also reports its size through an int count().
 */
package app.core;

public interface CountedSource extends Counted {
    int count();
}
