/*
 * Each constant registers itself in CertConstraints.byCode under its byte code when constructed.
 */
package app.core;

public enum CertConstraintType {
    caConstraint((byte) 0),
    serviceCertificateConstraint((byte) 1),
    trustAnchorAssertion((byte) 2),
    domainIssuedCertificate((byte) 3);

    CertConstraintType(byte code) {
        CertConstraints.byCode.put(code, this);
    }
}
