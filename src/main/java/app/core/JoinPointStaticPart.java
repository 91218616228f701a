/*
 * Immutable record of four fields; toString shows the kind wrapped around the signature, for
 * example method-execution(void p.C.m()).
 */
package app.core;

/**
 * Static description of one instrumented method: where it is declared and its signature.
 */
public final class JoinPointStaticPart {
   /**
    * The creating factory's counter value at the time of the call.
    */
   public final int id;
   public final String kind;
   public final String signature;
   public final String sourceFile;

   public JoinPointStaticPart(int id, String kind, String signature, String sourceFile) {
      this.id = id;
      this.kind = kind;
      this.signature = signature;
      this.sourceFile = sourceFile;
   }

   @Override
   public String toString() {
      return kind + "(" + signature + ")";
   }
}
