/*
 * Builds an AES256_GCM MasterKey for the stored context when initialize is called, and hands it
 * out afterwards.
 */
package app.core;

import android.content.Context;

import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** The app's AES-256-GCM master key, made by initialize. */
public final class MasterKeyHolder {
    private final Context context;
    private MasterKey masterKey;

    public MasterKeyHolder(Context context) {
        this.context = context;
    }

    public void initialize() {
        try {
            masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        } catch (GeneralSecurityException | IOException e) {
            // Key store and I/O failures become an unchecked exception that keeps the cause.
            throw new IllegalStateException("master key unavailable", e);
        }
    }

    /**
     * Returns null until initialize has succeeded.
     */
    public MasterKey getMasterKey() {
        return masterKey;
    }
}
