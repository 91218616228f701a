/*
 * Task whose run passes its latch to the target's drainFrames. Both branches of the mode switch
 * make the same call, so every mode value behaves identically.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

public final class Task3 implements Task6 {
    public final int mode;
    public final Task2 target;
    public final CountDownLatch latch;

    public Task3(Task2 task2, CountDownLatch countDownLatch, int i) {
        this.mode = i;
        this.target = task2;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.target.drainFrames(this.latch);
                return;
            default:
                this.target.drainFrames(this.latch);
                return;
        }
    }
}
