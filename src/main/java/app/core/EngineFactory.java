package app.core;

import android.content.Context;

/** Source of the image engine composables draw with when no screen provides one. */
public interface EngineFactory {

    static ImageEngine create(Context context) {
        return new ImageEngine(context.getApplicationContext());
    }
}
