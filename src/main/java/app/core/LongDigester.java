/*
 * Feeds a key and a long value into a MessageDigest through one shared 8-byte buffer, locked
 * during use. A second constructor instead wraps a byte array as a big-endian buffer capped at
 * dataLength, which shortAt reads.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class LongDigester implements Digestible {
   public final ByteBuffer buffer;

   @Override
   public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
      Long number = (Long)value;
      digest.update(keyBytes);
      ByteBuffer lock = this.buffer;
      synchronized(lock) {
         // Rewinding lets putLong overwrite the same 8 bytes each time; otherwise the second call
         // would overflow the buffer.
         this.buffer.position(0);
         lock = this.buffer;
         byte[] array = lock.putLong(number).array();
         digest.update(array);
      }
   }

   public LongDigester() {
      ByteBuffer allocate = ByteBuffer.allocate(8);
      this.buffer = allocate;
   }

   public LongDigester(byte[] matrixBytes, int dataLength) {
      ByteBuffer order = ByteBuffer.wrap(matrixBytes).order(ByteOrder.BIG_ENDIAN);
      ByteBuffer limit = (ByteBuffer)((Buffer)order).limit(dataLength);
      this.buffer = limit;
   }

   public short shortAt(int offset) {
      // Returns -1 when fewer than 2 bytes remain past offset. With dataLength 10, offset 8 reads
      // a short, but offset 9 gives -1.
      return (short)(this.buffer.remaining() - offset >= 2 ? this.buffer.getShort(offset) : -1);
   }
}
