/*
 * Two public mutable fields, both null until assigned; no behaviour.
 */
package app.core;

/** A connected media controller: its client record and the callback results go to. */
public final class ControllerRecord {
    public Object client;
    public ControllerCallback callback;
}
