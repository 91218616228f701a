/*
 * Runs a player command in one of two ways. accept applies source as AudioAttributes to a
 * PlayerController. resolve sets media items on a browse context: kind 0 builds them from a single
 * MediaItem, and any other kind uses source as a list.
 */
package app.core;

import androidx.media3.common.AudioAttributes;
import java.util.List;

public final class PlayerCommandAction implements Resolver, ValueConsumer {
    public final int kind;
    public final boolean resetPosition;
    public final Object source;

    /**
     * source must match the use: AudioAttributes for accept, a MediaItem for resolve with kind 0,
     * and a List for other kinds.
     */
    public PlayerCommandAction(Object obj, int i, boolean z) {
        this.kind = i;
        this.source = obj;
        this.resetPosition = z;
    }

    @Override
    public void accept(Object obj) {
        ((PlayerController) obj).applyConfig((AudioAttributes) this.source, this.resetPosition);
    }

    @Override
    public Object resolve(BrowseContext browseContext, ControllerInfo controllerInfo, int i) {
        switch (this.kind) {
            case 0: {
                EmptyImmutableArray fromItem = MediaSourceBuilder.fromItem((MediaItem) this.source);
                boolean z = this.resetPosition;
                // When resetPosition is true, the index is -1 and the position is Long.MIN_VALUE +
                // 1, media3's unset-time value; otherwise the player's current index and position
                // are kept.
                return browseContext.apply(controllerInfo, fromItem, z ? -1 : browseContext.player.getCurrentIndex(), z ? -9223372036854775807L : browseContext.player.getCurrentPosition());
            }
            default: {
                boolean z = this.resetPosition;
                int currentIndex = z ? -1 : browseContext.player.getCurrentIndex();
                long currentPosition = z ? -9223372036854775807L : browseContext.player.getCurrentPosition();
                // The list is cast straight to EmptyImmutableArray, so it must already be that
                // type.
                return browseContext.apply(controllerInfo, (EmptyImmutableArray) ((List) this.source), currentIndex, currentPosition);
            }
        }
    }
}
