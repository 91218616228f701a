/*
 * Has one abstract method, so a lambda can supply the handler factory.
 */
package app.core;

/** Makes the request handler for a request configuration. */
public interface LeftItem {
    Object createHandler(RequestConfig config);
}
