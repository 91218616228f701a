/*
 * Two int lookups per key that implementers supply; resolveDefault also receives isStable to
 * choose between defaults.
 */
package app.core;

import android.content.Context;

/** Resolves a module's version flag: the local value and the default for a key. */
public interface FlagResolver {
    int resolveValue(Context context, String key);

    int resolveDefault(Context context, String key, boolean isStable);
}
