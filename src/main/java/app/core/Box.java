/*
 * A node of a box tree: a type string plus its child boxes.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** A box of an MP4 (ISO base media) file: its four-letter type and, for container boxes, the boxes inside. */
public interface Box {
    String getType();

    /**
     * Leaf boxes keep this empty list, so BoxFinder's descent stops at them.
     */
    default List<Box> getBoxes() {
        return Collections.emptyList();
    }
}
