/*
 * Adds one method, runOnView(View), alongside Executor's execute(Runnable).
 */
package app.core;

import android.view.View;

import java.util.concurrent.Executor;

/**
 * 额外接收一个 View 的执行器接口。
 */
public interface ViewExecutor extends Executor {
  void runOnView(View view);
}
