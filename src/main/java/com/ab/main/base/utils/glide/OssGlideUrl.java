/*
 * Wraps an image address for Glide so the cache key drops the query part of http addresses, so the
 * same path with different query parameters shares one cache entry.
 */
package com.ab.main.base.utils.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

public class OssGlideUrl extends GlideUrl {
    private String url = "";

    public OssGlideUrl(String url) {
        super(url);
        // A null or empty argument is stored as an empty string.
        this.url = TextUtils.isEmpty(url) ? "" : url;
    }

    @Override
    public String getCacheKey() {
        if (url.startsWith("http")) {
            if (url.contains("?")) {
                return url.substring(0, url.lastIndexOf("?"));
            } else {
                return url;
            }
        }
        return url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
