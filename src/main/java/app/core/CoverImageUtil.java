/*
 * Declares abstract read, write and compare operations on an Mp4Result owner, and adds static
 * helpers that turn cover art into small JPEG bytes. Both entry points, loadNormalizedJpegBytes
 * for a file and writeNormalizedCoverCache for raw bytes, decode the image. They then shrink it
 * with scaleToMaxDimension so its larger side is at most 500 px, and pass it to compressToLimit.
 * compressToLimit calls compressJpeg at falling quality. Bitmaps are recycled along the way, so
 * none is used after it has been handed to compressToLimit.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public abstract class CoverImageUtil {
    public abstract boolean equalsRef(Mp4Result owner, Node3 expected, Node3 update);

    public abstract Value readValue(Mp4Result owner);

    public abstract Node3 readRef(Mp4Result owner);

    public abstract boolean equalsValue(Mp4Result owner, Value expected, Value update);

    public abstract boolean equalsObject(Mp4Result owner, Object expected, Object update);

    public abstract void writeRef(Node3 node, Node3 next);

    public abstract void setLockOwner(Node3 node, Thread thread);

    /**
     * Returns null when the file cannot be decoded or when any step throws; the exception is only
     * logged.
     */
    public static byte[] loadNormalizedJpegBytes(String imagePath) {
        Intrinsics.checkParam(imagePath, "imagePath");
        byte[] bytes = null;
        try {
            Bitmap decoded = BitmapFactory.decodeFile(imagePath);
            if (decoded != null) {
                Bitmap scaled = scaleToMaxDimension(decoded);
                // scaleToMaxDimension returns the same object for small images, so the original is
                // recycled only when a distinct copy was made.
                if (scaled != decoded) {
                    decoded.recycle();
                }
                bytes = compressToLimit(scaled);
            }
        } catch (Exception e) {
            PathUtils.log("MetadataCoverImageUtil.loadNormalizedJpegBytes failed path=", imagePath, " error=", e.getMessage());
        }
        return bytes;
    }

    // Lowers JPEG quality in steps of 10 until the result fits in 512000 bytes or quality reaches 40.
    public static byte[] compressToLimit(Bitmap bitmap) {
        // Qualities tried are 85, 75, 65, 55, 45 and 35, so there are at most six compressions;
        // the last result is returned even if it is still over 512000 bytes.
        int quality = 85;
        byte[] bytes = compressJpeg(bitmap, quality);

        while (bytes.length > 512000 && quality > 40) {
            quality -= 10;
            bytes = compressJpeg(bitmap, quality);
        }

        // The input bitmap is recycled here, so callers must not draw or compress it again.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return bytes;
    }

    public static byte[] compressJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Throwable throwable = null;
        byte[] bytes;
        try {
            // The boolean that compress returns is not checked; whatever the stream holds is
            // returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            bytes = stream.toByteArray();
        } catch (Throwable e) {
            throwable = e;
            try {
                // The failure is rethrown after the stream is closed with it as the primary
                // exception; only the success path reaches the second close below.
                throw e;
            } finally {
                GeometryUtil.closeWithSuppressed(stream, throwable);
            }
        }

        GeometryUtil.closeWithSuppressed(stream, null);
        Intrinsics.checkResult(bytes, "use(...)");

        return bytes;
    }

    public static Bitmap scaleToMaxDimension(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int largest = Math.max(width, height);

        if (largest <= 500) {
            return bitmap;
        } else {
            // For example, 1000x600 gives scale 0.5 and a 500x300 result. 4000x3 gives 500x0 after
            // truncation, which the clamps below raise to 500x1.
            float scale = (float) 500 / largest;
            int newWidth = (int) (width * scale);
            int newHeight = (int) (height * scale);
            if (newWidth < 1) {
                newWidth = 1;
            }

            if (newHeight < 1) {
                newHeight = 1;
            }

            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            Intrinsics.checkResult(scaled, "createScaledBitmap(...)");
            return scaled;
        }
    }

    public static String writeNormalizedCoverCache(String audioPath, byte[] coverBytes) {
        Intrinsics.checkParam(audioPath, "audioPath");
        // The suffix depends only on the audio path's hash code, so a given path always yields the
        // same suffix; a negative hash keeps its minus sign, as in ".-42.cover.jpg".
        String extension = "." + audioPath.hashCode() + ".cover.jpg";
        Intrinsics.checkParam(extension, "extensionIncludeDot");
        String outputPath = CacheFileUtil.newTempPath(extension);

        try {
            Bitmap decoded = BitmapFactory.decodeByteArray(coverBytes, 0, coverBytes.length);
            // Undecodable bytes return "" and write no file.
            if (decoded == null) {
                return "";
            }

            Bitmap scaled = scaleToMaxDimension(decoded);
            if (scaled != decoded) {
                decoded.recycle();
            }

            byte[] normalizedBytes = compressToLimit(scaled);
            FileIo.write(new File(outputPath), normalizedBytes);
            return outputPath;
        } catch (Exception e) {
            PathUtils.log("MetadataCoverImageUtil.writeNormalizedCoverCache failed path=", audioPath, " error=", e.getMessage());
            // Fall back to caching the original bytes unchanged.
            String fallbackPath;
            try {
                // The unmodified bytes go to the same outputPath that the normalized image would
                // have used.
                FileIo.write(new File(outputPath), coverBytes);
                fallbackPath = outputPath;
            } catch (Exception ignored) {
                fallbackPath = "";
            }
            return fallbackPath;
        }
    }
}
