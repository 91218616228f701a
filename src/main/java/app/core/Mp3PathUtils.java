/*
 * Holds two unrelated static helpers: one rewrites a file path so its name ends in .mp3, the other
 * rebuilds packed bounds with its axes ordered by orientation.
 */
package app.core;

import androidx.compose.ui.unit.ConstraintsKt;
import java.io.File;

public abstract class Mp3PathUtils {
    public static String toMp3Path(String targetPath) {
        String absolutePath;
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        // An empty path is returned unchanged, before any File is built.
        if (StringUtils.isEmpty(targetPath)) {
            return targetPath;
        }
        File file = new File(targetPath);
        String parent = file.getParent();
        // The name from FileCopier is preferred; when it is empty, the plain last path segment is
        // used instead.
        String fileName = FileCopier.getFileName(file);
        if (StringUtils.isEmpty(fileName)) {
            fileName = file.getName();
        }
        // With no parent, the result is only the suffixed name; otherwise the suffixed name is
        // joined back under the original parent directory.
        if (parent == null || StringUtils.isEmpty(parent)) {
            absolutePath = PathUtils.ensureSuffix(fileName, ".mp3");
        } else {
            absolutePath = new File(parent, PathUtils.ensureSuffix(fileName, ".mp3")).getPath();
            Intrinsics.checkNotNull(absolutePath);
        }
        return absolutePath;
    }

    // Rebuilds the packed bounds with the order of its two axes chosen by orientation
    public static final long orientBounds(int orientation, long bounds) {
        // Orientation 1 keeps the first axis first; any other value swaps the two axes.
        return orientation == 1
                ? ConstraintsKt.Constraints(PackedBounds.firstMin(bounds), PackedBounds.firstMax(bounds), PackedBounds.secondMin(bounds), PackedBounds.secondMax(bounds))
                : ConstraintsKt.Constraints(PackedBounds.secondMin(bounds), PackedBounds.secondMax(bounds), PackedBounds.firstMin(bounds), PackedBounds.firstMax(bounds));
    }
}
