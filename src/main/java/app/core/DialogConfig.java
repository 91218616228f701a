/*
 * Holds the settings for a dialog as Gson-mapped fields: a title, a hint, starting text, a
 * directory path, a type number, and flags for cancelling, renaming and allowing empty input. The
 * constructor fills in non-null defaults. Callers change values through the setters and read them
 * back with the getters.
 */
package app.core;

import com.ab.main.app.CxwkApplication;
import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName keys are the serialized names, so changing a key changes which JSON field the value
 * maps to, even if the Java field keeps its name.
 */
public final class DialogConfig {
    @SerializedName("canceledOnTouchOutside")
    private boolean canceledOnTouchOutside;
    @SerializedName("title")
    private String title;
    @SerializedName("hintTip")
    private String hintTip;
    @SerializedName("type")
    private int type;
    @SerializedName("dirPath")
    private String dirPath;
    @SerializedName("cancelable")
    private boolean cancelable;
    @SerializedName("isRename")
    private boolean isRename;
    @SerializedName("canEmpty")
    private boolean canEmpty;
    @SerializedName("defaultContent")
    private String defaultContent;
    /**
     * Every String field starts non-null: the title comes from the str_setting resource and the
     * other strings are empty. cancelable starts true, while canceledOnTouchOutside, isRename and
     * canEmpty keep Java's false default.
     */
    public DialogConfig(int type) {
        int titleRes = StringRes.str_setting;
        CxwkApplication application = CxwkApplication.instance;
        this.title = ResourceStrings.getString(titleRes, "getString(...)");
        this.hintTip = "";
        this.defaultContent = "";
        this.type = type;
        this.dirPath = "";
        this.cancelable = true;
    }
    public final boolean getCanEmpty() { return canEmpty; }
    public final boolean getCancelable() { return cancelable; }
    public final boolean getCanceledOnTouchOutside() { return canceledOnTouchOutside; }
    public final String getDefaultContent() { return defaultContent; }
    public final String getDirPath() { return dirPath; }
    public final String getHintTip() { return hintTip; }
    public final String getTitle() { return title; }
    public final int getType() { return type; }
    /**
     * There is no setter for isRename, so it stays false unless Gson fills it from JSON.
     */
    public final boolean isRename() { return isRename; }
    public final void setCanEmpty(boolean value) { canEmpty = value; }
    /**
     * This only ever sets cancelable to true, the same value the constructor assigns.
     */
    public final void enableCancelable() { this.cancelable = true; }
    public final void setDefaultContent(String str) { defaultContent = str; }
    public final void setDirPath(String str) { dirPath = str; }
    public final void setHintTip(String str) { hintTip = str; }
    public final void setTitle(String str) { title = str; }
}
