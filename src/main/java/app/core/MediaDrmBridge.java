/*
 * Sessions are identified by byte-array ids: openSession returns the id that the key-request,
 * header, key-match, restore-free and crypto-config calls then take, and closeSession ends it. The
 * raw List, HashMap and Map types leave element types to each implementation.
 */
package app.core;


import androidx.media3.decoder.CryptoConfig;
import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A media DRM system: sessions, key requests and responses, provisioning and crypto configs. */
public interface MediaDrmBridge {
    byte[] openSession() throws MediaDrmException;

    void closeSession(byte[] sessionId);

    KeyRequestData getKeyRequest(byte[] sessionId, List requestedKeys, int keyType, HashMap optionalParameters);

    byte[] decrypt(byte[] sessionId, byte[] response);

    ProvisionTicket createDrmSession();

    void verifySignature(byte[] request, byte[] response);

    Map getHeaders(byte[] sessionId);

    void restoreSession(byte[] keySetId);

    boolean matchesKey(String mimeType, byte[] sessionId);

    CryptoConfig createSession(byte[] sessionId);

    int getKind();

    void release();
}
