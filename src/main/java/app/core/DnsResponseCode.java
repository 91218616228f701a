/*
 * Looks up a DNS response code by its numeric wire value. The static block fills BY_CODE from
 * values(), so one map lookup turns a parsed number into a constant. Codes 11 to 15 have no
 * constant.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** DNS response codes (RCODE) by wire value. */
public enum DnsResponseCode {
    NO_ERROR(0),
    FORMAT_ERR(1),
    SERVER_FAIL(2),
    NX_DOMAIN(3),
    NO_IMP(4),
    REFUSED(5),
    YXDOMAIN(6),
    YXRRSET(7),
    NXRRSET(8),
    NOT_AUTH(9),
    NOT_ZONE(10),
    BADVERS_BADSIG(16),
    BADKEY(17),
    BADTIME(18),
    BADMODE(19),
    BADNAME(20),
    BADALG(21),
    BADTRUNC(22),
    BADCOOKIE(23);

    /**
     * This initializer runs before the static block below because it is declared first, so the map
     * exists when the loop fills it.
     */
    public static final Map<Integer, DnsResponseCode> BY_CODE = new HashMap<>();

    static {
        for (DnsResponseCode code : values()) {
            // Every listed value is 0..23 and fits in a signed byte, so the cast back to int gives
            // the same key. For example, BADCOOKIE becomes (byte) 23 and then 23.
            BY_CODE.put((int) code.code, code);
        }
    }

    public final byte code;

    DnsResponseCode(int code) {
        this.code = (byte) code;
    }
}
