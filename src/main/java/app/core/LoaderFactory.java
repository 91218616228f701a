/*
 * A factory hook that each implementation must override to be used.
 */
package app.core;

/** Makes a resource loader, using the registry for the loaders it delegates to. */
public interface LoaderFactory {
    default Loader2 build(LoaderRegistry registry) {
        // The default throws, naming the implementing class in the message.
        throw new UnsupportedOperationException(getClass().getName() + " makes no loader");
    }
}
