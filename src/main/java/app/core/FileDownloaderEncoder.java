/*
 * Provides one shared encoder instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class FileDownloaderEncoder {
    public static final FileDownloaderEncoder INSTANCE = new FileDownloaderEncoder();
}
