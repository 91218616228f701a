/*
 * Implements several unrelated callback and factory interfaces in one class, with the kind fixed
 * at construction choosing the branch each switching method takes. Kinds a switch does not list
 * fall into its default. The main paths convert colour values between linear and sRGB, turn a
 * CommandButton into a Bundle using key names read reflectively from CommandButton, and parse Tink
 * key protos into key objects. Other paths filter a name index and create media sources. The
 * constructors taking a Request4 keep only the kind. The shared instances FIRST, SECOND and THIRD
 * use kinds 0 to 2, which take the default branch of every switch.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.media3.session.CommandButton;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collection;

public final class MultiFunction implements TrackProvider, ResultListener, ValueFunction, KeyParser, PrimitiveFactory, ColorTransfer, TransferStateListener, Dispatchable {
    /**
     * Kind 0, so transform decodes sRGB, apply reads a LongHolder, createSources returns a
     * DefaultMediaSourceFactory and parseKey expects a ChaCha20Poly1305 key.
     */
    public static final MultiFunction FIRST = new MultiFunction(0);
    public static final MultiFunction SECOND = new MultiFunction(1);
    public static final MultiFunction THIRD = new MultiFunction(2);

    /**
     * No method changes this value, so an instance always takes the same branches.
     */
    public final int kind;

    public MultiFunction(int v) {
        kind = v;
    }

    /**
     * The Request4 and numeric arguments are not stored and only the kind survives, as in the
     * other Request4 constructors: 25, the caller's v, and 27.
     */
    public MultiFunction(Request4 eventContext, int arg, long first, long second) {
        kind = 22;
    }

    public MultiFunction(Request4 eventContext, long value) {
        kind = 25;
    }

    public MultiFunction(Request4 eventContext, Serializable serializable, int v) {
        kind = v;
    }

    public MultiFunction(Request4 eventContext, String name, long first, long second) {
        kind = 27;
    }

    /**
     * Passes data and length to BitmapDecoding.decode. A MalformedDataException becomes a
     * DecodeFailedException whose message reports both data.length and the given length, and an
     * IOException is wrapped through the cause-only constructor.
     */
    public static Bitmap decodeBitmap(int length, byte[] data) throws DecodeFailedException {
        try {
            return BitmapDecoding.decode(data, length, null);
        } catch (MalformedDataException e) {
            throw new DecodeFailedException("Could not decode image data with BitmapFactory. (data.length = " + data.length
                    + ", input length = " + length + ")", e);
        } catch (IOException e) {
            throw new DecodeFailedException(e);
        }
    }

    // kind 15 encodes linear values to sRGB, every other kind decodes sRGB to linear
    @Override
    public double transform(double d) {
        switch (kind) {
            case 15:
                // Works on the magnitude and restores the sign with copySign, so -0.5 maps to the
                // negation of the result for 0.5.
                double abs = d < 0.0d ? -d : d;
                double divisor;
                // At or above the threshold the power curve applies; below it the value is scaled
                // by 12.92, written as a division by 0.0774. Example: 0.5 gives (0.7492 - 0.0521)
                // / 0.9479 ≈ 0.7354, and 0.002 gives 0.002 / 0.0774 ≈ 0.0258.
                if (abs >= 0.0031308049535603718d) {
                    abs = Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                } else {
                    divisor = 0.07739938080495357d;
                }
                return Math.copySign(abs / divisor, d);
            default:
                double abs2 = d < 0.0d ? -d : d;
                // Example: 0.5 is at least 0.04045, so (0.9479 × 0.5 + 0.0521)^2.4 = 0.5261^2.4 ≈
                // 0.2140. 0.01 is below the threshold, so it gives 0.01 × 0.0774 ≈ 0.000774.
                return Math.copySign(abs2 >= 0.04045d ? Math.pow(0.9478672985781991d * abs2 + 0.05213270142180095d, 2.4d)
                        : abs2 * 0.07739938080495357d, d);
        }
    }

    @Override
    public Object apply(Object q) {
        switch (kind) {
            case 13:
                // Returns the simple class name of the source's read-only view, not of the source
                // itself.
                return ((MediaSource) q).asReadOnly().getClass().getSimpleName();
            case 17:
                CommandButton imageRequestOptions = (CommandButton) q;
                // getClass makes a null button fail with NullPointerException before any bundle is
                // built.
                imageRequestOptions.getClass();
                Bundle bundle = new Bundle();

                // Each field is written only when it differs from the value the checks treat as
                // unset, and every key name comes from buttonKey.
                androidx.media3.session.SessionCommand sessionCommand = imageRequestOptions.sessionCommand;
                if (sessionCommand != null) {
                    Bundle bundle2 = sessionCommand.toBundle();
                    bundle.putBundle(buttonKey("FIELD_SESSION_COMMAND"), bundle2);
                }

                int i1 = imageRequestOptions.playerCommand;
                // -1 is the value treated as unset for the player command, so it is omitted.
                if (i1 != -1) {
                    bundle.putInt(buttonKey("FIELD_PLAYER_COMMAND"),
                            i1);
                }
                int i2 = imageRequestOptions.icon;
                if (i2 != 0) {
                    bundle.putInt(buttonKey("FIELD_ICON"),
                            i2);
                }
                int i3 = imageRequestOptions.iconResId;
                if (i3 != 0) {
                    bundle.putInt(buttonKey("FIELD_ICON_RES_ID"),
                            i3);
                }

                CharSequence charSequence = imageRequestOptions.displayName;
                if (charSequence != "") {
                    bundle.putCharSequence(buttonKey("FIELD_DISPLAY_NAME"),
                            charSequence);
                }
                Bundle bundle3 = imageRequestOptions.extras;
                if (!bundle3.isEmpty()) {
                    bundle.putBundle(buttonKey("FIELD_EXTRAS"), bundle3);
                }

                Uri uri = imageRequestOptions.iconUri;
                if (uri != null) {
                    bundle.putParcelable(buttonKey("FIELD_ICON_URI"),
                            uri);
                }
                boolean z4 = imageRequestOptions.isEnabled;
                // Only a disabled button writes FIELD_ENABLED, always as false; an enabled button
                // leaves the key absent.
                if (!z4) {
                    bundle.putBoolean(buttonKey("FIELD_ENABLED"),
                            z4);
                }
                return bundle;
            default:
                // The holder's value is returned boxed as a Long, except that
                // -9223372036854775807L, which is Long.MIN_VALUE + 1, becomes 0L.
                LongHolder longHolder2 = (LongHolder) q;
                long value = longHolder2.value;
                return value == -9223372036854775807L ? 0L : value;
        }
    }

    /**
     * Reads the static String constant of that name from CommandButton on every call, opening
     * access to it first. A missing or unreadable field raises IllegalStateException wrapping the
     * reflective exception.
     */
    private static String buttonKey(String name) {
        try {
            java.lang.reflect.Field field = CommandButton.class.getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object createPrimitive(CryptoKey cryptoKey) throws GeneralSecurityException {
        // The cast fails with ClassCastException for keys that are not CmacKey.
        CmacKey cmacKey = (CmacKey) cryptoKey;
        AesCmacPrimitive primitive = new AesCmacPrimitive();
        // When FipsSupport.isCompatible(1) is false, the call throws GeneralSecurityException
        // instead of returning the primitive already built.
        if (!FipsSupport.isCompatible(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return primitive;
    }

    @Override
    public MediaSource[] createSources() {
        // Each call allocates a fresh one-element array: kinds 3 and 4 give a DefaultSource, and
        // every other kind gives a DefaultMediaSourceFactory.
        switch (this.kind) {
            case 3:
                return new MediaSource[]{new DefaultSource()};
            case 4:
                return new MediaSource[]{new DefaultSource()};
            default:
                return new MediaSource[]{new DefaultMediaSourceFactory()};
        }
    }

    // Keeps only the entries accepted by the query; falls back to all entries when none match
    public MediaSourceBuilder lookup(String InTag) {
        MediaSourceBuilder names = NameIndex.find(InTag);
        // The same InTag drives both the index lookup and the filtering predicate.
        NameQuery query = new NameQuery(1, InTag);
        // getClass makes a null result from NameIndex.find throw NullPointerException here rather
        // than later.
        names.getClass();
        FilteredIterable filteredIterable = new FilteredIterable(names, query);

        MediaSourceBuilder filtered;
        if ((Object) filteredIterable instanceof Collection) {
            filtered = MediaSourceBuilder.copyOf((Collection) (Object) filteredIterable);
        } else {
            // Copies the lazily filtered entries by count. No entries give the shared EMPTY, one
            // gives a single-element result, and two or more go through a ListBuilder started with
            // capacity 4.
            FilterIterator it = (FilterIterator) filteredIterable.iterator();
            if (!it.hasNext()) {
                filtered = EmptyImmutableArray.EMPTY;
            } else {
                Object next = it.next();
                if (!it.hasNext()) {
                    filtered = MediaSourceBuilder.of(next);
                } else {
                    ListBuilder builder = new ListBuilder(4);
                    builder.add(next);
                    while (it.hasNext()) {
                        builder.add(it.next());
                    }
                    filtered = builder.build();
                }
            }
        }
        // Example: of three names, if one passes the query it is returned alone; if none pass, the
        // original three are returned.
        return !filtered.isEmpty() ? filtered : names;
    }

    /**
     * Every kind only casts to ViewEvent and calls getClass, so the only effects are
     * ClassCastException for other types and NullPointerException for null.
     */
    @Override
    public void dispatch(Object o) {
        ViewEvent viewEvent = (ViewEvent) o;
        switch (this.kind) {
            case 20:
                viewEvent.getClass();
                return;
            case 21:
                viewEvent.getClass();
                return;
            case 22:
                viewEvent.getClass();
                return;
            case 23:
                viewEvent.getClass();
                return;
            case 24:
                viewEvent.getClass();
                return;
            case 25:
                viewEvent.getClass();
                return;
            case 26:
                viewEvent.getClass();
                return;
            case 27:
                viewEvent.getClass();
                return;
            case 28:
                viewEvent.getClass();
                return;
            default:
                viewEvent.getClass();
                return;
        }
    }

    /**
     * Kind 7 parses AES-CMAC, 8 AES-EAX, 9 AES-GCM, 10 AES-GCM-SIV, and every other kind
     * ChaCha20-Poly1305. In each branch a wrong type URL throws IllegalArgumentException before
     * the try, so it is never turned into GeneralSecurityException.
     */
    @Override
    public CryptoKey parseKey(TaggedMarker mu) throws GeneralSecurityException {
        switch (this.kind) {
            case 7:
                ProtoKeyEntry protoKeyEntry = (ProtoKeyEntry) mu;
                if (!protoKeyEntry.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    // The version check throws inside the try, but as a GeneralSecurityException
                    // it passes the catch unchanged. Protobuf parse errors become "Parsing
                    // AesCmacKey failed".
                    AesCmacKey aesCmacKeyFrom = AesCmacKey.parseFrom(protoKeyEntry.parameters, ExtensionRegistryLite.getEmptyRegistry());
                    if (aesCmacKeyFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    ReferenceCleaner referenceCleanerBuilder = new ReferenceCleaner();
                    referenceCleanerBuilder.parameters = null;
                    referenceCleanerBuilder.keyMaterial = null;
                    referenceCleanerBuilder.prefix = UndecidedSymbol.UNDECIDED;
                    // The key size is the raw byte length of the key value, and the tag size comes
                    // from the proto params. The output prefix type is mapped by PrefixConverter,
                    // and any IllegalArgumentException from these steps is also reported as a
                    // parse failure.
                    referenceCleanerBuilder.setKeySize(aesCmacKeyFrom.getKeyValue().size());
                    referenceCleanerBuilder.setTagSize(aesCmacKeyFrom.getParams().getTagSize());
                    referenceCleanerBuilder.prefix = PrefixConverter.convert(protoKeyEntry.outputPrefixType);
                    AesCmacParameters aesCmacParametersBuildParameters = referenceCleanerBuilder.buildParameters();
                    // A second builder turns the parameters into the key: the raw key bytes are
                    // wrapped in a SpanCache, and the entry's idRequirement goes into the
                    // builder's prefix field.
                    ReferenceCleaner referenceCleanerBuilder2 = new ReferenceCleaner();
                    referenceCleanerBuilder2.keyMaterial = null;
                    referenceCleanerBuilder2.prefix = null;
                    referenceCleanerBuilder2.parameters = aesCmacParametersBuildParameters;
                    byte[] byteArray = aesCmacKeyFrom.getKeyValue().toByteArray();
                    referenceCleanerBuilder2.keyMaterial = new SpanCache(4, BytesConverter.fromBytes(byteArray));
                    referenceCleanerBuilder2.prefix = protoKeyEntry.idRequirement;
                    return referenceCleanerBuilder2.buildKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            case 8:
                ProtoKeyEntry protoKeyEntry2 = (ProtoKeyEntry) mu;
                if (!protoKeyEntry2.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    KeyEnvelope keyEnvelopeFrom = KeyEnvelope.parseFrom(protoKeyEntry2.parameters, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyEnvelopeFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefix outputPrefix = OutputPrefix.NO_PREFIX_0;
                    int size = keyEnvelopeFrom.getKeyValue().size();
                    // Accepts 16, 24 or 32 key bytes and IV sizes of 12 or 16.
                    // InvalidAlgorithmParameterException is a GeneralSecurityException, so it also
                    // escapes the catch.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    int size2 = keyEnvelopeFrom.getParams().getSize();
                    if (size2 != 12 && size2 != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(size2)));
                    }
                    // Ordinal 1 gives TINK_0, 2 and 4 give CRUNCHY_0, and 3 keeps NO_PREFIX_0. Any
                    // other ordinal, such as 0, throws with the type's number in the message.
                    int i = protoKeyEntry2.outputPrefixType.ordinal();
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + protoKeyEntry2.outputPrefixType.getNumber());
                                }
                                outputPrefix = OutputPrefix.CRUNCHY_0;
                            }
                        } else {
                            outputPrefix = OutputPrefix.CRUNCHY_0;
                        }
                    } else {
                        outputPrefix = OutputPrefix.TINK_0;
                    }
                    // Example: a 32-byte key with a 16-byte IV and ordinal 1 yields
                    // AesEaxParameters(32, 16, 16, TINK_0); the tag size is always 16.
                    AesEaxParameters aesEaxParameters = new AesEaxParameters(size, size2, 16, outputPrefix);
                    ReferenceCleaner referenceCleanerBuilder3 = new ReferenceCleaner();
                    referenceCleanerBuilder3.keyMaterial = null;
                    referenceCleanerBuilder3.prefix = null;
                    referenceCleanerBuilder3.parameters = aesEaxParameters;
                    byte[] byteArray2 = keyEnvelopeFrom.getKeyValue().toByteArray();
                    referenceCleanerBuilder3.keyMaterial = new SpanCache(4, BytesConverter.fromBytes(byteArray2));
                    referenceCleanerBuilder3.prefix = protoKeyEntry2.idRequirement;
                    return referenceCleanerBuilder3.buildEaxKey();
                } catch (InvalidProtocolBufferException unused2) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 9:
                ProtoKeyEntry protoKeyEntry3 = (ProtoKeyEntry) mu;
                if (!protoKeyEntry3.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKey aesGcmKeyProtoFrom = AesGcmKey.parseFrom(protoKeyEntry3.parameters, ExtensionRegistryLite.getEmptyRegistry());
                    if (aesGcmKeyProtoFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    UndecidedSymbol variant = UndecidedSymbol.DEFAULT;
                    int size3 = aesGcmKeyProtoFrom.getKeyValue().size();
                    if (size3 != 16 && size3 != 24 && size3 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                    }
                    // Ordinal 1 gives TINK, 2 and 4 give CRUNCHY, and 3 keeps DEFAULT. Any other
                    // ordinal throws.
                    int i2 = protoKeyEntry3.outputPrefixType.ordinal();
                    if (i2 != 1) {
                        if (i2 != 2) {
                            if (i2 != 3) {
                                if (i2 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + protoKeyEntry3.outputPrefixType.getNumber());
                                }
                                variant = UndecidedSymbol.CRUNCHY;
                            }
                        } else {
                            variant = UndecidedSymbol.CRUNCHY;
                        }
                    } else {
                        variant = UndecidedSymbol.TINK;
                    }
                    // The IV size is fixed at 12 and the tag size at 16, so only the key size and
                    // the variant come from the entry.
                    AesGcmParameters aesGcmParameters = new AesGcmParameters(size3, 12, 16, variant);
                    ReferenceCleaner referenceCleanerBuilder4 = new ReferenceCleaner();
                    referenceCleanerBuilder4.keyMaterial = null;
                    referenceCleanerBuilder4.prefix = null;
                    referenceCleanerBuilder4.parameters = aesGcmParameters;
                    byte[] byteArray3 = aesGcmKeyProtoFrom.getKeyValue().toByteArray();
                    referenceCleanerBuilder4.keyMaterial = new SpanCache(4, BytesConverter.fromBytes(byteArray3));
                    referenceCleanerBuilder4.prefix = protoKeyEntry3.idRequirement;
                    return referenceCleanerBuilder4.buildGcmKey();
                } catch (InvalidProtocolBufferException unused3) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 10:
                ProtoKeyEntry protoKeyEntry4 = (ProtoKeyEntry) mu;
                if (!protoKeyEntry4.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKey aesGcmSivKeyProtoFrom = AesGcmSivKey.parseFrom(protoKeyEntry4.parameters, ExtensionRegistryLite.getEmptyRegistry());
                    if (aesGcmSivKeyProtoFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefix outputPrefix2 = OutputPrefix.NO_PREFIX_1;
                    int size4 = aesGcmSivKeyProtoFrom.getKeyValue().size();
                    // Unlike the EAX and GCM branches, this branch rejects a 24-byte key.
                    if (size4 != 16 && size4 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size4)));
                    }
                    int i3 = protoKeyEntry4.outputPrefixType.ordinal();
                    if (i3 != 1) {
                        if (i3 != 2) {
                            if (i3 != 3) {
                                if (i3 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + protoKeyEntry4.outputPrefixType.getNumber());
                                }
                                outputPrefix2 = OutputPrefix.CRUNCHY_1;
                            }
                        } else {
                            outputPrefix2 = OutputPrefix.CRUNCHY_1;
                        }
                    } else {
                        outputPrefix2 = OutputPrefix.TINK_1;
                    }
                    AesGcmSivParameters aesGcmSivParameters = new AesGcmSivParameters(size4, outputPrefix2);
                    ReferenceCleaner referenceCleanerBuilder5 = new ReferenceCleaner();
                    referenceCleanerBuilder5.keyMaterial = null;
                    referenceCleanerBuilder5.prefix = null;
                    referenceCleanerBuilder5.parameters = aesGcmSivParameters;
                    byte[] byteArray4 = aesGcmSivKeyProtoFrom.getKeyValue().toByteArray();
                    referenceCleanerBuilder5.keyMaterial = new SpanCache(4, BytesConverter.fromBytes(byteArray4));
                    referenceCleanerBuilder5.prefix = protoKeyEntry4.idRequirement;
                    return referenceCleanerBuilder5.buildGcmSivKey();
                } catch (InvalidProtocolBufferException unused4) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            default:
                ProtoKeyEntry protoKeyEntry5 = (ProtoKeyEntry) mu;
                if (!protoKeyEntry5.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305Key chaChaKeyProtoFrom = ChaCha20Poly1305Key.parseFrom(protoKeyEntry5.parameters, ExtensionRegistryLite.getEmptyRegistry());
                    if (chaChaKeyProtoFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefix outputPrefix3;
                    // No key-size check runs in this branch. Ordinal 3 maps to NO_PREFIX_2
                    // directly, and the key is built by ChaChaKeyFactory rather than through a
                    // builder.
                    int i4 = protoKeyEntry5.outputPrefixType.ordinal();
                    if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 == 3) {
                                outputPrefix3 = OutputPrefix.NO_PREFIX_2;
                            } else {
                                if (i4 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + protoKeyEntry5.outputPrefixType.getNumber());
                                }
                                outputPrefix3 = OutputPrefix.CRUNCHY_2;
                            }
                        } else {
                            outputPrefix3 = OutputPrefix.CRUNCHY_2;
                        }
                    } else {
                        outputPrefix3 = OutputPrefix.TINK_2;
                    }
                    byte[] byteArray5 = chaChaKeyProtoFrom.getKeyValue().toByteArray();
                    return ChaChaKeyFactory.create(outputPrefix3, new SpanCache(4, BytesConverter.fromBytes(byteArray5)), protoKeyEntry5.idRequirement);
                } catch (InvalidProtocolBufferException unused5) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
        }
    }

    /**
     * Every result is ignored.
     */
    @Override
    public void onResult(CallResult result) {
    }

    @Override
    public void onStateChanged(TransferState transferState) {
        // Only logs the new transfer state after a fixed label; no state is kept.
        Logger3.log("=======设置任务状态回调" + transferState);

    }

}
