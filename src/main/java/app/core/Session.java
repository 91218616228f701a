/*
 * Holds one session's id and flags; close sets the volatile closed flag first and then releases
 * the attached media3 session, if there is one.
 */
package app.core;

/** A media session's identity (id), its controller state, and whether it was closed. */
public class Session {
    public final String id;
    public Object controller;
    public volatile boolean closed;
    /** The media3 session of a media service's player, released on close. */
    public androidx.media3.session.MediaSession media;

    public Session(String id) {
        this.id = id;
    }

    public void close() {
        closed = true;
        if (media != null) media.release();
    }
}
