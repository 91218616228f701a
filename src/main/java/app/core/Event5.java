package app.core;

/** A notice to show in a dialog: title, content, button texts and an optional link. */
public final class Event5 {
    private final String title;
    private final String content;
    private final String confirm;
    private final String cancel;
    private final String url;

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
