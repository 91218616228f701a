/*
 * Carries one speed-change request as three immutable public fields and gives it value semantics.
 * Two requests are equal, and hash alike, exactly when source path, target path and speed all
 * match, so it can serve as a map key or be compared with an earlier request.
 */
package app.core;

import java.util.Objects;

/** One speed-change request: the source file, the file to write and the speed factor. */
public final class SpeedRepository {
    public final String sourcePath;
    public final String targetPath;
    public final float speed;

    public SpeedRepository(String sourcePath, String targetPath, float speed) {
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpeedRepository)) {
            return false;
        }
        SpeedRepository that = (SpeedRepository) other;
        // Float.compare rather than == makes NaN equal to itself and keeps 0.0f apart from -0.0f,
        // which agrees with the boxed Float hashing done in hashCode.
        return Objects.equals(sourcePath, that.sourcePath) && Objects.equals(targetPath, that.targetPath)
                && Float.compare(speed, that.speed) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourcePath, targetPath, speed);
    }

    @Override
    public String toString() {
        return "SpeedRequest(sourcePath=" + sourcePath + ", targetPath=" + targetPath + ", speed=" + speed + ")";
    }
}
