package app.core;

/** Runs media probes (AudioEngine builds one with default {@link ProbeOptions}). */
public final class ProbeHelper {
}
