/*
 * Keeps a file system next to a SizedFileSystem built from that same file system plus a size
 * limit, a source and a directory.
 */
package app.core;

public final class FileSystemHolder {
   public final FileSystem fileSystem;
   public final SizedFileSystem handle;

   public FileSystemHolder(long sizeMax, FlowSource file, FileSystem fs, Path dir) {
      this.fileSystem = fs;
      this.handle = new SizedFileSystem(sizeMax, file, fs, dir);
   }
}
