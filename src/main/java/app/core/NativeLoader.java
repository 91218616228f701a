/*
 * Maps a set number to library names and loads them in order with System.loadLibrary. A failure's
 * message is kept in lastError instead of being thrown. NativeLibLoader supplies the names of set
 * 0 and reads lastError afterwards.
 */
package app.core;

/**
 * Loads a set of the app's native libraries (0: the runtime host libraries, 1: the MP3 encoder); a set that
 * can't be loaded gives false, with the error kept, and is never thrown.
 */
public final class NativeLoader {
    public static final NativeLoader INSTANCE = new NativeLoader();
    static volatile String lastError = "";

    public static boolean load(int set) {
        // Any set other than 1, not only 0, loads the two runtime host libraries.
        String[] names = set == 1
                ? new String[]{"mp3_pcm_encoder"}
                : new String[]{NativeLibLoader.primaryLibName(), NativeLibLoader.secondaryLibName()};
        try {
            // Loading stops at the first failure, and libraries already loaded stay loaded in the
            // process.
            for (String name : names) {
                System.loadLibrary(name);
            }
            lastError = "";
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            // String.valueOf turns a null message into the text "null", so lastError never becomes
            // null.
            lastError = String.valueOf(e.getMessage());
            return false;
        }
    }

    public static String probeDetail() {
        return NativeLibLoader.describe();
    }
}
