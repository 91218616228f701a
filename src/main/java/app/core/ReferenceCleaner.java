/*
 * kind is only stored, and no method here reads it, so the role of an instance depends on which
 * fields its callers use. cleanUp locks on active and removes an entry only while the map still
 * holds that very reference. So an entry put again under the same key outlives the collection of
 * the older reference.
 */
package app.core;


import com.google.crypto.tink.mac.AesCmacParameters;
import android.app.Activity;
import android.view.View;

import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * One class serving several roles: the cleaner of collected weak entries (queue, active map,
 * cleanUp), a one-entry load cache (bytes or uri with its future), the per-configuration cache of
 * a DRM session provider (lock, lastConfig, cached), and a key builder (parameters, keyMaterial,
 * prefix, sizes). No key type is available to build, so the build methods refuse.
 */
public final class ReferenceCleaner {
    public final int kind;
    /**
     * Each instance gets its own ReferenceQueue, held through an Object field.
     */
    public Object queue = new ReferenceQueue();
    public Object pending;
    public final HashMap active = new HashMap();
    public Object bytes;
    public Object uri;
    public Object future;
    public final Object lock = new Object();
    public Object lastConfig;
    public Object cached;
    public Object parameters;
    public Object keyMaterial;
    public Object prefix;
    public int keySize;
    public int tagSize;

    public ReferenceCleaner() {
        this(0);
    }

    public ReferenceCleaner(int kind) {
        this.kind = kind;
    }

    /** Drops the entry whose weak reference was collected. */
    public void cleanUp(CleanupReference reference) {
        synchronized (active) {
            // The comparison is by identity. Example: key A pointed to r1, then was put again with
            // r2; when r1 is collected, cleanUp(r1) finds r2 under A and leaves the entry alone.
            if (active.get(reference.key) == reference) {
                active.remove(reference.key);
            }
        }
    }

    /** Lets go of the activity's focused view, so nothing keeps the finishing screen reachable. */
    public void clean(Activity activity) {
        // getCurrentFocus returns null when no view has focus, so focus is cleared only when some
        // view holds it.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    /** DRM is not supported: no session manager is made for a configuration. */
    public static Object create(Object drmConfiguration) {
        // Returns null for every configuration, including null.
        return null;
    }

    /**
     * setKeySize and setTagSize only store their values and check no range; none of the build
     * methods below reads them.
     */
    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public void setTagSize(int tagSize) {
        this.tagSize = tagSize;
    }

    /**
     * Every build method throws GeneralSecurityException without reading parameters, keyMaterial
     * or prefix, so callers must catch it.
     */
    public AesCmacParameters buildParameters() throws GeneralSecurityException {
        throw new GeneralSecurityException("AES-CMAC keys are not supported");
    }

    public CryptoKey buildKey() throws GeneralSecurityException {
        throw new GeneralSecurityException("AES-CMAC keys are not supported");
    }

    public CryptoKey buildEaxKey() throws GeneralSecurityException {
        throw new GeneralSecurityException("AES-EAX keys are not supported");
    }

    public CryptoKey buildGcmKey() throws GeneralSecurityException {
        throw new GeneralSecurityException("AES-GCM keys are not supported");
    }

    public CryptoKey buildGcmSivKey() throws GeneralSecurityException {
        throw new GeneralSecurityException("AES-GCM-SIV keys are not supported");
    }
}
