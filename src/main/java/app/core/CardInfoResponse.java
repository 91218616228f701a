/*
 * Has only getters, and nothing here sets the fields, so success reads false and the texts read
 * null until they are filled.
 */
package app.core;

/** The server's answer to redeeming a membership card: whether it worked, and the title and text to show. */
public final class CardInfoResponse {
    private boolean success;
    private String title;
    private String content;

    public boolean isSuccess() {
        return success;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
