/*
 * Maps DNS record types to their numeric wire codes and back. Each constant carries its code in
 * value, and fromValue looks a code up in a map filled once when the enum class loads.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** DNS resource record types with their wire values; UNKNOWN stands for any value not listed. */
public enum DnsRecordType {
    UNKNOWN(-1),
    A(1),
    NS(2),
    CNAME(5),
    SOA(6),
    PTR(12),
    HINFO(13),
    MX(15),
    TXT(16),
    AAAA(28),
    SRV(33),
    NAPTR(35),
    DNAME(39),
    OPT(41),
    DS(43),
    SSHFP(44),
    RRSIG(46),
    NSEC(47),
    DNSKEY(48),
    NSEC3(50),
    NSEC3PARAM(51),
    TLSA(52),
    CDS(59),
    CDNSKEY(60),
    SVCB(64),
    HTTPS(65),
    SPF(99),
    TKEY(249),
    TSIG(250),
    IXFR(251),
    AXFR(252),
    ANY(255),
    URI(256),
    CAA(257),
    DLV(32769);

    /**
     * Filled by the static block once all constants exist; UNKNOWN is included, so fromValue(-1)
     * finds UNKNOWN by lookup.
     */
    private static final Map<Integer, DnsRecordType> BY_VALUE = new HashMap<>();

    static {
        for (DnsRecordType type : values()) {
            BY_VALUE.put(type.value, type);
        }
    }

    public final int value;

    DnsRecordType(int value) {
        this.value = value;
    }

    public static DnsRecordType fromValue(int value) {
        DnsRecordType type = BY_VALUE.get(value);
        // Any code not listed, such as 3, yields UNKNOWN instead of null, so the result is never
        // null.
        return type != null ? type : UNKNOWN;
    }
}
