/*
 * Pairs a snapshot with one Position, which only wraps a media3 PositionInfo; both keep final
 * fields set once and have no logic of their own.
 */
package app.core;

import androidx.media3.common.Player.PositionInfo;

/** A snapshot of a session player's state; position holds the playback position info at that time. */
public final class PlayerSnapshot {
    public final Position position;

    public PlayerSnapshot(Position position) {
        this.position = position;
    }

    /** The session's position: the player position info. */
    public static final class Position {
        public final PositionInfo info;

        public Position(PositionInfo info) {
            this.info = info;
        }
    }
}
