package app.core;

import android.content.Context;

/**
 * Static helpers that look up system services, service names and colors from a {@link Context}.
 */
public abstract class ContextServices {

  /**
   * Plain pass-throughs to the Context; no result is cached.
   */
  public static <T> T getSystemService(Context context, Class<T> serviceClass) {
    return context.getSystemService(serviceClass);
  }

  public static int getColor(Context context, int id) {
    return context.getColor(id);
  }
	public static String getSystemServiceName(Context context, Class<?> serviceClass) {
		return context.getSystemServiceName(serviceClass);
	}

  public static <T> T getService(Context context, Class<T> serviceClass) {
    return getSystemService(context, serviceClass);
  }
}
