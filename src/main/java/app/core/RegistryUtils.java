/*
 * extractTemplate succeeds only for a KeyInfo that is also a KeyTemplate. Any other value, null
 * included, throws GeneralSecurityException with its string form in the message.
 */
package app.core;

import java.security.GeneralSecurityException;

/** Key template helpers of the key set manager. */
public final class RegistryUtils {
    private RegistryUtils() {
    }

    /** The template a key is made from: the key info itself when it carries one. */
    public static com.google.crypto.tink.proto.KeyData extractTemplate(KeyInfo info) throws GeneralSecurityException {
        if (info instanceof KeyTemplate) {
            return ((KeyTemplate) info).getKeyData();
        }
        throw new GeneralSecurityException("Key info without a key template: " + info);
    }
}
