/*
 * Walks an MP4 box tree one path segment at a time, keeping every box whose type matches the
 * segment and descending into their children for the next segment.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Finds the boxes of an MP4 file at a slash-separated path of box types, e.g. "moov/udta/meta/ilst/covr". */
public final class BoxFinder {
    private BoxFinder() {
    }

    public static List<Box> find(IsoFile file, String path) {
        // Copied, so the walk never changes the file's own box list.
        List<Box> level = new ArrayList<>(file.boxes);
        String[] types = path.split("/");
        for (int i = 0; i < types.length; i++) {
            List<Box> matches = new ArrayList<>();
            for (Box box : level) {
                if (types[i].equals(box.getType())) {
                    matches.add(box);
                }
            }
            // At the last segment the matches themselves are returned, not their children.
            if (i == types.length - 1) {
                return matches;
            }
            // The children of all matches are merged in order, so several same-type boxes are all
            // searched; if nothing matches, every later level is empty and the result is an empty
            // list.
            level = new ArrayList<>();
            for (Box box : matches) {
                level.addAll(box.getBoxes());
            }
        }
        return level;
    }
}
