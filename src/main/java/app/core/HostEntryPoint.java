package app.core;

/** Entry point through which a fragment reaches its activity's component. */
public interface HostEntryPoint {
}
