/*
 * Does all its work once, during class initialization: it builds a map of primitive factories
 * keyed by primitive class and rejects a duplicate class, then registers a key manager and, unless
 * restricted mode is on, a further manager entry.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Registers the key manager when the class is loaded.
 */
public abstract class KeyTypeRegistry {
  public static final int VERSION = 0;

  static {
    FactoryEntry[] factories = {new FactoryEntry(6, KeyPrimitive.class)};
    HashMap factoriesByPrimitive = new HashMap<>();
    FactoryEntry factory = factories[0];
    boolean containsKey = factoriesByPrimitive.containsKey(factory.primitiveClass);
    Class primitiveClass = factory.primitiveClass;
    if (containsKey) {
      throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
          + primitiveClass.getCanonicalName());
    }
    factoriesByPrimitive.put(primitiveClass, factory);
    Class firstPrimitive = factories[0].primitiveClass;
    Collections.unmodifiableMap(factoriesByPrimitive);
    int configNameField = RegistryConfigMessage.CONFIG_NAME_FIELD_NUMBER;
    try {
      KeyManagerRegistry.registerKeyManager(KeyManagerHolder.INSTANCE);
      // The flag is read only once, so switching restricted mode after initialization registers
      // nothing more.
      if (!RegistryState.restrictedMode.get()) {
        KeyManagerRegistry.registerManager(new ManagerEntry(7), true);
      }
    } catch (GeneralSecurityException e) {
      // Fails class initialization; later uses of the class then throw NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }
}
