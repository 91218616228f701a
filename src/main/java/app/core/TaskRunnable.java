package app.core;

import java.util.List;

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

  /** Mode 9: the session's list task, run for one controller on the items it sent. */
  public SessionCore session;
  public ListTask listTask;
  public Object controller;
  public List items;

  public TaskRunnable(SessionCore session, ListTask listTask, Object controller, List items, int mode) {
    this.mode = mode;
    this.target = null;
    this.session = session;
    this.listTask = listTask;
    this.controller = controller;
    this.items = items;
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
      case 9 -> listTask.run(session, controller, items);
    }
  }
}
