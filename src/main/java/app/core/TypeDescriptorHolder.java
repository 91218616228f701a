/*
 * Holds one shared FieldEncoder instance. Loading the class builds a nested descriptor chain of
 * seven layers, and encode checks its value before casting the context to a DescriptorTarget.
 */
package app.core;

public final class TypeDescriptorHolder implements FieldEncoder {

  public static final TypeDescriptorHolder INSTANCE = new TypeDescriptorHolder();

  // Field descriptors with tags 1 to 7.
  static {
    // The nesting reads inside out: value 1 sits innermost, and each outer withProperty and
    // withTag pair adds the next tag, from 2 up to 7 at the outermost call.
    Descriptors.build(Descriptors.withProperty(ProtoField.class,
        Descriptors.withTag(Descriptors.withProperty(ProtoField.class,
            Descriptors.withTag(Descriptors.withProperty(ProtoField.class,
                Descriptors.withTag(Descriptors.withProperty(ProtoField.class,
                    Descriptors.withTag(Descriptors.withProperty(ProtoField.class,
                        Descriptors.withTag(Descriptors.withProperty(ProtoField.class,
                            Descriptors.withTag(Descriptors.withProperty(ProtoField.class,
                                new ProtoFieldValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
  }

  @Override
  public void encode(Object value, Object context) {
    Descriptors.checkNotNull(value);
    DescriptorTarget encoderContext = (DescriptorTarget) context;
    throw null;
  }
}
