/*
 * Record that is a single DnsClass value; it serializes as that value alone and prints it followed
 * by a dot.
 */
package app.core;

import java.io.DataOutputStream;
import java.io.IOException;

public abstract class WrappedRecord extends DnsRecord {
   public final DnsClass wrappedValue;

   public WrappedRecord(DnsClass value) {
      this.wrappedValue = value;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.wrappedValue) + ".";
   }

   @Override
   public final void writeTo(DataOutputStream out) throws IOException {
      // Only the wrapped value is written, and DnsRecord.equals does not check the subclass, so
      // two different WrappedRecord subclasses holding the same value compare equal.
      this.wrappedValue.writeTo(out);
   }
}
