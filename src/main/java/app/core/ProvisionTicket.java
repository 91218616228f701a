package app.core;

/** A DRM provisioning request ({@link MediaDrmBridge#createDrmSession}); the DRM stand-in here never makes one. */
public final class ProvisionTicket {
}
