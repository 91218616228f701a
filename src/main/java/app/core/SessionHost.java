/*
 * Has one method, release, which a session calls to let go of its player.
 */
package app.core;

/** The player a media session controls. */
public interface SessionHost {
    void release();
}
