/*
 * Both sizes and the result travel as single longs, each holding two packed values.
 */
package app.core;

/** Computes the packed (x, y) scale that fits a packed source size into a packed destination size. */
public interface ScaleCalculator {
    long computeScale(long srcSize, long dstSize);
}
