package app.core;

/**
 * Runs one step of a {@link Task}, chosen by its mode: 0 marks the task ready, 1 finishes it and
 * any other value hands it to its scheduler unless it was cancelled.
 */
public final class TaskRunnable implements Runnable {
  /** The task being wrapped by this object. */
  public final Task target;

  /** The step to run for the {@link Task}. */
  public final int mode;

  public TaskRunnable(Task target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void run() {
    // The default branch is listed first, yet Java matches on value, so 0 and 1 never reach it.
    switch (mode) {
      default -> {
        // Cancelled tasks are dropped rather than scheduled.
        if (!target.cancelled) {
          target.scheduler.schedule(target);
        }
      }
      case 1 -> target.finish();
      case 0 -> target.ready = true;
    }
  }
}
