/*
 * Holds one CompositionLocal per host service, each built from a ConfigHolder6 constant, and binds
 * all of them for a block of content. provideCommonCompositionLocals reads each service from the
 * host view and passes the bindings and the content lambda to ComposeRuntime.provideLocals. It
 * skips that work when the composer reports all three arguments unchanged. It also registers a
 * restart block so the call can run again with the same arguments. noLocalProvidedFor throws
 * IllegalStateException naming the local.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public abstract class CompositionLocals {
    public static final CompositionLocal LocalAccessibilityManager = new CompositionLocal(ConfigHolder6.ACCESSIBILITY_MANAGER);
    public static final CompositionLocal LocalAutofill = new CompositionLocal(ConfigHolder6.AUTOFILL);
    public static final CompositionLocal LocalAutofillTree = new CompositionLocal(ConfigHolder6.AUTOFILL_TREE);
    public static final CompositionLocal LocalClipboardManager = new CompositionLocal(ConfigHolder6.CLIPBOARD_MANAGER);
    public static final CompositionLocal LocalDensity = new CompositionLocal(ConfigHolder6.DENSITY);
    public static final CompositionLocal LocalFocusManager = new CompositionLocal(ConfigHolder6.FOCUS_MANAGER);
    public static final CompositionLocal LocalFontLoader = new CompositionLocal(ConfigHolder6.FONT_LOADER);
    public static final CompositionLocal LocalFontFamilyResolver = new CompositionLocal(ConfigHolder6.FONT_FAMILY_RESOLVER);
    public static final CompositionLocal LocalHapticFeedback = new CompositionLocal(ConfigHolder6.HAPTIC_FEEDBACK);
    public static final CompositionLocal LocalInputModeManager = new CompositionLocal(ConfigHolder6.INPUT_MODE_MANAGER);
    public static final CompositionLocal LocalLayoutDirection = new CompositionLocal(ConfigHolder6.LAYOUT_DIRECTION);
    public static final CompositionLocal LocalTextInputService = new CompositionLocal(ConfigHolder6.TEXT_INPUT_SERVICE);
    public static final CompositionLocal LocalSoftwareKeyboardController = new CompositionLocal(ConfigHolder6.SOFTWARE_KEYBOARD_CONTROLLER);
    public static final CompositionLocal LocalTextToolbar = new CompositionLocal(ConfigHolder6.TEXT_TOOLBAR);
    public static final CompositionLocal LocalUriHandler = new CompositionLocal(ConfigHolder6.URI_HANDLER);
    public static final CompositionLocal LocalViewConfiguration = new CompositionLocal(ConfigHolder6.VIEW_CONFIGURATION);
    public static final CompositionLocal LocalWindowInfo = new CompositionLocal(ConfigHolder6.WINDOW_INFO);
    public static final CompositionLocal LocalPointerIconService = new CompositionLocal(ConfigHolder6.POINTER_ICON_SERVICE);

    public static final void provideCommonCompositionLocals(final ComposeHost composeHost, final UriHandler uriHandler, final Function2 function2, Composer composer, final int changed) {
        // Opens a restart group that is closed at endRestartGroup below, which every path reaches.
        composer.startRestartGroup(874662829);
        // dirty collects per-parameter change bits for the skip check below
        int dirty;
        // Each argument owns three bits: composeHost 0xE, uriHandler 0x70, function2 0x380. Where
        // the caller left a slot zero, the composer is asked, and the slot gets its changed value
        // (4, 32, 256) or its unchanged value (2, 16, 128).
        if ((changed & 0xE) == 0) {
            dirty = (composer.changed(composeHost) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0x0) {
            dirty |= (composer.changed(uriHandler) ? 32 : 16);
        }
        if ((changed & 0x380) == 0x0) {
            dirty |= (composer.changedInstance(function2) ? 256 : 128);
        }
        // The mask requires each slot's unchanged bit (2, 16, 128) set and bits 0x1, 0x8, 0x40,
        // 0x200 clear. For example, changed = 0 with all arguments equal gives 0x92 and skips. A
        // new composeHost sets 4 instead of 2, so the content is composed again.
        if ((dirty & 0x2DB) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The cast throws ClassCastException if the host is not a ComposeOwnerView.
            final ComposeOwnerView ownerView = (ComposeOwnerView) composeHost;
            // The font loader and font family resolver use the ProvidedValue constructor with
            // false rather than provides. The last argument moves function2's bits from 0x380 down
            // to 0x70 and adds 0x8. For example, an unchanged lambda (128) becomes 16 | 8 = 24.
            ComposeRuntime.provideLocals(
                    new ProvidedValue[]{
                            LocalAccessibilityManager.provides(ownerView.getAccessibilityManager()),
                            LocalAutofill.provides(ownerView.getAutofill()),
                            LocalAutofillTree.provides(ownerView.getAutofillTree()),
                            LocalClipboardManager.provides(ownerView.getClipboardManager()),
                            LocalDensity.provides(ownerView.getDensity()),
                            LocalFocusManager.provides(ownerView.getFocusOwner()),
                            new ProvidedValue(LocalFontLoader, ownerView.getFontLoader(), false),
                            new ProvidedValue(LocalFontFamilyResolver, ownerView.getFontFamilyResolver(), false),
                            LocalHapticFeedback.provides(ownerView.getHapticFeedBack()),
                            LocalInputModeManager.provides(ownerView.getInputModeManager()),
                            LocalLayoutDirection.provides(ownerView.getComposeLayoutDirection()),
                            LocalTextInputService.provides(ownerView.getTextInputService()),
                            LocalSoftwareKeyboardController.provides(ownerView.getSoftwareKeyboardController()),
                            LocalTextToolbar.provides(ownerView.getTextToolbar()),
                            LocalUriHandler.provides(uriHandler),
                            LocalViewConfiguration.provides(ownerView.getViewConfiguration()),
                            LocalWindowInfo.provides(ownerView.getWindowInfo()),
                            LocalPointerIconService.provides(ownerView.getPointerIconService())
                    },
                    function2, composer, (dirty >> 3 & 0x70) | 0x8);
        }
        // A null scope leaves nothing to restart. Otherwise ComposableRestart keeps the original
        // changed value and arguments so the call can be replayed.
        final RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ComposableRestart(changed, 1, composeHost, uriHandler, function2);
        }
    }

    public static final void noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
