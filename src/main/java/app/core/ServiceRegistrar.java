/*
 * Keeps one shared INSTANCE. Its static initializer registers a mapping for RegisteredType through
 * CryptoUtils when the class loads.
 */
package app.core;

public final class ServiceRegistrar implements BiAction {
  public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

  static {
    Class<RegisteredType> type = RegisteredType.class;
    CryptoUtils.register(CryptoUtils.singletonMap(RegisteredType.class,
        CryptoUtils.withTag(CryptoUtils.singletonMap(type, new FieldSpec(1)), 2)));
  }

  @Override
  public final void accept(Object target, Object receiver) {
    CryptoUtils.requireNullObject(target);
    DescriptorTarget module = (DescriptorTarget) receiver;
    throw null;
  }
}
