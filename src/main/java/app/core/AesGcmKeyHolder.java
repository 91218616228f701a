/*
 * Holds four shared registry entries for AES-GCM keys that are built once in the static
 * initializer. The key factory and the sized key factory share one type identifier, and the sized
 * factory also takes a dispatch function.
 */
package app.core;

public abstract class AesGcmKeyHolder {
  public static final KeyManagerEntry keyManager;

  public static final KeyFactoryEntry keyFactory;

  public static final LegacyKeyManagerEntry legacyKeyManager;

  public static final SizedKeyFactoryEntry keyFactoryWithSize;

  static {
    // This identifier is passed to both keyFactory and keyFactoryWithSize, so the two entries
    // always refer to the same key type.
    TypeId typeUrl = TypeIds
        .of("type.googleapis.com/google.crypto.tink.AesGcmKey");
    keyManager =
        new KeyManagerEntry(AesGcmKeyConfig.class);
    keyFactory =
        new KeyFactoryEntry(typeUrl);
    legacyKeyManager =
        new LegacyKeyManagerEntry(
            AesGcmKeyMaterial.class);
    DispatchFunction function = new DispatchFunction(9);
    keyFactoryWithSize =
        new SizedKeyFactoryEntry(
            typeUrl, function);
  }
}
