/*
 * Registers a component that depends on MlKitContextProvider and Context, and creates a random
 * UUID on first request that is stored and read back under a fixed key in shared preferences, so
 * later calls return the same id.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Creates and keeps a random ML Kit SDK instance id in shared preferences. */
public final class MlKitInstanceId {

  public static final ComponentDescriptor COMPONENT;

  static {
    ComponentBuilder builder = ComponentDescriptor.builder(MlKitInstanceId.class);
    builder.addDependency(new ComponentDependency(1, 0, MlKitContextProvider.class));
    builder.addDependency(new ComponentDependency(1, 0, Context.class));
    builder.callback = new ComponentFactory2(5);
    COMPONENT = builder.build();
  }

  public final Context appContext;

  public MlKitInstanceId(Context context) {
    appContext = context;
  }

  /**
   * synchronized so two first-time callers on this instance cannot both miss the stored value and
   * generate different ids; apply writes to disk in the background, but the in-memory preferences
   * already hold the new value for the next read.
   */
  public final synchronized String getOrCreateInstanceId() {
    String instanceId =
        appContext.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
    if (instanceId != null) {
      return instanceId;
    }
    instanceId = UUID.randomUUID().toString();
    SharedPreferences.Editor edit = appContext.getSharedPreferences("com.google.mlkit.internal", 0).edit();
    edit.putString("ml_sdk_instance_id", instanceId).apply();
    return instanceId;
  }
}
