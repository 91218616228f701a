/*
 * Single-method contract that turns a RawData into a Flow2.
 */
package app.core;

public interface DataConverter {
    Flow2 convert(RawData cls);
}
