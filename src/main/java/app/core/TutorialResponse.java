/*
 * Plain data bound from the answer; the list and its fields may be null, and readers check for
 * that.
 */
package app.core;

import java.util.List;

/** The WS_QUERY_PAGE_TUTORIAL answer: the guide page url of each screen, by page key. */
public final class TutorialResponse {
    public List<Entry> list;

    public static final class Entry {
        public String pageKey;
        public String url;
    }
}
