/*
 * Builds a content URI for one file, picks a MIME type from its extension, and launches a chooser
 * that grants the receiver read access.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/** Shares one file through the system share sheet, using the app's file provider. */
public final class FileShareHelper {
    private FileShareHelper() {
    }

    public static void shareFile(Activity activity, File file, String title) {
        // The authority is the package name plus ".fileProvider", which must match the provider
        // declared for the app. getUriForFile throws IllegalArgumentException for a file outside
        // the provider's configured roots.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        // MimeTypeMap looks up extensions without a dot and in lower case, which is why
        // extensionOf and Locale.ROOT are used.
        String extension = FileNameUtil.extensionOf(file.getName()).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mime != null ? mime : "*/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without needing its own storage permission.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
