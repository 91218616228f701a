/*
 * Helpers for the settings tests that drive screens under Robolectric. nextStarted polls the
 * application's shadow until some activity start is queued and then pops that start, so each call
 * consumes exactly one started intent, in order. tapCompose first drains the main looper. It then
 * finds the Compose root under the window's decor view through composeRoot and walks every
 * semantics node. It invokes the click action of the first node that matches and drains the looper
 * again, so the click's effects have run before the caller asserts.
 */
package com.ab.main.settings;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import com.ab.main.Wait;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the settings tests: waiting on the main looper, the next started screen. */
final class Screens {
    private Screens() {
    }

    /**
     * Wait.until is given only a peek, which leaves the queue intact; the intent is removed by the
     * final getNextStartedActivity, so a later call sees the next start. The boolean from
     * Wait.until is not checked here.
     */
    static Intent nextStarted() {
        org.robolectric.shadows.ShadowApplication app = shadowOf((Application) ApplicationProvider.getApplicationContext());
        Wait.until(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Taps the Compose element whose merged text is {@code text} (null: the first toggle) through its click action. */
    @SuppressWarnings("unchecked")
    static void tapCompose(Activity activity, String text) {
        // Idling first lets pending composition run, so the semantics tree reflects the current
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        RootForTest root = composeRoot(activity.getWindow().getDecorView());
        // Merged nodes are requested, so a row's texts and its click action sit on the same node.
        // The walk is in tree order and the first match wins.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
            // Only nodes that expose an onClick action are candidates; a label on a node that
            // cannot be clicked is never tapped.
            if (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) continue;
            boolean match;
            if (text == null) {
                // With no text given, the first clickable node that carries a toggleable state is
                // taken, such as a switch or checkbox.
                match = node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState());
            } else {
                // A node without a Text property gives an empty list and so never matches.
                // Otherwise one of its merged text segments must equal the label exactly, case
                // included.
                List<AnnotatedString> texts = node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                        ? node.getConfig().get(SemanticsProperties.INSTANCE.getText()) : List.of();
                match = texts.stream().anyMatch(t -> t.getText().equals(text));
            }
            if (match) {
                AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                // Calls the action's lambda directly instead of dispatching a touch, so no layout
                // or hit testing is needed. Its Boolean result is ignored.
                click.getAction().invoke();
                // Idles again so the state changes, dialogs or starts posted by the click are done
                // before the caller looks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no clickable node matched. The message names the label, or null in the
        // toggle case.
        throw new AssertionError("no clickable element " + text);
    }

    /**
     * Depth-first search that returns the first view implementing RootForTest, trying children in
     * index order before later siblings; gives null if there is none.
     */
    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
