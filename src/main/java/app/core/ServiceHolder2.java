/*
 * Holds a callback and a BytesConverter together with a fixed service class, ParsedKeyBlob, all
 * set once in the constructor.
 */
package app.core;

public final class ServiceHolder2 {
    public final ServiceCallback callback;
    public final BytesConverter api;
    public final Class serviceClass;

    public ServiceHolder2(BytesConverter api, ServiceCallback serviceCallback) {
        Class<ParsedKeyBlob> cls = ParsedKeyBlob.class;
        this.callback = serviceCallback;
        this.api = api;
        this.serviceClass = cls;
    }
}
