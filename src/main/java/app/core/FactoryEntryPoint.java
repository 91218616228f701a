package app.core;

/** Entry point through which an activity's component hands out its view-model factories. */
public interface FactoryEntryPoint {
}
