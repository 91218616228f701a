/*
 * Stores both values as given; the byte array is kept by reference, not copied.
 */
package app.core;

/** A DRM key request: the request data and the license server URL to send it to. */
public final class KeyRequestData {
    public final byte[] data;
    public final String licenseServerUrl;

    public KeyRequestData(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
