/*
 * Bundles the fields that describe one data read: the target Uri, the method and body, the
 * headers, the range and the cache key. It is a plain mutable holder with no checks.
 */
package app.core;

import android.net.Uri;

import java.util.Map;

public final class DataRequest {

    public Uri uri;
    public long offset;
    public int httpMethod;
    public byte[] data;
    public Map httpRequestHeaders;
    public long position;
    public long length;
    public String cacheKey;
    public int flags;
    public Object tag;
}
