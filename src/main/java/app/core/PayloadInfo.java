package app.core;

/** Payload details passed over a remote callback ({@link RemoteCallback#onPayload}). */
public final class PayloadInfo {
}
