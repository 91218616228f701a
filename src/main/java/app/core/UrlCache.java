/*
 * Static facade over PageTutorialManager: it shares that manager's map and forwards every lookup
 * to it.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** The guide (tutorial) page urls loaded by PageTutorialManager, looked up by a screen's guide key. */
public final class UrlCache {
    public static final ConcurrentHashMap cache = PageTutorialManager.tutorialCache;

    private UrlCache() {
    }

    public static String lookup(long guideKey) {
        // The numeric key becomes its decimal string, 42 becomes "42", because the manager is
        // keyed by strings.
        return PageTutorialManager.getPageTutorial(String.valueOf(guideKey));
    }
}
