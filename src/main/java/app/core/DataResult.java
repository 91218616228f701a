package app.core;

/** State of a device migration send: idle, sending, QR code ready, done or failed. */
public abstract class DataResult {
}
