/*
 * Keeps the shared buffer pool and two fence queues that start empty; flush submits the GL
 * commands queued so far.
 */
package app.core;

import android.opengl.GLES20;

import java.util.ArrayDeque;

/** Frame buffers handed out for rendering, released once their GPU fences have passed. */
public final class FragmentTransitionState {
    public final BottomSheetController pool;
    public final ArrayDeque<Long> fences = new ArrayDeque<>();
    public final ArrayDeque<Long> sync = new ArrayDeque<>();

    public FragmentTransitionState(BottomSheetController pool) {
        this.pool = pool;
    }

    /**
     * glFlush only submits commands; it does not wait for them to finish.
     */
    public void flush() {
        GLES20.glFlush();
    }
}
