/*
 * Every field is public and mutable except lock, which is final and so stays the same object for
 * anyone synchronizing on it.
 */
package app.core;

import android.os.Handler;

/** State of the barcode camera: the open camera and its preview callback, and the decoder's lock, running flag and result handler. */
public final class CameraHolder {
    public Object camera;
    public boolean previewing;
    public Object previewCallback;
    public final Object lock = new Object();
    public boolean running;
    public Handler handler;
}
