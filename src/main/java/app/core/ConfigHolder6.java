/*
 * Supplies the default values of UI composition locals. Each named instance throws when it runs,
 * so reading that local without a provider fails at once with the local's name in the message, for
 * example "CompositionLocal LocalDensity not present". DEFAULT returns null, which makes the local
 * optional.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Default-value factories of the UI composition locals: reading a local nobody provided fails with
 * "CompositionLocal LocalX not present". DEFAULT yields null (an optional local).
 */
public final class ConfigHolder6 implements Function0<Object> {
    /**
     * Every named constant below differs only in the local name shown in its error message; adding
     * a local means adding one more line like these.
     */
    public static final ConfigHolder6 ACCESSIBILITY_MANAGER = new ConfigHolder6("LocalAccessibilityManager");
    public static final ConfigHolder6 AUTOFILL = new ConfigHolder6("LocalAutofill");
    public static final ConfigHolder6 AUTOFILL_TREE = new ConfigHolder6("LocalAutofillTree");
    public static final ConfigHolder6 CLIPBOARD_MANAGER = new ConfigHolder6("LocalClipboardManager");
    public static final ConfigHolder6 DENSITY = new ConfigHolder6("LocalDensity");
    public static final ConfigHolder6 FOCUS_MANAGER = new ConfigHolder6("LocalFocusManager");
    public static final ConfigHolder6 FONT_FAMILY_RESOLVER = new ConfigHolder6("LocalFontFamilyResolver");
    public static final ConfigHolder6 FONT_LOADER = new ConfigHolder6("LocalFontLoader");
    public static final ConfigHolder6 HAPTIC_FEEDBACK = new ConfigHolder6("LocalHapticFeedback");
    public static final ConfigHolder6 INPUT_MODE_MANAGER = new ConfigHolder6("LocalInputModeManager");
    public static final ConfigHolder6 LAYOUT_DIRECTION = new ConfigHolder6("LocalLayoutDirection");
    public static final ConfigHolder6 POINTER_ICON_SERVICE = new ConfigHolder6("LocalPointerIconService");
    public static final ConfigHolder6 SOFTWARE_KEYBOARD_CONTROLLER = new ConfigHolder6("LocalSoftwareKeyboardController");
    public static final ConfigHolder6 TEXT_INPUT_SERVICE = new ConfigHolder6("LocalTextInputService");
    public static final ConfigHolder6 TEXT_TOOLBAR = new ConfigHolder6("LocalTextToolbar");
    public static final ConfigHolder6 URI_HANDLER = new ConfigHolder6("LocalUriHandler");
    public static final ConfigHolder6 VIEW_CONFIGURATION = new ConfigHolder6("LocalViewConfiguration");
    public static final ConfigHolder6 WINDOW_INFO = new ConfigHolder6("LocalWindowInfo");
    /**
     * A null name selects the optional behaviour in invoke.
     */
    public static final ConfigHolder6 DEFAULT = new ConfigHolder6(null);

    /**
     * Used only to build the error text, apart from null, which switches off the failure.
     */
    public final String localName;

    public ConfigHolder6(String localName) {
        this.localName = localName;
    }

    @Override
    public Object invoke() {
        // Only a null name returns a value; every other instance throws on every call, so the
        // local must be provided above every reader.
        if (localName == null) {
            return null;
        }
        throw new IllegalStateException("CompositionLocal " + localName + " not present");
    }
}
