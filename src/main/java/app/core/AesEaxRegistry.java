/*
 * Builds the four shared AES-EAX entries once, when the class initializes: a key manager keyed by
 * the parameter-set class, a type-URL entry, a class entry for AesEaxKeyInfo, and a creator that
 * pairs the same type URL with a frame processor.
 */
package app.core;

public abstract class AesEaxRegistry {
    public static final KeyManagerEntry AES_EAX_KEY_MANAGER;
    public static final TypeUrlKeyEntry AES_EAX_TYPE_ENTRY;
    public static final ClassKeyEntry AES_EAX_KEY_ENTRY;
    public static final ServiceHolder2 AES_EAX_KEY_CREATOR;

    static {
        BytesConverter typeUrl = BytesUtil.fromString("type.googleapis.com/google.crypto.tink.AesEaxKey");
        AES_EAX_KEY_MANAGER = new KeyManagerEntry(AesEaxParameterSet.class);
        AES_EAX_TYPE_ENTRY = new TypeUrlKeyEntry(typeUrl);
        AES_EAX_KEY_ENTRY = new ClassKeyEntry(AesEaxKeyInfo.class);
        FrameProcessor frameProcessor = new FrameProcessor(8);
        AES_EAX_KEY_CREATOR = new ServiceHolder2(typeUrl, frameProcessor);
    }
}
