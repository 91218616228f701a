/*
 * launch builds one ACTION_SEND intent from whichever of fileUri and text are set and starts it
 * from activity, which must be set before launch is called.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A system share of text or a file: set the fields, then launch. With useChooser the share sheet
 * shows title; a requestCode of 0 or more starts it for a result.
 */
public final class ShareRequest {
    public Activity activity;
    public String mimeType;
    public String title;
    public Uri fileUri;
    public String text;
    public int requestCode = -1;
    public boolean useChooser = true;

    public void launch() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType);
        if (fileUri != null) {
            send.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Lets the receiving app read the content URI for this share.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (text != null) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        // An empty or null title gives the chooser no title.
        Intent intent = useChooser ? Intent.createChooser(send, TextUtils.isEmpty(title) ? null : title) : send;
        // The default of -1 starts the activity without asking for a result; requestCode 3, for
        // example, returns the outcome to onActivityResult with code 3.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
