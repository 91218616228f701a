/*
 * One lookup keyed by model class and data class.
 */
package app.core;

/** Finds the loader that turns one model type into one data type. */
public interface LoaderRegistry {
    ResourceLoader build(Class<?> modelClass, Class<?> dataClass);
}
