/*
 * Singleton BiAction whose static initializer registers a nested spec for RelationKey with
 * CryptoUtils. A FieldSpec(1) is wrapped in six forClass calls, with withOrder 2 through 6 between
 * them, applied from the innermost outward.
 */
package app.core;

public final class RelationRegistry implements BiAction {
  public static final RelationRegistry INSTANCE = new RelationRegistry();

  static {
    Class<RelationKey> first = RelationKey.class;
    // All five locals hold the same RelationKey class.
    Class<RelationKey> second = RelationKey.class;
    Class<RelationKey> third = RelationKey.class;
    Class<RelationKey> fourth = RelationKey.class;
    Class<RelationKey> fifth = RelationKey.class;
    CryptoUtils.register(CryptoUtils.forClass(RelationKey.class,
        CryptoUtils.withOrder(CryptoUtils.forClass(fifth,
        CryptoUtils.withOrder(CryptoUtils.forClass(fourth, CryptoUtils.withOrder(CryptoUtils.forClass(third, CryptoUtils.withOrder(CryptoUtils.forClass(second, CryptoUtils.withOrder(CryptoUtils.forClass(first, new FieldSpec(1)), 2)), 3)), 4)), 5)),
        6)));
  }

  @Override
  public final void accept(Object object, Object object2) {
    CryptoUtils.requireNullObject(object);
    DescriptorTarget descriptorTarget = (DescriptorTarget) object2;
    throw null;
  }
}
