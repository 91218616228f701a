/*
 * Exposes two settable fields: the processor that answers custom commands and the platform session
 * token. setSessionToken only stores the token and has no other effect.
 */
package app.core;

import android.media.session.MediaSession;

/** A media browser service as its session connection sees it: the session token it publishes and the processor of custom commands. */
public class SessionService {
    /** Runs a controller's custom command and gives its result later. */
    public interface CommandProcessor {
        PendingResult process(Object request);
    }

    public CommandProcessor commandProcessor;
    public MediaSession.Token sessionToken;

    public void setSessionToken(MediaSession.Token token) {
        this.sessionToken = token;
    }
}
