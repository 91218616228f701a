/*
 * Runnable that applies one state change to a Task2 and then redraws it, except when input has
 * ended.
 */
package app.core;

/** A step of the external texture input, run on its task runner: 0 frame registered, 1 frame done, 3 ready for input, 5 input ended. */
public final class ActionTask2 implements Runnable {
    private final Task2 owner;
    private final int kind;

    public ActionTask2(Task2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0, and any kind not listed, falls to default and only renders.
        switch (kind) {
            case 1:
                owner.currentFrame = null;
                break;
            case 3:
                owner.pendingFrames++;
                break;
            case 5:
                owner.stopping = true;
                // Returns early: once stopping is set, this task renders no further frame.
                return;
            default:
                break;
        }
        owner.renderFrame();
    }
}
