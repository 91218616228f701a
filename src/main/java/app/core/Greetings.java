/*
 * Draws a screen as a column holding a clickable "Hello Android!" text of size 100 and an image
 * loaded from a fixed address, driving the Composer by hand with restart, replaceable and node
 * groups. The changed and defaults bitmasks let a recomposition skip the body when nothing
 * changed. The restart scope recorded at the end replays the call with the same arguments. The
 * image loader comes from a composition local or else from a shared instance created once. release
 * stops and frees a MediaPlayer, swallowing its errors.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import coil.ImageLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class Greetings {
    public static final void GreetingScreen(Combinable modifier, Composer composer, int changed, int defaults) {
        Combinable current;
        int dirty;
        composer.startRestartGroup(-1654063019);
        // When the caller left the low two bits of changed empty, this slot's state is worked out
        // here: 4 if the composer reports a change, 2 if not, merged with the caller's bits.
        if ((changed & 6) == 0) {
            if (composer.changed("Android")) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // Defaults bit 2 means modifier was omitted: its slot is marked 48, and EmptyCombinable is
        // substituted below, only on the path that does not skip.
        if ((defaults & 2) != 0) {
            dirty |= 48;
            current = modifier;
        } else if ((changed & 48) == 0) {
            current = modifier;
            dirty |= composer.changed(current) ? 32 : 16;
        } else {
            current = modifier;
        }
        // Skips only when bit 1 is clear and bits 2 and 16 are set, meaning both inputs are
        // unchanged. Dirty 18 gives 18 & 19 = 18, so the body is skipped if the composer allows
        // it; dirty 34 gives 2, so the body runs.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if ((defaults & 2) != 0) {
                current = EmptyCombinable.INSTANCE;
            }
            composer.startReplaceableGroup(-483455358);
            Modifier empty = Modifier.Companion;
            Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            UiNodeCompanion.INSTANCE.getClass();
            Function0 constructor = UiNodeSetters.CONSTRUCTOR;
            LayoutNodeContent materializer = ModifierMaterializer.of(Modifier.Companion);
            // The node must be built by a Compose Applier; invalidApplier throws, so the following
            // throw is never reached.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.apply(rememberColumnMeasurePolicy, UiNodeSetters.SET_MEASURE_POLICY);
            composer.apply(locals, UiNodeSetters.SET_LOCALS);
            Function2 keyHashSetter = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                StringUtils.apply(compoundKey, composer, compoundKey, keyHashSetter);
            }
            materializer.invoke(new SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            Modifier sized = SizeModifiers.size(Modifier.Companion, 100);
            composer.startReplaceableGroup(1673535326);
            Object rememberedValue = composer.rememberedValue();
            // The ProgressSink is created once, stored in the slot table and returned on every
            // later recomposition, so the click handler keeps invoking the same object rather than
            // a fresh one each time.
            if (rememberedValue == EmptySlot.VALUE) {
                rememberedValue = new ProgressSink(12);
                composer.updateRememberedValue(rememberedValue);
            }
            CancelSignal cancelCheck = (CancelSignal) rememberedValue;
            composer.endReplaceableGroup();
            PackedTextKt.PackedText("Hello Android!", FoundationModifiers.clickable(sized, () -> { cancelCheck.invoke(); return kotlin.Unit.INSTANCE; }), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            composer.startReplaceableGroup(-941517612);
            TrackSource trackSource = TrackSource.INSTANCE;
            Alignment alignment = Alignment.Companion.getCenter();
            ContentScale scaleMode = ContentScale.Companion.getFit();
            ImageLoader engine = (ImageLoader) composer.consume(EngineLocals.ENGINE);
            // A loader supplied through the composition local wins. Otherwise the shared one is
            // used; if none exists yet, it is created under ENGINE_LOCK with a second check inside
            // the lock, so a thread that waited for the lock reuses the instance another thread
            // just created.
            if (engine == null) {
                Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
                engine = AppGlobals.sharedEngine;
                if (engine == null) {
                    synchronized (AppGlobals.ENGINE_LOCK) {
                        engine = AppGlobals.sharedEngine;
                        if (engine == null) {
                            context.getApplicationContext();
                            engine = AppGlobals.sharedEngine = EngineFactory.create(context);
                        }
                    }
                }
            }
            // The engine loads the image the Kotlin Greeting shows (AboutComposeActivity.kt); its painter draws it.
            androidx.compose.ui.graphics.painter.Painter painter = AsyncPainterKt.asyncPainter("https://t7.baidu.com/it/u=2974031720,4286286238&fm=217&app=137&size=re3,2&q=75&n=0&g=4n&f=JPEG&fmt=auto&maxorilen2heic=2000000?s=3203B0449AA6A76C4AF5408F0200F082", engine, scaleMode, composer, 0);
            androidx.compose.foundation.ImageKt.Image(painter, null, empty, alignment, scaleMode, 1.0f, null, composer, 0, 0);
            // Each end call closes the innermost open group or node, in reverse order of opening.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart scope receives the resolved modifier and the original bitmasks, so a
            // recomposition re-runs this function with them.
            restartScope.updateScope(new GreetingRestart(current, changed, defaults));
        }
    }

    /**
     * Stopping and freeing are guarded separately: if isPlaying or stop throws, for example in an
     * invalid player state, the error is ignored and reset and release still run; errors from
     * those are ignored too.
     */
    public static final void release(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "<this>");
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception ignored) {
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.release();
        } catch (Exception ignored) {
        }
    }
}
