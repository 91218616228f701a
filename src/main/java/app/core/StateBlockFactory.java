/*
 * Compose block factory with two variants, chosen by kind. Kind 0 remembers three states for a
 * channel and returns them as a StateTriple. Any other kind returns the fixed
 * FfmpegBridge.VARIANT_FIVE. In the first variant, stateA collects the channel, while stateB and
 * stateC are remembered boolean flags, each driven by an effect object keyed on the channel. Every
 * remembered value follows the same slot steps: read nextSlot, compare it with the empty marker or
 * a changed() check, and recordValue a fresh object when needed.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class StateBlockFactory implements BlockFactory {
    public static final StateBlockFactory PRIMARY   = new StateBlockFactory(0);
    public static final StateBlockFactory SECONDARY = new StateBlockFactory(1);

    public final int kind;

    public StateBlockFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final BlockInstance invoke(ChannelHolder channel, Composer composer) {
        switch (kind) {
            case 0:
                // Group keys must be the same on every composition so that slots line up, and each
                // startGroup needs a matching endGroup.
                composer.startGroup(1683566979);

                MutableState stateA = Ad1Compat.collectAsState(channel, composer, 0);
                composer.startGroup(1206586544);

                composer.startGroup(-492369756);
                Object slotB = composer.nextSlot();
                ObjectPool2 empty = SharedState.DEFAULT_CONFIG;
                // SharedState.DEFAULT_CONFIG serves as the empty-slot marker. On the first
                // composition a false state is created and stored, and later compositions reuse
                // it.
                if (slotB == empty) {
                    slotB = Futures.createState(Boolean.FALSE);
                    composer.recordValue(slotB);
                }
                composer.endGroup(false);
                MutableState stateB = (MutableState) slotB;

                composer.startGroup(1135049322);
                // The non-short-circuit | makes both changed() calls run. Each one consumes its
                // own slot, so skipping one would shift the slots read after it.
                boolean dirty0 = composer.changed(channel) | composer.changed(stateB);
                Object slotEffect0 = composer.nextSlot();
                if (dirty0 || slotEffect0 == empty) {
                    slotEffect0 = new ChannelFlagCollector(channel, stateB, null);
                    composer.recordValue(slotEffect0);
                }
                Function2 effect0 = (Function2) slotEffect0;
                composer.endGroup(false);
                // The effect is registered with the channel as its key, so it follows the current
                // channel.
                ComposeUtils.rememberEffect(composer, effect0, channel);
                composer.endGroup(false);

                composer.startGroup(-1805515472);
                composer.startGroup(-492369756);
                Object slotC = composer.nextSlot();
                if (slotC == empty) {
                    slotC = Futures.createState(Boolean.FALSE);
                    composer.recordValue(slotC);
                }
                composer.endGroup(false);
                MutableState stateC = (MutableState) slotC;

                composer.startGroup(2084875410);
                // Same pattern as for stateB, but it builds a ChannelFlagTracker bound to stateC.
                boolean dirty1 = composer.changed(channel) | composer.changed(stateC);
                Object slotEffect1 = composer.nextSlot();
                if (dirty1 || slotEffect1 == empty) {
                    slotEffect1 = new ChannelFlagTracker(channel, stateC, null);
                    composer.recordValue(slotEffect1);
                }
                Function2 effect1 = (Function2) slotEffect1;
                composer.endGroup(false);
                ComposeUtils.rememberEffect(composer, effect1, channel);
                composer.endGroup(false);

                composer.startGroup(1157296644);
                boolean dirtyResult = composer.changed(channel);
                Object slotResult = composer.nextSlot();
                // A new triple is built only on the first composition or when the channel changes;
                // otherwise the stored triple is returned.
                if (dirtyResult || slotResult == empty) {
                    slotResult = new StateTriple(stateA, stateB, stateC);
                    composer.recordValue(slotResult);
                }
                composer.endGroup(false);
                StateTriple result = (StateTriple) slotResult;

                composer.endGroup(false);
                return result;
            default:
                // The other variant still opens and closes a group so the composer's group
                // structure stays balanced.
                composer.startGroup(285654452);
                FfmpegBridge bridge = FfmpegBridge.VARIANT_FIVE;
                composer.endGroup(false);
                return bridge;
        }
    }
}
