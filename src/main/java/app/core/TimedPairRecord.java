/*
 * Record of two DnsClass values plus a number, type, priority, precision and ttl. writeTo emits
 * both values and then five ints in a fixed order, and DnsRecord uses those bytes for equality and
 * hashing. toString prints the same fields separated by spaces, with a dot after each DnsClass
 * value.
 */
package app.core;

import java.io.DataOutputStream;
import java.io.IOException;

public final class TimedPairRecord extends DnsRecord {
   public final int type;
   public final long number;
   public final DnsClass string1;
   public final DnsClass string2;
   public final long ttl;
   public final int priority;
   public final int precision;

   public TimedPairRecord(DnsClass first, DnsClass second, long number, int type, int priority, int precision, long ttl) {
      this.string1 = first;
      this.string2 = second;
      this.number = number;
      this.type = type;
      this.priority = priority;
      this.precision = precision;
      this.ttl = ttl;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.string1)
         + ". "
         + this.string2
         + ". "
         + this.number
         + " "
         + this.type
         + " "
         + this.priority
         + " "
         + this.precision
         + " "
         + this.ttl;
   }

   @Override
   public final void writeTo(DataOutputStream out) throws IOException {
      // The write order fixes the byte layout, so reordering these calls changes which records
      // compare equal and what they hash to.
      this.string1.writeTo(out);
      this.string2.writeTo(out);
      // number and ttl are longs written as ints, so only their low 32 bits count: records that
      // differ only above those bits serialize, and so compare, equal.
      out.writeInt((int)this.number);
      out.writeInt(this.type);
      out.writeInt(this.priority);
      out.writeInt(this.precision);
      out.writeInt((int)this.ttl);
   }
}
