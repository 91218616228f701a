/*
 * Holds a serialized key's type URL, parameters, key material, output prefix type and optional id
 * requirement in final fields. The create factory checks that the prefix type and the id
 * requirement fit together before calling the constructor; the public constructor skips that
 * check. The type URL is also encoded once as UTF-8 bytes at construction.
 */
package app.core;

import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;
import okio.ByteString;

/**
 * Holds a key's type URL (also as UTF-8 bytes), parameters, key material,
 * output prefix type and id requirement.
 */
public final class ProtoKeyEntry implements TaggedMarker {

	public final String typeUrl;
	public final ByteString typeUrlBytes;
	public final com.google.crypto.tink.shaded.protobuf.ByteString parameters;
	public final KeyData keyMaterial;
	public final OutputPrefixType outputPrefixType;
	public final Integer idRequirement;

	public ProtoKeyEntry(
			String typeUrl,
			com.google.crypto.tink.shaded.protobuf.ByteString parameters,
			KeyData keyMaterial,
			OutputPrefixType outputPrefixType,
			Integer idRequirement) {
		this.typeUrl = typeUrl;
		this.typeUrlBytes = ByteStrings.copyFromUtf8(typeUrl);
		this.parameters = parameters;
		this.keyMaterial = keyMaterial;
		this.outputPrefixType = outputPrefixType;
		this.idRequirement = idRequirement;
	}

	public static ProtoKeyEntry create(
			String typeUrl,
			com.google.crypto.tink.shaded.protobuf.ByteString parameters,
			KeyData keyMaterial,
			OutputPrefixType outputPrefixType,
			Integer idRequirement)
			throws GeneralSecurityException {
		// RAW keys must have a null id requirement, and every other prefix type a non-null one.
		// For example, TINK with id 42 passes, while RAW with 42 throws.
		if (outputPrefixType == OutputPrefixType.RAW) {
			if (idRequirement != null) {
				throw new GeneralSecurityException(
						"Keys with output prefix type raw should not have an id requirement.");
			}
		} else if (idRequirement == null) {
			throw new GeneralSecurityException(
					"Keys with output prefix type different from raw should have an id requirement.");
		}
		return new ProtoKeyEntry(typeUrl, parameters, keyMaterial, outputPrefixType, idRequirement);
	}
}
