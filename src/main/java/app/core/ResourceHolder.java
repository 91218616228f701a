/*
 * Keeps an Availability source plus two slots that start null. The slots are volatile, so a value
 * written on one thread is seen by others.
 */
package app.core;

public final class ResourceHolder {
    public volatile PrimaryHandle primary;
    public volatile ToolbarBinding secondary;
    public final Availability source;

    public ResourceHolder(Availability availability) {
        this.source = availability;
    }
}
