/*
 * Output stream that stores no data and only records the largest absolute value among the signed
 * 16-bit little-endian samples written to it. A trailing odd byte is kept in pending and put in
 * front of the next write, so a sample split across two writes is still decoded whole. The peak is
 * never reset by this class.
 */
package app.core;

import java.io.OutputStream;

public final class PeakLevelStream extends OutputStream {
   public int peak;
   public byte[] pending = new byte[0];

   public final void write(int b) {
      this.write(new byte[]{(byte)b}, 0, 1);
   }

   public final void write(byte[] bytes, int offset, int length) {
      NullChecks.checkNotNullParameter(bytes, "b");
      if (length <= 0) {
         return;
      } else {
         byte[] buffer = this.pending;
         byte[] combined;
         if (buffer.length == 0) {
            combined = ByteArrayOps.copyOfRange(bytes, offset, length + offset);
         } else {
            combined = new byte[buffer.length + length];
            ByteArrayOps.copyInto(0, buffer, 0, combined, buffer.length);
            ByteArrayOps.copyInto(this.pending.length, bytes, offset, combined, length + offset);
         }

         // Rounds down to an even byte count; five combined bytes give a limit of 4, which means
         // two samples and one carried byte.
         int limit = combined.length - combined.length % 2;
         if (limit > 0) {
            // little-endian 16-bit samples
            for (int i = 0; i + 2 <= limit; i += 2) {
               int high = combined[i + 1] << 8;
               int low = combined[i] & 0xFF;
               // For bytes 0x00 then 0x80, the high part is -32768 after sign extension and the
               // low part is 0, so the sample is -32768 and its absolute value 32768 becomes the
               // peak.
               int sample = low | high;
               if (sample >= 32768) {
                  sample -= 65536;
               }

               int abs = Math.abs(sample);
               if (abs > this.peak) {
                  this.peak = abs;
               }
            }
         }

         byte[] remainder;
         // An even total leaves nothing pending for the next write.
         if (limit >= combined.length) {
            remainder = new byte[0];
         } else {
            remainder = ByteArrayOps.copyOfRange(combined, limit, combined.length);
         }

         this.pending = remainder;
      }
   }
}
