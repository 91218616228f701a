package app.core;

/** A listener of playback analytics events, the target SwitchVisitor's events are delivered to. */
public interface VisitTarget {
}
