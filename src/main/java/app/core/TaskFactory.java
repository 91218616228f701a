/*
 * Builds a TaskResult from a context, a text and a FlagOverride.
 */
package app.core;

import android.content.Context;

public interface TaskFactory {

    TaskResult create(Context context, String text, FlagOverride flagOverride);
}
