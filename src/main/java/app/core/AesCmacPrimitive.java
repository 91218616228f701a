/*
 * Implements the Mac interface only to refuse it: both methods always throw
 * GeneralSecurityException, so no tag is ever produced or accepted, and callers must handle the
 * exception.
 */
package app.core;

import com.google.crypto.tink.Mac;

import java.security.GeneralSecurityException;

/** The AES-CMAC primitive; AES-CMAC keys cannot be built here (see ReferenceCleaner), so it refuses to compute or verify. */
public final class AesCmacPrimitive implements Mac {
    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES-CMAC keys are not supported");
    }

    @Override
    public void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES-CMAC keys are not supported");
    }
}
