/*
 * Collects a DNS message's header flags and four record sections in public fields. build passes
 * the builder itself to the DnsMessage constructor, and appendTo writes a readable header line
 * followed by one line per record.
 */
package app.core;

import java.util.List;

/** Mutable fields of a DNS message before it is built with {@code new DnsMessage(builder)}. */
public final class DnsMessageBuilder {
    public int transactionId;
    /**
     * A new builder starts as a standard query with no error code, and all flags are false.
     */
    public DnsOpcode opcode = DnsOpcode.QUERY;
    public DnsResponseCode responseCode = DnsResponseCode.NO_ERROR;
    public long creationTime = -1L;
    public boolean isResponse;
    public boolean authoritative;
    public boolean truncated;
    public boolean recursionDesired;
    public boolean recursionAvailable;
    public boolean authenticatedData;
    public boolean checkingDisabled;
    public List questions;
    public List answers;
    public List authorities;
    public List additionals;
    public QualityLevel edns;

    public DnsMessage build() {
        return new DnsMessage(this);
    }

    /** Appends the header fields and the non-empty sections, one record per line. */
    public void appendTo(StringBuilder sb) {
        // The opcode and response code are printed through their own toString, between the
        // transaction id and the query or response marker.
        sb.append('(').append(transactionId).append(' ').append(opcode).append(' ').append(responseCode).append(' ');
        sb.append(isResponse ? "resp[qr=1]" : "query[qr=0]");
        if (authoritative) sb.append(" aa");
        if (truncated) sb.append(" tr");
        if (recursionDesired) sb.append(" rd");
        if (recursionAvailable) sb.append(" ra");
        if (authenticatedData) sb.append(" ad");
        if (checkingDisabled) sb.append(" cd");
        sb.append(")\n");
        // Null sections are skipped; each record is printed through its toString, wrapped in a
        // prefix such as "[A: " and a closing bracket.
        appendSection(sb, "[Q: ", questions);
        appendSection(sb, "[A: ", answers);
        appendSection(sb, "[N: ", authorities);
        appendSection(sb, "[X: ", additionals);
        // Drops the final newline so the text does not end in a line break; the buffer cannot be
        // empty here, because the header was just written.
        if (sb.charAt(sb.length() - 1) == '\n') {
            sb.setLength(sb.length() - 1);
        }
    }

    private static void appendSection(StringBuilder sb, String prefix, List section) {
        if (section == null) {
            return;
        }
        for (Object item : section) {
            sb.append(prefix).append(item).append("]\n");
        }
    }
}
