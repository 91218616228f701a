/*
 * IOException subtype whose only constructor takes a message.
 */
package app.core;

import java.io.IOException;

public final class StorageException extends IOException {
   private static final long serialVersionUID = -4338378848813561757L;

   public StorageException(String message) {
      super(message);
   }
}
