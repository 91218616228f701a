/*
 * Base for records whose identity is their serialized bytes. ensureSerialized runs the subclass's
 * writeTo once into a memory buffer and keeps the bytes. equals compares those bytes, and hashCode
 * caches a hash of them, so records of different subclasses compare equal when they write the same
 * bytes.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class DnsRecord {
   public transient Integer cachedHash;
   public byte[] serializedBytes;

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof DnsRecord)) {
         return false;
      } else if (obj == this) {
         return true;
      } else {
         DnsRecord other = (DnsRecord)obj;
         other.ensureSerialized();
         this.ensureSerialized();
         return Arrays.equals(this.serializedBytes, other.serializedBytes);
      }
   }

   @Override
   public final int hashCode() {
      // The hash is computed once and cached, and serializedBytes is kept too, so what writeTo
      // emits must not change after first use.
      if (this.cachedHash == null) {
         this.ensureSerialized();
         this.cachedHash = Arrays.hashCode(this.serializedBytes);
      }

      return this.cachedHash;
   }

   public final void ensureSerialized() {
      if (this.serializedBytes == null) {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream stream = new DataOutputStream(buffer);

         try {
            this.writeTo(stream);
         } catch (IOException e) {
            // Writing to an in-memory stream is not expected to fail, so an IOException is treated
            // as an assertion failure.
            throw new AssertionError(e);
         }

         this.serializedBytes = buffer.toByteArray();
      }
   }

   public abstract void writeTo(DataOutputStream out) throws IOException;
}
