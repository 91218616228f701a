/*
 * Compose helpers. One emits a layout node carrying the default style, the current composition
 * locals and the resolved modifier, skipping when nothing changed and registering a restart scope.
 * Another draws a layer scaled by the layer's own scale or a default. The last remembers a painter
 * holder keyed by scale and flag, reusing one shared default instance for the common case.
 */
package app.core;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.Composer;

public abstract class ComposeHelpers {
    public static final PainterHolder defaultPainter = new PainterHolder(MediaPcmDecoder.NEG_BOTH, false);
    public static final StyleDefaults defaultStyle = StyleDefaults.INSTANCE;

    public static final void ContentScale(Combinable modifier, Composer composer, int changed) {
        composer.startRestartGroup(-211209833);
        // The modifier's bits in changed are masked with 0xe. When they are unknown,
        // composer.changed supplies 4 for changed or 2 for same. Example: changed 0 with an
        // unchanged modifier gives 2, and 2 & 0xb is 2, so the body is skipped whenever the
        // composer is skipping.
        if ((((changed & 0xe) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(544976794);
            int compoundKey = composer.currentCompoundKeyHash;
            Combinable resolvedModifier = Modifiers.resolve(composer, modifier);
            LocalMap locals = composer.getLocals();

            ComposeKeys.INSTANCE.getClass();
            NodeSetter constructor = ComposeNodes.CONSTRUCTOR;
            composer.startReplaceableGroup(1405779621);
            // A node can only be emitted into an ItemSink applier. Any other applier makes
            // invalidApplier throw.
            if (!(composer.applier instanceof ItemSink)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.createNode();
            // While inserting, a NodeAction runs the constructor to create the node. On
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.apply(new NodeAction(2, constructor));
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodes.SET_STYLE, defaultStyle);
            Updater.set(composer, ComposeNodes.SET_LOCALS, locals);
            Updater.set(composer, ComposeNodes.SET_MODIFIER, resolvedModifier);
            BlockSetter block = ComposeNodes.BLOCK;
            // BLOCK is reapplied only when inserting or when the remembered compound key differs
            // from the current one.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
                MarkerText.updateIfChanged(compoundKey, composer, compoundKey, block);
            }
            // These three calls close the node group, the 1405779621 group and the 544976794
            // group, in the reverse of the order they were opened.
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope captures the same modifier and flags, so recomposition re-enters
            // this function with them.
            scope.block = new ContentBlock(modifier, changed, 0);
        }
    }

    public static final void drawLayer(DrawContext dc, LayerInfo measureResult, LayerData layerEntry, ChainRun constraints, int i, int i2, FloatPair defaultScale) {
        FloatPair scale;
        Object data = layerEntry.getData();
        ScaleHolder measureInputs = data instanceof ScaleHolder ? (ScaleHolder) data : null;
        // A layer whose data is a ScaleHolder with a non-null scale uses that scale. Anything else
        // falls back to defaultScale, which then maps the measured size into i by i2 within
        // constraints.
        if (measureInputs == null || (scale = measureInputs.scale) == null) {
            scale = defaultScale;
        }
        DrawContext.render(dc, measureResult, scale.scaleTo(PackedInts.pack(measureResult.width, measureResult.height), PackedInts.pack(i, i2), constraints));
    }

    public static final ChainProcessor rememberPainter(FloatPair scale, boolean z, Composer composer) {
        composer.startReplaceableGroup(56522820);
        ChainProcessor result;
        // With NEG_BOTH and a false flag, the shared defaultPainter is returned without touching
        // any remembered slot. Only the else branch opens and closes the inner group.
        if (scale.equals(MediaPcmDecoder.NEG_BOTH) && !z) {
            result = defaultPainter;
        } else {
            Boolean dataValue = Boolean.valueOf(z);
            composer.startReplaceableGroup(511388516);
            boolean z1 = composer.changed(scale);
            // The non-short-circuit | makes both changed calls run, so the composer records both
            // inputs.
            boolean z2 = composer.changed(dataValue) | z1;
            Object value = composer.rememberedValue();
            // A new holder is built when either input changed or the slot still holds the empty
            // sentinel.
            if (z2 || value == SharedState.DEFAULT_CONFIG) {
                value = new PainterHolder(scale, z);
                composer.updateRememberedValue(value);
            }
            composer.endGroup(false);
            result = (ChainProcessor) value;
        }
        composer.endGroup(false);
        return result;
    }
}
