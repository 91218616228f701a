/*
 * Runs queued jobs one at a time, and has a static helper that builds a heading-reset matrix from
 * a rotation matrix. Each job is queued with its executor. The running flag, guarded by this
 * object's monitor, makes sure only one job is handed out until release is called again.
 */
package app.core;

import android.opengl.Matrix;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs submitted jobs one at a time, each on the executor given with it; owner holds the thread
 * running the current job and release starts the next one.
 */
public class TaskState {
    public final AtomicReference owner = new AtomicReference();
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private boolean running;

    public void execute(Object job, Object executor) {
        synchronized (this) {
            queue.add(new Object[]{job, executor});
            // A job queued while another runs just waits. The first job on an idle runner sets
            // running and is started by release, outside the lock.
            if (running) {
                return;
            }
            running = true;
        }
        release();
    }

    /** The current job is done: starts the next waiting one, if any. */
    public void release() {
        Object[] next;
        synchronized (this) {
            next = queue.poll();
            // When the queue is empty, running drops to false, so the next execute starts its job
            // at once.
            running = next != null;
        }
        if (next != null) {
            ((Executor) next[1]).execute(new TaskRunner2(this, (Runnable) next[0]));
        }
    }

    /** The matrix that turns the starting heading back to straight ahead (rotation about the vertical axis only). */
    public static void computeReference(float[] reference, float[] rotation) {
        Matrix.setIdentityM(reference, 0);
        // Uses android.opengl's column-major entries 8 and 10, which must not both be zero.
        // Normalising puts the pair on the unit circle. For example, rotation[10]=0.6 and
        // rotation[8]=0.8 give a norm of 1, so reference[0]=0.6, reference[2]=0.8,
        // reference[8]=-0.8 and reference[10]=0.6.
        float norm = (float) Math.sqrt(rotation[10] * rotation[10] + rotation[8] * rotation[8]);
        reference[0] = rotation[10] / norm;
        reference[2] = rotation[8] / norm;
        reference[8] = -rotation[8] / norm;
        reference[10] = rotation[10] / norm;
    }
}
