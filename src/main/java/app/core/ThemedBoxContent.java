/*
 * Composable body that draws a themed box. It works out the background colour, adding an
 * elevation-based tint in dark mode, then builds a modifier chain with a stroke-sized shape layer,
 * the background, semantics and a pointer-input element. Finally it emits a layout node and calls
 * the caller's `$content` inside it. The composer group starts and ends are strictly paired, so
 * changing either side breaks the composition.
 */
package app.core;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ThemedBoxContent extends Lambda implements SuspendFunction2 {

    public final long $color;
    public final SuspendFunction2 $content;
    public final float $elevation;
    public final Combinable $modifier;
    public final ColorInfo $shape;
    public final float $strokeWidth;

    public ThemedBoxContent(Combinable modifier, ColorInfo shape, long color, float elevation, float strokeWidth, Callback6 content) {
        super(2);
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = color;
        this.$elevation = elevation;
        this.$strokeWidth = strokeWidth;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlagsObj) {
        final Composer composer = (Composer) composerObj;
        final int changedFlags = ((Number) changedFlagsObj).intValue();
        final Unit unit = Unit.INSTANCE;
        // The low two bits of the changed flags equal to 2 means nothing changed, so an already
        // composed box is skipped.
        if ((changedFlags & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-2079918090);
            final ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.LOCAL_COLORS);
            final boolean isDarkMode = (Boolean) composer.consume(ThemeLocals.LOCAL_DARK_MODE);
            long backgroundColor = this.$color;

            // In dark mode a surface-colored box gets a primary tint that grows with the elevation
            final long surfaceColor = colors.surface;
            if (Color2.isSameColor(backgroundColor, surfaceColor) && isDarkMode) {
                if (!DpValue.isEqualTo(this.$elevation, 0)) {
                    // Alpha grows with the log of elevation; for example elevation 1 gives (ln 2 ×
                    // 4.5 + 2) / 100 ≈ (0.693 × 4.5 + 2) / 100 ≈ 0.051, and elevation 10 gives
                    // about 0.128.
                    float overlayAlpha = ((float) Math.log(this.$elevation + 1) * 4.5f + 2.0f) / 100.0f;
                    backgroundColor = ColorBlend.blend(Color2.copyWithAlpha(colors.primary, overlayAlpha), surfaceColor);
                } else {
                    // A zero elevation keeps the plain surface colour with no tint; any colour
                    // other than surface, or light mode, keeps `$color` unchanged.
                    backgroundColor = surfaceColor;
                }
            }
            composer.endGroup(false);

            // The stroke width is turned into pixels using the current density before it goes into
            // the shape layer.
            float strokeWidthPx = ((DrawingScope) composer.consume(CompositionLocals.LocalDensity)).toPxInternal(this.$strokeWidth);
            final Combinable modifier = ResultUtils.withBrush(
                FoundationModifiers.background(
                    androidx.compose.ui.graphics.u2bb.ʻ(
                        this.$modifier, 0.0f, 0.0f, 0.0f, strokeWidthPx, this.$shape, false, 124895
                    ).and(EmptyCombinable.INSTANCE),
                    backgroundColor,
                    this.$shape
                ),
                this.$shape
            );

            final ValueConverter handleSetEnabled = ValueConverter.SET_TRUE_IU;
            AtomicInteger lastId = SemanticsIds.LAST_ID;
            final PointerHandlers pointerHandlers = ExportConstants.DEFAULT_STYLE;

            Combinable appendedSemanticsElement = new AppendedSemanticsElement(handleSetEnabled, false);
            // A `Unit` key means the pointer input handler is not restarted by key changes.
            Combinable composed = modifier.and(appendedSemanticsElement).and(new SuspendPointerInputElement(unit, null, new PointerHandler(2, null), 6));

            composer.startReplaceableGroup(733328855);

            ChainProcessor measureBlocks = ComposeHelpers.rememberPainter(MediaPcmDecoder.NEG_BOTH, true, composer);
            composer.startReplaceableGroup(-1323940314);

            int compositeKeyHash = composer.currentHash;
            PipelineContext compositionLocalMap = composer.getCompositionContext();
            NodeHolder.Companion.getClass();

            StateFactory stateFactory = ComposeNodeKeys.CONSTRUCTOR;
            final Callback6 content = LayoutFactory2.compose(composed);

            // The node can only be emitted into an `ItemSink` applier; `invalidApplier` reports
            // any other applier as an error.
            if (!(composer.applier instanceof ItemSink)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();

            // A new node is created on first composition; on recomposition the existing node is
            // reused and only changed properties are updated below.
            if (composer.inserting) {
                composer.createNode(stateFactory);
            } else {
                composer.useNode();
            }

            ComponentUtils.updateIfChanged(composer, ComposeNodeKeys.SET_MEASURE_POLICY, measureBlocks);

            ComponentUtils.updateIfChanged(composer, ComposeNodeKeys.SET_COMPOSITION_CONTEXT, compositionLocalMap);

            CompositeKeySetter setBlock = ComposeNodeKeys.SET_BLOCK;
            // The composite key hash is written only on insertion or when it differs from the
            // remembered one, which avoids redundant updates.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                StringUtils.apply(compositeKeyHash, composer, compositeKeyHash, setBlock);
            }

            final SkippableUpdater skippableUpdater = new SkippableUpdater(composer);
            content.update(skippableUpdater, composer, 0);
            composer.startReplaceableGroup(2058660585);

            // `$content` is invoked with zero changed flags, so it must recompute its own
            // skipping.
            Integer itemTypeAt = 0;
            this.$content.invoke(composer, itemTypeAt);
            // These four calls close, in reverse order, the group opened for content, the reusable
            // node, and the groups opened with keys -1323940314 and 733328855.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }
        return unit;
    }
}
