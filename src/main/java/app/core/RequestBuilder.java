/*
 * The constructor picks the role. The no-arg form wraps an OkHttp Request.Builder that method()
 * and url() change in place before build(). The int form leaves http null and holds only the four
 * Gson-named fields, set and read through the plain accessors.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Two uses. With no argument it builds the OkHttp request for the gateway (method, url, build).
 * With an int it is the WS_UPLOAD_DUB_INFO parameter object (dub id, name, cut mode, duration),
 * serialized by Gson; build() then returns null.
 */
public final class RequestBuilder {
    /**
     * Marked transient so Gson skips it. method() and url() dereference it, so call them only on
     * an instance made with the no-arg constructor.
     */
    private final transient Request.Builder http;

    /**
     * The boxed types stay null until a setter runs, so Gson's default null handling leaves unset
     * fields out of the JSON.
     */
    @SerializedName("dubId")
    private Integer id;
    @SerializedName("dubName")
    private String name;
    @SerializedName("dubType")
    private String cutMode;
    @SerializedName("duration")
    private Integer duration;

    public RequestBuilder() {
        this.http = new Request.Builder();
    }

    /**
     * The int value is ignored; it only selects this constructor.
     */
    public RequestBuilder(int unused) {
        this.http = null;
    }

    public RequestBuilder method(String method, RequestBody body) {
        http.method(method, body);
        return this;
    }

    public RequestBuilder url(String url) {
        http.url(url);
        return this;
    }

    /**
     * An instance from the int constructor returns null here instead of building a request.
     */
    public Request build() {
        return http == null ? null : http.build();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCutMode(String cutMode) {
        this.cutMode = cutMode;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCutMode() {
        return cutMode;
    }

    public Integer getDuration() {
        return duration;
    }
}
