/*
 * Single-method interface; Glide's Options travel with each write call.
 */
package app.core;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes a piece of data to a cache file; true when the file was written. */
public interface DataDecoder {
    boolean writeToFile(Object data, File file, Options options);
}
