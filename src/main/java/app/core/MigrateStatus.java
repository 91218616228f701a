package app.core;

/** A phase of receiving a device migration (idle, connecting, active, done, error). */
public abstract class MigrateStatus {
}
