package app.core;

/** Entry point of the application component (the component object is cast to it). */
public interface AppEntryPoint {
}
