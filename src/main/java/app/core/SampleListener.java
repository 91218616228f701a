/*
 * Callback interface taking a context, a long time, a handle and a flag.
 */
package app.core;

public interface SampleListener {
    void onSample(SampleContext context, long time, Handle handle, boolean flag);
}
