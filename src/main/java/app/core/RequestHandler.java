package app.core;

/** The recognizer implementation created for a {@link RequestConfig}. */
public interface RequestHandler {
}
