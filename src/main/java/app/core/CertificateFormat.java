/*
 * Two format constants, each putting itself into FormatRegistry.byCode under its byte code.
 */
package app.core;

public enum CertificateFormat {
    fullCertificate(((byte)0)),
    subjectPublicKeyInfo(((byte)1));

    private CertificateFormat(byte b) {
        FormatRegistry.byCode.put(b, this);
    }
}
