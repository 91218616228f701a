/*
 * Contract for a resettable source that reports width, height and an extras map.
 */
package app.core;

import java.util.Map;

public interface FrameSource {

    void reset();

    Map getExtras();

    int getWidth();

    int getHeight();
}
