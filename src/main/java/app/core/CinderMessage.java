/*
 * An empty type: it holds no state and declares no members.
 */
package app.core;

public final class CinderMessage {
}
