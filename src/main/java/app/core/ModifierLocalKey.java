/*
 * defaultValue() calls defaultFactory again on each use instead of caching, so a factory that
 * allocates returns a fresh object for every read that finds no provider.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Key of a modifier-local value; a reader that finds no provider gets defaultValue(). {@code scope} is the key itself. */
public class ModifierLocalKey {
    public final ModifierLocalKey scope = this;
    public final Function0<?> defaultFactory;

    public ModifierLocalKey(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        return defaultFactory.invoke();
    }
}
