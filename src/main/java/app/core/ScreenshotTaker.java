/*
 * A thin static wrapper over AccessibilityService.takeScreenshot.
 */
package app.core;

import android.accessibilityservice.AccessibilityService;
import android.view.Display;

/** Takes a screenshot of the default display through the accessibility service (Android 11+). */
public final class ScreenshotTaker {
    private ScreenshotTaker() {
    }

    public static void take(AccessibilityService service, ScreenshotCallback callback) {
        // With the main executor, the callback's onSuccess and onFailure run on the service's main
        // thread.
        service.takeScreenshot(Display.DEFAULT_DISPLAY, service.getMainExecutor(), callback);
    }
}
