/*
 * Gives an indication for an interaction source inside a composition, under two method names whose
 * defaults forward to each other.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** An indication (ripple/state layer) for an interaction source; invoke and createRipple are one call under two names, implementers override one. */
public interface BlockFactory {
    default Object invoke(ChannelHolder interactionSource, Composer composer) {
        return createRipple(interactionSource, composer);
    }

    default Object createRipple(ChannelHolder interactionSource, Composer composer) {
        return invoke(interactionSource, composer);
    }
}
