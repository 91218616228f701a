/*
 * Exposes one method to page JavaScript and forwards each call, with url and kind unchanged, to
 * the FullscreenHolder.
 */
package app.core;

import android.webkit.JavascriptInterface;

/** Page script bridge ("local_obj"): the page reports each media url it finds with its kind. */
public final class JsBridge {
    private final FullscreenHolder controller;

    public JsBridge(FullscreenHolder controller) {
        this.controller = controller;
    }

    /** kind: 0 audio, 1 video, 2 image. */
    @JavascriptInterface
    public void onMedia(String url, int kind) {
        controller.onMediaFound(url, kind);
    }
}
