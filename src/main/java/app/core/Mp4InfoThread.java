/*
 * Loads MP4 sample times on a dedicated, named thread and reports the outcome through a Context2
 * callback.
 */
package app.core;

import android.content.Context;

public final class Mp4InfoThread extends Thread {
        public final Context context;
        public final String filePath;
        public final long fileSize;
        public final Context2 callback;

        public Mp4InfoThread(Context2 callback, Context context, String filePath, long fileSize) {
            // The fixed name identifies this thread in thread listings and dumps.
            super("TransmuxTranscodeHelper:Mp4Info");
            this.callback = callback;
            this.context = context;
            this.filePath = filePath;
            this.fileSize = fileSize;
        }

        @Override
        public final void run() {
            Context2 result = callback;
            // An Exception from the load goes to setException instead of set; Errors are not
            // caught and end the thread.
            try {
                result.set(Mp4SampleTimes.load(context, filePath, fileSize));
            } catch (Exception e) {
                result.setException(e);
            }
        }
    }
