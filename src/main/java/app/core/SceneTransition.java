/*
 * Only removal is declared here; adding listeners is left to implementations.
 */
package app.core;

/** A scene transition followed by listeners; a listener removes itself once the transition has ended. */
public interface SceneTransition {
    void removeListener(BaseListener listener);
}
