/*
 * Stores the parts of an AES-CMAC key as given and exposes them through the CryptoKey accessors.
 * getParameters returns the parameters object, and getIdRequirementOrNull returns the id
 * requirement, which stays null when there is none.
 */
package app.core;

/** An AES-CMAC key: its parameters (key and tag size, output prefix), key bytes and id requirement. */
public final class CmacKey extends CryptoKey {
    public final Object parameters;
    public final BytesConverter keyBytes;
    public final Integer idRequirement;

    public CmacKey(Object parameters, BytesConverter keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }

    @Override
    public Object getParameters() {
        return parameters;
    }

    @Override
    public Integer getIdRequirementOrNull() {
        return idRequirement;
    }
}
