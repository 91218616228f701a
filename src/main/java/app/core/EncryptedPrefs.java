/*
 * Opens one encrypted preference file under the given master key and exposes string reads and an
 * editor on it. open is the only way to build an instance, and it turns key or file failures into
 * an unchecked IllegalStateException, so callers need no checked handling.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** The app's encrypted preferences (keys and values encrypted), opened with the app's master key. */
public final class EncryptedPrefs {
    private static final String FILE_NAME = "encrypted_prefs";
    private final SharedPreferences prefs;

    private EncryptedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static EncryptedPrefs open(Context context, MasterKey masterKey) {
        try {
            // Key names use deterministic AES256-SIV so the same key always maps to the same
            // stored name and lookups find it. Values use AES256-GCM.
            return new EncryptedPrefs(EncryptedSharedPreferences.create(context, FILE_NAME, masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("encrypted preferences unavailable", e);
        }
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public SharedPreferences.Editor edit() {
        // Writes through this editor are encrypted the same way and take effect only after apply
        // or commit.
        return prefs.edit();
    }
}
