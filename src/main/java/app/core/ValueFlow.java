/*
 * A Flow2 whose current value can also be read directly, at any time.
 */
package app.core;

public interface ValueFlow extends Flow2 {
    Object getValue();
}
