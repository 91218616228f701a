/*
 * A mutable slot for one Runnable, null until work is stored; storing again replaces the earlier
 * job.
 */
package app.core;

/** Holds the export list's pending work; the owner runs it when the list is ready. */
public final class ExportListHolder {
    public Runnable job;
}
