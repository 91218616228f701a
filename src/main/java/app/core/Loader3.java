/*
 * Every kind reports handles false and builds null, so it never supplies model data; only message
 * forwarding depends on target.
 */
package app.core;

/**
 * A pass-through registered where a model loader or a player message target is expected. Kind 2 forwards player
 * messages to the wrapped {@link MessageHandler}. Kinds 0 and 1 wrap a log sink and handle no model, so the
 * registry skips them when it looks for a loader.
 */
public final class Loader3 implements Loader2, MessageHandler {
    public final int kind;
    public final Object target;

    public Loader3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, CacheOptions options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        // Forwards only when target is a MessageHandler; with any other target, null included, the
        // message is dropped silently.
        if (target instanceof MessageHandler) {
            ((MessageHandler) target).handleMessage(messageType, message);
        }
    }
}
