/*
 * Holds one shared FieldEncoder instance; loading the class builds a nested descriptor chain, and
 * encode checks its value before casting the context to a DescriptorTarget.
 */
package app.core;

public final class KeyDescriptorHolder implements FieldEncoder {

  public static final KeyDescriptorHolder INSTANCE = new KeyDescriptorHolder();

  // Field descriptors with tags 1 to 3.
  static {
    // The nesting reads inside out, with value 1 innermost and each outer withTag layer adding the
    // next tag.
    Descriptors.build(Descriptors.withProperty(ProtoField.class,
        Descriptors.withTag(Descriptors.withProperty(ProtoField.class,
            Descriptors.withTag(Descriptors.withProperty(ProtoField.class,
                new ProtoFieldValue(1)), 2)), 3)));
  }

  @Override
  public void encode(Object value, Object context) {
    Descriptors.checkNotNull(value);
    DescriptorTarget encoderContext = (DescriptorTarget) context;
    throw null;
  }
}
