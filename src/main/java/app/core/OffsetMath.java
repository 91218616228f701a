package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class OffsetMath {
    public static final long packFloats(float x, float y) {
        long high = (long)Float.floatToRawIntBits(x) << 32;
        long low = (long)Float.floatToRawIntBits(y) & 4294967295L;
        // The value read here is unused.
        int unusedMarker = OffsetConstants.marker;
        return high | low;
    }

    public static File copyContentUri(Context context, Uri uri, String destDir) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(destDir, "destDir");

        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            Logger3.log("ContentUriCopy: mkdir failed " + destDir);
            return null;
        }

        String displayName = null;

        final String[] projection = {"_display_name"};
        final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    final int idx = cursor.getColumnIndex("_display_name");
                    if (idx >= 0) {
                        String name = cursor.getString(idx);
                        if (name != null && !StringUtils.isBlank(name)) {
                            displayName = name;
                        }
                    }
                }
            } catch (Throwable e) {
                GeometryUtil.closeWithSuppressed(cursor, e);
                throw e;
            }
            GeometryUtil.closeWithSuppressed(cursor, null);
        }

        if (displayName == null) {
            String last = uri.getLastPathSegment();
            if (last != null) {
                String s = StringUtils.substringAfterLast(last, '/', last);
                displayName = StringUtils.substringAfterLast(s, ':', s);
            }
        }

        if (displayName == null) displayName = "";
        Pattern patternObj = Pattern.compile("[\\\\/\\u0000]");
        Intrinsics.checkNotNullExpressionValue(patternObj, "compile(...)");
        final Matcher matcher = patternObj.matcher(displayName);

        String safe = matcher.replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(safe, "replaceAll(...)");
        safe = StringUtils.trim(safe).toString();

        String max120 = safe.length() == 0 ? "audio" : StringUtils.truncate(120, safe);
        String outPath = FileNameUtils.join(destDir, max120);

        File outFile = new File(outPath);

        try {
            // Get input stream from content resolver
            InputStream input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                if (outFile.exists()) outFile.delete();
                return null;
            }

            try {
                // Write to output file
                FileOutputStream output = new FileOutputStream(outFile);
                try {
                    MathUtils.copyTo(input, output, 8192);
                } catch (Throwable e) {
                    GeometryUtil.closeWithSuppressed(output, e);
                    throw e;
                }
                GeometryUtil.closeWithSuppressed(output, null);
            } catch (Throwable e) {
                GeometryUtil.closeWithSuppressed(input, e);
                throw e;
            }
            GeometryUtil.closeWithSuppressed(input, null);

            if (outFile.isFile() && outFile.length() > 0) {
                return outFile;
            }
            outFile.delete();
            return null;
        } catch (Exception e) {
            if (outFile.exists()) outFile.delete();
            ErrorLog.log("ContentUriCopy: ", e.getMessage());
            return null;
        }
    }
}
