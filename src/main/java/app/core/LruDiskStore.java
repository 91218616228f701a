/*
 * Looks up cached files by key. get hashes the key, opens the DiskLruCache on first use and
 * returns the file of the entry's single value, or null when the entry is absent or unreadable.
 */
package app.core;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Image disk cache in {@code directory}, at most {@code maxSize} bytes, least recently used files evicted first;
 * each key is stored under the SHA-256 of its text. The key generator and write locker are the cache's helpers.
 */
public final class LruDiskStore implements DiskCacheStore {
    public File directory;
    public long maxSize;
    public Object keyGenerator;
    public Object writeLocker;
    private DiskLruCache cache;

    @Override
    public File get(Object key) {
        try {
            DiskLruCache.Value value = diskCache().get(safeKey(key));
            // The cache is opened with one value per entry, so index 0 is the only file, and a
            // missing entry gives null.
            return value == null ? null : value.getFile(0);
        } catch (IOException e) {
            AppLogger.log('W', "LruDiskStore: read failed " + e.getMessage());
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first reads open the cache once and share the same instance.
     */
    private synchronized DiskLruCache diskCache() throws IOException {
        if (cache == null) {
            cache = DiskLruCache.open(directory, 1, 1, maxSize);
        }
        return cache;
    }

    private static String safeKey(Object key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xf after the shift drops the sign extension. Byte 0xF3 (-13) gives
                // 'f' then '3', so every key becomes 64 lowercase hex characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
