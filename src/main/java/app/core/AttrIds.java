/*
 * Holds a flat table of public static int fields, one per attribute name, each set to a fixed
 * integer when the class loads; the class is abstract and has no other members, so callers only
 * read its statics.
 */
package app.core;

public abstract class AttrIds {
    /**
     * None of these fields is final, so any code can overwrite a value at runtime, and later
     * readers then see the new number instead of the initial one.
     */
    public static int alpha = 2130968624;
    public static int colorControlActivated = 2130968625;
    public static int colorControlNormal = 2130968626;
    public static int font = 2130969103;
    public static int fontProviderAuthority = 2130969105;
    public static int fontProviderCerts = 2130969106;
    public static int fontProviderFetchStrategy = 2130969107;
    public static int fontProviderFetchTimeout = 2130969108;
    public static int fontProviderPackage = 2130969109;
    public static int fontProviderQuery = 2130969110;
    public static int fontProviderSystemFontFamily = 2130969111;
    public static int fontStyle = 2130969112;
    public static int fontVariationSettings = 2130969113;
    public static int fontWeight = 2130969114;
    public static int lStar = 2130969216;
    public static int materialThemeOverlay = 2130969227;
    public static int nestedScrollViewStyle = 2130969466;
    public static int queryPatterns = 2130969537;
    public static int shortcutMatchRequired = 2130969597;
    public static int theme = 2130969714;
    public static int ttcIndex = 2130969936;
}
