package app.core;

/**
 * Registers RegisteredType at class load; apply always throws.
 */
public final class ServiceRegistrar implements BiAction {
  public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

  static {
    Class<RegisteredType> type = RegisteredType.class;
    TypeRegistry.register(TypeRegistry.bind(RegisteredType.class,
        TypeRegistry.withArity(TypeRegistry.bind(type, new TypeFactory(1)), 2)));
  }

  @Override
  public final void apply(Object target, Object receiver) {
    TypeRegistry.check(target);
    ModuleBuilder module = (ModuleBuilder) receiver;
    // Always ends in an exception, whatever the arguments.
    throw null;
  }
}
