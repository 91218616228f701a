/*
 * Plain holder; content is public and starts null until set.
 */
package app.core;

/** Response data that carries a text to show, such as the withdraw result. */
public class PageContent {
    public String content;

    public String getContent() {
        return content;
    }
}
