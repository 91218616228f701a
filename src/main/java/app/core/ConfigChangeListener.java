/*
 * Registers for the application's component callbacks: each configuration change posts a DeathTask
 * of kind 6 for the application to the main looper, and low-memory signals are ignored.
 */
package app.core;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.ab.main.app.CxwkApplication;

public final class ConfigChangeListener implements ComponentCallbacks {
  public final CxwkApplication application;

  public ConfigChangeListener(CxwkApplication application) {
    this.application = application;
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    Intrinsics.requireNotNull(configuration, "newConfig");
    // The task runs half a second after the change, on the main thread's handler.
    new Handler(Looper.getMainLooper()).postDelayed(new DeathTask(6, this.application), 500L);
  }

  @Override
  public final void onLowMemory() {
  }
}
