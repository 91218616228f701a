/*
 * One shared DEFAULT instance; the private constructor prevents others and passes null, 0L and
 * null to SessionCallback.
 */
package app.core;

import androidx.media3.session.MediaLibraryService;

/** The playback service's session callback: every controller is accepted with the default commands. */
public final class ControllerPolicy extends SessionCallback implements MediaLibraryService.MediaLibrarySession.Callback {
    public static final ControllerPolicy DEFAULT = new ControllerPolicy();

    private ControllerPolicy() {
        super(null, 0L, null);
    }
}
