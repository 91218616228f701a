/*
 * Three shared instances of one composable function, with kind choosing the content each one
 * emits: 0 an IconButton with shared click handler and content, 1 a ToggleContainer, and 2 a black
 * "Filled.ArrowBack" vector icon. The icon is built on its first use and kept in
 * ArrowBackCache.vector for later calls.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import kotlin.Unit;

public final class IconComposables implements SuspendFunction2 {
    public static final IconComposables lambda0 = new IconComposables(0);
    public static final IconComposables lambda1 = new IconComposables(1);
    public static final IconComposables lambda2 = new IconComposables(2);
    public final int kind;

    public IconComposables(int i) {
        this.kind = i;
    }

    /**
     * obj is the Composer and obj2 the change flags; in each branch, when the low two bits of the
     * flags equal 2 and the composer reports skipping, the group is skipped instead of emitted.
     * Always returns Unit.
     */
    @Override // app.core.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Composer composer = (Composer) obj;
        if (i != 0) {
            if (i != 1) {
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    VectorIcon icon = ArrowBackCache.vector;
                    // Builds the vector only while the cache is empty; later calls reuse the
                    // stored icon.
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidColor fill = new SolidColor(Color2.Black);
                        ArrayList pathNodes = new ArrayList<>(32);
                        // Traced on the 24-unit grid: from (20,11) left to (7.83,11), up to
                        // (13.42,5.41), to (12,4), down-left to (4,12), down-right to (12,20), to
                        // (13.41,18.59), back to (7.83,13), right to (20,13), up to (20,11), then
                        // closed: a left-pointing arrow.
                        pathNodes.add(new MoveTo(20.0f, 11.0f));
                        pathNodes.add(new HorizontalTo(7.83f));
                        pathNodes.add(new RelativeLineTo(5.59f, -5.59f));
                        pathNodes.add(new LineTo(12.0f, 4.0f));
                        pathNodes.add(new RelativeLineTo(-8.0f, 8.0f));
                        pathNodes.add(new RelativeLineTo(8.0f, 8.0f));
                        pathNodes.add(new RelativeLineTo(1.41f, -1.41f));
                        pathNodes.add(new LineTo(7.83f, 13.0f));
                        pathNodes.add(new HorizontalTo(20.0f));
                        pathNodes.add(new RelativeVerticalTo(-2.0f));
                        pathNodes.add(PathNodes.close);
                        // The path joins the children of the group PathUtils.fromEnd picks from
                        // builder.nodes, after ensureNotBuilt checks that build() has not run yet.
                        builder.ensureNotBuilt();
                        ((VectorGroup) PathUtils.fromEnd(1, builder.nodes)).children
                                .add(new VectorPath("", pathNodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
                        icon = builder.build();
                        ArrowBackCache.vector = icon;
                    }
                    VectorIconView.compose(icon, null, Color2.Black, composer, 3120);
                }
            } else if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ToggleContainer.compose(false, false, IconContents.toggleContent, composer, 384);
            }
        } else if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconButton.compose(androidx.compose.foundation.layout.ComposerHolder.onClick, null, null, null, null, 0, 0L, 0L, null, IconContents.buttonContent, composer, 805306374);
        }
        return unit;
    }
}
