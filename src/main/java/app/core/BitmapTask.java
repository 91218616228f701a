/*
 * Runnable that hands a bitmap and a request handle to an ImageTarget when it runs, so that call
 * can be queued and run later.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapTask implements Runnable {

    public final ImageTarget target;

    public final Bitmap bitmap;

    public final Handle request;

    public final int mode;

    public BitmapTask(ImageTarget imageTarget, Bitmap sourceBitmap, Handle requestHandle, int taskMode) {
        this.mode = taskMode;
        this.target = imageTarget;
        this.bitmap = sourceBitmap;
        this.request = requestHandle;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so mode does not change what run does.
        switch (mode) {
            case 0:
                target.apply(bitmap, request);
                return;
            default:
                target.apply(bitmap, request);
                return;
        }
    }
}
