/*
 * A Kotlin FileSystemException subtype that passes its file, other file and reason straight to the
 * parent.
 */
package app.core;

import java.io.File;

public final class FileTransferJob extends kotlin.io.FileSystemException {
    public FileTransferJob(File eventPath, File contentRawPath,
    String suffix) {
      super(eventPath, contentRawPath, suffix);
    }
  }
