/*
 * Receives a decoded bitmap from an image load and passes it to a Handler as message 1 at a fixed
 * uptime. The message object is this target, so the receiver can read resource. Size queries
 * always answer with the fixed width and height, and most lifecycle callbacks do nothing.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class BitmapTarget implements ImageTarget {
    public final int width;
    public final int height;
    public final Handler handler;
    public final int what;
    public final long uptimeMillis;
    public Bitmap resource;
    public Node request;

    public BitmapTarget(Handler handler, int what, long uptimeMillis) {
        // Width and height are fixed to Integer.MIN_VALUE, so this check runs on constants and
        // throws if SizeUtils rejects them.
        if (!SizeUtils.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        this.handler = handler;
        this.what = what;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final void getSize(Tag2 tag2) {
        ((SizedRequest) tag2).onSizeReady(this.width, this.height);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // After a clear, resource stays null until the next onResourceReady.
        this.resource = null;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void removeCallback(Tag2 tag2) {
    }

    @Override
    public final Node getRequest() {
        return this.request;
    }

    @Override
    public final void onResourceReady(Object obj) {
        this.resource = (Bitmap) obj;
        Handler handler = this.handler;
        // sendMessageAtTime schedules against SystemClock.uptimeMillis, so a time that has already
        // passed delivers the message at once.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.uptimeMillis);
    }

    @Override
    public final void setRequest(Node node) {
        this.request = node;
    }
}
