/*
 * An immutable bundle: the constructor stores the four references as given, so the handler, its
 * config, the executor and the feature travel together and never change afterwards.
 */
package app.core;

import java.util.concurrent.Executor;

/** An on-device text recognizer client: the handler made for its config, the executor its work runs on and its feature. */
public final class TextRecognizerClient {
    public final RequestHandler handler;
    public final Executor executor;
    public final FeatureHandle feature;
    public final RequestConfig config;

    public TextRecognizerClient(RequestHandler handler, Executor executor, FeatureHandle feature, RequestConfig config) {
        this.handler = handler;
        this.executor = executor;
        this.feature = feature;
        this.config = config;
    }
}
