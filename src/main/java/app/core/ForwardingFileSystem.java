/*
 * Wraps another FileSystem and passes calls straight to it, mostly after argument null checks.
 * Results change in a few places. list returns a sorted copy. metadataOrNull rebuilds metadata
 * that carries a symlink target. sourceWithParents first creates any missing ancestor directories,
 * outermost first, and then delegates. toString shows the simple class name with the delegate.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ForwardingFileSystem extends FileSystem {
   public final FileSystem delegate;

   @Override
   public final String toString() {
      // For example, this gives ForwardingFileSystem(...), with the delegate's own toString inside
      // the parentheses.
      return ReflectionUtil.createKotlinClass(this.getClass()).getSimpleName() + "(" + this.delegate + ')';
   }

   @Override
   public final Source source(Path file) {
      Intrinsics.checkNotNullParameter(file, "file");
      return this.delegate.source(file);
   }

   @Override
   public final void atomicMove(Path source, Path target) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(target, "target");
      this.delegate.atomicMove(source, target);
   }

   @Override
   public final void createDirectory(Path dir) {
      this.delegate.createDirectory(dir);
   }

   @Override
   public final void delete(Path path) {
      Intrinsics.checkNotNullParameter(path, "path");
      this.delegate.delete(path);
   }

   @Override
   public final List list(Path dir) {
      Intrinsics.checkNotNullParameter(dir, "dir");
      Iterable paths = (Iterable)this.delegate.list(dir);
      // The paths are copied into a fresh list, so the sort below reorders only this copy and
      // never the list the delegate returned.
      Collection destination = (Collection)(new ArrayList());
      Iterator iterator = paths.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Path it = (Path)item;
         Intrinsics.checkNotNullParameter(it, "path");
         destination.add(it);
      }

      // Sorting means callers see the same order whatever order the delegate produced.
      CollectionsKt.sort((List)destination);
      return (List)destination;
   }

   @Override
   public final FileMetadata metadataOrNull(Path path) {
      Intrinsics.checkNotNullParameter(path, "path");
      FileMetadata metadata = this.delegate.metadataOrNull(path);
      // A path the delegate cannot describe yields null unchanged.
      if (metadata == null) {
         return null;
      } else {
         Path target = (Path)metadata.symlinkTarget;
         // Without a symlink target, the delegate's metadata object is returned as is.
         if (target == null) {
            return metadata;
         } else {
            Map extras = (Map)metadata.extras;
            Intrinsics.checkNotNullParameter(extras, "extras");
            // Builds a new FileMetadata that copies every field, including the same symlink target
            // and extras map.
            return new FileMetadata(metadata.isRegularFile, metadata.isDirectory, target, (Long)metadata.size, (Long)metadata.createdAtMillis, (Long)metadata.lastModifiedAtMillis, (Long)metadata.lastAccessedAtMillis, extras);
         }
      }
   }

   @Override
   public final AppendingSink appendingSink(Path file) {
      Intrinsics.checkNotNullParameter(file, "file");
      return this.delegate.appendingSink(file);
   }

   @Override
   public final Sink2 sink(Path file) {
      Intrinsics.checkNotNullParameter(file, "file");
      return this.delegate.sink(file);
   }

   @Override
   public final Source sourceWithParents(Path path) {
      // parent() can be null for a root path, in which case no directories are created.
      Path parent = path.parent();
      FileSystem fs = this.delegate;
      if (parent != null) {
         // Collect missing ancestors, outermost first, then create them in order
         DequeList missing = new DequeList();
         // Climbs until it reaches an existing ancestor or the root. For a/b/c/f where only a
         // exists, missing ends up as [a/b, a/b/c].
         for (; parent != null && !exists(parent); parent = parent.parent()) {
            missing.addFirst(parent);
         }

         // Outermost-first order matters because each createDirectory needs its parent to exist
         // already.
         for (Path value : (Iterable<Path>)missing) {
            Intrinsics.checkNotNullParameter(value, "dir");
            fs.createDirectory(value);
         }
      }

      // The original path is still passed to the delegate after the ancestors exist.
      return fs.sourceWithParents(path);
   }

   public ForwardingFileSystem(FileSystem delegate) {
      super();
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }
}
