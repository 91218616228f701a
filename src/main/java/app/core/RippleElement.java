/*
 * Builds a ripple indication for an interaction source during composition. It resolves the color,
 * falling back to the theme's color when it is Unspecified, and wraps both the color and a second
 * theme value in rememberUpdatedState. It then walks up the view tree to the nearest ViewGroup and
 * creates a StaticRipple in edit mode or a ViewRipple tied to that ViewGroup otherwise. The ripple
 * is kept across recompositions and rebuilt only when its inputs change. Finally it stores an
 * EffectNode that runs a RippleInteractionTask linking the source to the chosen ripple.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;

public final class RippleElement implements BlockFactory {
    public final boolean bounded;
    public final float radius;
    public final State color;

    public RippleElement(boolean z, float f, MutableState state) {
        this.bounded = z;
        this.radius = f;
        this.color = state;
    }

    @Override // app.core.BlockFactory
    public final EffectHandle createRipple(ChannelHolder interactionSource, dh composer) {
        AndroidRipple resultRememberUpdatedState;
        composer.ᵎᵎ(988743187);
        hr0 rippleTheme = (hr0) composer.ˑ(ir0.ʻ);
        composer.ᵎᵎ(-1524341038);
        // The color is read from the State on every call, so a color change reaches the ripple
        // through the updated state below without rebuilding the ripple.
        long j = ((Color2) this.color.getValue()).value;
        // An Unspecified color means the theme's ripple color is used instead.
        if (j == Color2.Unspecified) {
            j = rippleTheme.ʻ(composer);
        }
        composer.ᵎ(false);
        // rememberUpdatedState gives a State whose value is replaced with the newest argument on
        // each recomposition, so the ripple built once still reads the current color and theme
        // value.
        MutableState resultRememberUpdatedState3 = SnapshotStateKt.rememberUpdatedState(new Color2(j), composer, 0);
        MutableState resultRememberUpdatedState4 = SnapshotStateKt.rememberUpdatedState(rippleTheme.ʼ(composer), composer, 0);
        composer.ᵎᵎ(331259447);
        composer.ᵎᵎ(-1737891121);
        // Walks up from the local view to the nearest ViewGroup.
        Object view;
        ViewParent parent;
        // When the starting object is already a ViewGroup the body never runs. Otherwise each step
        // moves to the parent, and if a parent that is not a View is reached before any ViewGroup,
        // an IllegalArgumentException is thrown.
        for (view = composer.ˑ(u5d9u1427.ˆ); !(view instanceof ViewGroup); view = parent) {
            parent = ((View) view).getParent();
            if (!(parent instanceof View)) {
                String message = "Couldn't find a valid parent for " + view
                        + ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?";
                throw new IllegalArgumentException(message.toString());
            }
        }
        ViewGroup viewGroup = (ViewGroup) view;
        composer.ᵎ(false);
        composer.ᵎᵎ(1643267293);
        // isInEditMode is true when the view is drawn inside layout-editor tooling, and in that
        // case a ripple that needs no ViewGroup is used.
        if (viewGroup.isInEditMode()) {
            composer.ᵎᵎ(511388516);
            boolean zChanged = composer.ˈ(interactionSource) | composer.ˈ(this);
            Object objRememberedValue = composer.ˆˆ();
            // The ripple is rebuilt when the change checks on interactionSource or this report a
            // change, or when no value has been stored yet; otherwise the earlier instance is
            // reused.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new StaticRipple(this.bounded, this.radius, resultRememberUpdatedState3, resultRememberUpdatedState4);
                composer.ʻˈ(objRememberedValue);
            }
            composer.ᵎ(false);
            resultRememberUpdatedState = (StaticRipple) objRememberedValue;
            composer.ᵎ(false);
            composer.ᵎ(false);
        } else {
            composer.ᵎ(false);
            composer.ᵎᵎ(1618982084);
            // The ViewGroup is also a key here, so moving to a different parent view produces a
            // new ViewRipple attached to it.
            boolean zChanged2 = composer.ˈ(interactionSource) | composer.ˈ(this) | composer.ˈ(viewGroup);
            Object objRememberedValue2 = composer.ˆˆ();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new ViewRipple(this.bounded, this.radius, resultRememberUpdatedState3, resultRememberUpdatedState4, viewGroup);
                composer.ʻˈ(objRememberedValue2);
            }
            composer.ᵎ(false);
            resultRememberUpdatedState = (ViewRipple) objRememberedValue2;
            composer.ᵎ(false);
        }
        // The task is built on every call, but it is only stored inside a new EffectNode when the
        // ripple or the interaction source changes, or when nothing is stored yet.
        RippleInteractionTask interactionTask = new RippleInteractionTask(interactionSource, resultRememberUpdatedState, null);
        composer.ᵎᵎ(590241125);
        EffectContext effectContext = composer.ʼ.ˈ();
        composer.ᵎᵎ(511388516);
        boolean zChanged3 = composer.ˈ(resultRememberUpdatedState) | composer.ˈ(interactionSource);
        Object objRememberedValue3 = composer.ˆˆ();
        if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            composer.ʻˈ(new EffectNode(effectContext, interactionTask));
        }
        composer.ᵎ(false);
        composer.ᵎ(false);
        composer.ᵎ(false);
        return resultRememberUpdatedState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleElement)) {
            return false;
        }
        RippleElement surfaceElement = (RippleElement) obj;
        return this.bounded == surfaceElement.bounded && DpValue.isEqual(this.radius, surfaceElement.radius) && Intrinsics.areEqual(this.color, surfaceElement.color);
    }

    @Override
    public final int hashCode() {
        // Combines the bounded flag, the radius and the color State with multipliers of 31, in the
        // same field order that equals checks.
        return this.color.hashCode() + u674uff9e.ˊ(Boolean.hashCode(this.bounded) * 31, this.radius, 31);
    }
}
