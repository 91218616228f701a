package app.core;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

/** Loads the emoji font from the system font provider found by FontLookup. */
public final class FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final FontRequestEmojiCompatConfig config;

    public FontLoader(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    /** Starts the shared emoji setup with the provider's font; done reports back on the executor. */
    public void load(Callback2 done) {
        synchronized (lock) {
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
        }
        // The setup reports on the main thread; a failure reaches done's callback on its executor, and either way the
        // executor then shuts down.
        config.registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
                done.executor.shutdown();
            }

            @Override
            public void onFailed(Throwable throwable) {
                done.executor.execute(() -> {
                    try {
                        ((AllEntriesCallback) done.callback).failed(throwable);
                    } finally {
                        done.executor.shutdown();
                    }
                });
            }
        });
        EmojiCompat.init(config);
    }
}
