package app.core;

/** The application's string resources; the expression names the call for the null check. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String get(int resId, String expression) {
        return PathUtils.getString(resId, expression);
    }

    public static String getString(int resId, String expression) {
        return PathUtils.getString(resId, expression);
    }

    public static String getCheckedString(int resId, String expression) {
        return PathUtils.getString(resId, expression);
    }

    public static String fetch(int resId, String expression) {
        return PathUtils.getString(resId, expression);
    }
}
