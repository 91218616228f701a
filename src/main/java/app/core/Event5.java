/*
 * Holds five immutable strings read through getters. The private no-argument constructor sets an
 * empty title and content, confirm and cancel from string resources, and a null url. When Gson
 * creates an instance through that constructor, any field missing from the JSON keeps those
 * defaults.
 */
package app.core;

/**
 * A notice to show in a dialog: title, content, button texts and an optional link. A notice read from the server
 * (WS_QUERY_NOTICE: title, content, targetUrl) has the dialog's own button texts.
 */
public final class Event5 {
    private final String title;
    private final String content;
    private final String confirm;
    private final String cancel;
    /**
     * Either url or targetUrl as the JSON key fills this one field, so both notice shapes end up
     * here.
     */
    @com.google.gson.annotations.SerializedName(value = "url", alternate = {"targetUrl"})
    private final String url;

    private Event5() {
        this("", "", AppStrings.getString(StringRes.str_confirm, "getString(...)"),
                AppStrings.getString(StringRes.str_cancel, "getString(...)"), null);
    }

    public Event5(String title, String content, String confirm, String cancel, String url) {
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.cancel = cancel;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCancel() {
        return cancel;
    }

    public String getUrl() {
        return url;
    }
}
