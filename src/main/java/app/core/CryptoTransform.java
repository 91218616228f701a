/*
 * Contract for turning an int and a byte array into bytes, possibly throwing
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface CryptoTransform {
    byte[] transform(int i, byte[] input) throws GeneralSecurityException;
}
