/*
 * Builds static join-point descriptors for the cover box's getCoverData, setJpg and setPng methods
 * when the class loads.
 */
package app.core;

public abstract class CoverBox extends AppleValueBox {
   public static final JoinPointStaticPart coverDataType;

   static {
      JoinPointFactory factory = new JoinPointFactory("AppleCoverBox.java", CoverBox.class);
      // Only the getCoverData descriptor is kept in a field; the other two are created and not
      // stored.
      coverDataType = factory.makeStaticPart(factory.makeMethodSignature("getCoverData", "org.mp4parser.boxes.apple.AppleCoverBox", "", "", "[B"));
      factory.makeStaticPart(factory.makeMethodSignature("setJpg", "org.mp4parser.boxes.apple.AppleCoverBox", "[B", "data", "void"));
      factory.makeStaticPart(factory.makeMethodSignature("setPng", "org.mp4parser.boxes.apple.AppleCoverBox", "[B", "data", "void"));
   }
}
