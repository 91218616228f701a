/*
 * Defines DNS opcodes, each with a byte code equal to its declaration position, plus a table that
 * finds a constant by that code.
 */
package app.core;

public  enum DnsOpcode {

    QUERY,
    INVERSE_QUERY,
    STATUS,
    UNASSIGNED3,
    NOTIFY,
    UPDATE;

    public static final DnsOpcode[] byCode;
    public static final DnsOpcode[] VALUES = values();


    static {
        DnsOpcode[] all = values();

        byCode = new DnsOpcode[  all.length];

        for (DnsOpcode opcode : all) {
            DnsOpcode[] table = byCode;
            byte b = opcode.code;
            // If two constants share one code, class initialization fails here.
            if (table[b] != null) {
               throw new IllegalStateException();
            }
            table[b] = opcode;
        }
    }
    public final byte code;

    DnsOpcode() {
        code = (byte) ordinal();
    }

}
