/*
 * Decides whether an audio conversion can be done as a plain file copy, and does that copy when it
 * can. canStreamCopy checks the request's channel mode, the bitrate argument, and whether the
 * source extension matches the target format. streamCopyIfSupported calls it, then prepares the
 * target path and copies the file. The two setArgument helpers write values into an
 * OperationStack's argument arrays, and a bitmask rejects writing the same slot twice.
 */
package app.core;

import java.io.File;
import java.util.Locale;

public abstract class AudioStreamCopy {
    /**
     * Returns true only when every check passes: the channel mode follows the source, the bitrate
     * rule holds, and the lower-cased source extension equals the request format's extension and
     * the one extension that format allows.
     */
    public static boolean canStreamCopy(String sourcePath, String targetPath,
                                       AudioConvertRequest request, TargetFormat targetFormat,
                                       int bitrate) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        if (request.channelMode != ChannelMode.FOLLOW_SOURCE) return false;
        // Requires bitrate to equal the target channel count clamped to 1..2, so a format with 6
        // channels only matches a bitrate of 2.
        if (bitrate != MathUtils.coerceIn(targetFormat.channels, 1, 2)) return false;
        AudioFormat2 targetFmtType = request.format;
        String targetExt = targetFmtType.extension;
        String sourceExt = AudioFileUtils.getExtensionIncludeDot(sourcePath);
        Intrinsics.checkNotNullExpressionValue(sourceExt, "getExtensionIncludeDot(...)");
        // Locale.ROOT keeps the lower-casing independent of the device locale, so ".MP3" compares
        // as ".mp3" everywhere.
        String sourceExtLower = sourceExt.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(sourceExtLower, "toLowerCase(...)");
        if (!sourceExtLower.equals(targetExt)) return false;
        // The first three format ordinals accept .mp3, .m4a and .wav in that order; .m4a also
        // needs FileExtension.isCompatible to pass for both paths, and any other ordinal throws.
        switch (targetFmtType.ordinal()) {
            case 0:
                return sourceExtLower.equals(".mp3");
            case 1:
                return sourceExtLower.equals(".m4a") && FileExtension.isCompatible(sourcePath, targetPath);
            case 2:
                return sourceExtLower.equals(".wav");
            default:
                throw new IllegalStateSignal();
        }
    }

    /**
     * The bit (1 << value) marks the slot as filled, and a second write to it throws. Ints for the
     * top operation occupy the last `ints` entries below intArgsSize, so with intArgsSize 10, ints
     * 3 and value 1 the write goes to index 8.
     */
    public static final void setIntArgument(OperationStack stack, int value, int i) {
        int currentBit = 1 << value;
        int mask = stack.pushedIntMask;
        if ((mask & currentBit) != 0) {
            String message = "Already pushed argument " + stack.peekOperation().intParamName(value);
            throw new IllegalStateException(message.toString());
        } else {
            stack.pushedIntMask = mask | currentBit;
            stack.intArgs[(stack.intArgsSize - stack.peekOperation().ints) + value] = i;
        }
    }

    /**
     * Works the same way as setIntArgument, but uses the object mask and object array; with
     * objectArgsSize 5, objects 2 and value 0 it writes index 3.
     */
    public static final void setObjectArgument(OperationStack stack, int value, Object obj) {
        int currentBit = 1 << value;
        int mask = stack.pushedObjectMask;
        if ((mask & currentBit) != 0) {
            String message = "Already pushed argument " + stack.peekOperation().objectParamName(value);
            throw new IllegalStateException(message.toString());
        } else {
            stack.pushedObjectMask = mask | currentBit;
            stack.objectArgs[(stack.objectArgsSize - stack.peekOperation().objects) + value] = obj;
        }
    }

    public static boolean streamCopyIfSupported(AudioConvertRequest request,
                                               TargetFormat targetFormat, int bitrate,
                                               ActionCallback callback) {
        String sourcePath = request.sourcePath;
        String targetPath = request.targetPath;
        if (!canStreamCopy(sourcePath, targetPath, request, targetFormat, bitrate))
            return false;
        Logger3.info("AudioConvertStreamCopy: 同格式直拷贝 path=" + sourcePath + " -> " + targetPath);
        // Progress is reported as 100 before the copy starts, so a failing copy still leaves the
        // callback at 100.
        callback.invoke(100);
        // If the target cannot be prepared, the method returns false without copying.
        if (!FileValidator.prepare(targetPath)) return false;
        boolean success = false;
        try {
            File srcFile = new File(sourcePath);
            File dstFile = new File(targetPath);
            FileIo.copy(srcFile, dstFile);
            // Success is judged only by whether the destination exists after the copy; any
            // exception is logged and leaves success false.
            success = dstFile.exists();
        } catch (Exception e) {
            ErrorLog.error("AudioConvertStreamCopy: 拷贝失败 error=", e.getMessage());
        }
        return success;
    }
}
