package app.core;


import com.google.common.collect.ComparisonChain;
public final class FieldTagRegistrar2 implements BiAction {
   public static final FieldTagRegistrar2 INSTANCE = new FieldTagRegistrar2();

   static {
      // ComparisonChain FieldTag entries with tags 1 through 7 into one descriptor
      DescriptorUtils.build(DescriptorUtils.annotate(FieldTag.class,
              DescriptorUtils.withTag(DescriptorUtils.annotate(FieldTag.class,
              DescriptorUtils.withTag(DescriptorUtils.annotate(FieldTag.class,
              DescriptorUtils.withTag(DescriptorUtils.annotate(FieldTag.class,
              DescriptorUtils.withTag(DescriptorUtils.annotate(FieldTag.class,
              DescriptorUtils.withTag(DescriptorUtils.annotate(FieldTag.class,
              DescriptorUtils.withTag(DescriptorUtils.annotate(FieldTag.class, new FieldSpec(1)), 2)), 3)), 4)), 5)),
              6)), 7)));
   }

   @Override
   public final void accept(Object value, Object context) {
      DescriptorUtils.check(value);
      DescriptorTarget target = (DescriptorTarget) context;
      throw null;
   }
}
