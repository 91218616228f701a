/*
 * Pairs a log tag with an optional message prefix. preloadLogger is a shared instance tagged
 * ModelResource with no prefix.
 */
package app.core;

/** Log tags of the on-device model code: a tag and an optional message prefix. */
public final class ModelLogs {
    public static final ModelLogs preloadLogger = new ModelLogs("ModelResource", null);

    public final String tag;
    public final String prefix;

    public ModelLogs(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
