/*
 * Represents one DNS message (header flags plus the question, answer, authority and additional
 * sections) and converts it to and from the DNS wire format. Instances come from a
 * DnsMessageBuilder, from raw bytes, or as a copy of another message, and toBuilder goes the other
 * way for edits. toBytes encodes the message once and caches the array. equals and hashCode derive
 * from that encoding, while toString derives from a builder copy, and each caches its result in a
 * field. The constructors also locate the OPT pseudo-record among the additionals and store its
 * position in optIndex.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsMessage {
    public static final Logger LOGGER = Logger.getLogger(DnsMessage.class.getName());
    public final int transactionId;
    public DnsMessage relatedMessage;
    /**
     * Starts at -1 in all three constructors.
     */
    public long deadlineMillis;
    public final boolean isResponse;
    public final DnsOpcode opcode;
    public final boolean authoritative;
    public final boolean truncated;
    public final boolean recursionDesired;
    public final boolean recursionAvailable;
    public final boolean authenticatedData;
    public final boolean checkingDisabled;
    public final DnsResponseCode responseCode;
    /**
     * Copied from the builder, where newBuilder defaults it to -1. It is set to the current time
     * when parsing bytes and copied unchanged by the copy constructor.
     */
    public final long creationTime;
    public final List questions;
    public final List answers;
    public final List authorities;
    public final List additionals;

    /**
     * Set only by the builder constructor when the builder carries EDNS options; the parsing and
     * copy constructors leave it null.
     */
    public EdnsOptions edns;
    /**
     * Position of the first OPT record in additionals, or -1 when there is none.
     */
    public final int optIndex;
    /**
     * Encoding filled by the first toBytes call; equals and hashCode both work from it.
     */
    public byte[] wireBytes;
    /**
     * Boxed so that null can mean not yet computed; hashCode fills it lazily.
     */
    public transient Integer cachedHash;
    public String cachedString;

    /**
     * Copies each builder section into a new unmodifiable list, so later changes to the builder do
     * not reach this message. A null section becomes an empty list.
     */
    public DnsMessage(DnsMessageBuilder builder) {
        this.deadlineMillis = -1L;
        this.transactionId = builder.transactionId;
        this.opcode = builder.opcode;
        this.responseCode = builder.responseCode;
        this.creationTime = builder.creationTime;
        this.isResponse = builder.isResponse;
        this.authoritative = builder.authoritative;
        this.truncated = builder.truncated;
        this.recursionDesired = builder.recursionDesired;
        this.recursionAvailable = builder.recursionAvailable;
        this.authenticatedData = builder.authenticatedData;
        this.checkingDisabled = builder.checkingDisabled;
        if (builder.questions == null)
            questions = Collections.emptyList();
        else {
            List l = new ArrayList(builder.questions.size());
            l.addAll(builder.questions);
            this.questions = Collections.unmodifiableList(l);
        }
        if (builder.answers == null)
            answers = Collections.emptyList();
        else {
            List l = new ArrayList(builder.answers.size());
            l.addAll(builder.answers);
            this.answers = Collections.unmodifiableList(l);
        }
        if (builder.authorities == null)
            authorities = Collections.emptyList();
        else {
            List l = new ArrayList(builder.authorities.size());
            l.addAll(builder.authorities);
            this.authorities = Collections.unmodifiableList(l);
        }
        if (builder.additionals == null && builder.edns == null)
            this.additionals = Collections.emptyList();
        else {
            // Capacity covers the builder's additionals plus one slot for the OPT record when EDNS
            // options are present.
            List l = new ArrayList((builder.additionals != null ?
                    builder.additionals.size() : 0) +
                    (builder.edns != null ? 1 : 0));
            if (builder.additionals != null) l.addAll(builder.additionals);
            if (builder.edns != null) {
                // The EDNS options are copied and then appended as an OPT record after the
                // caller's additionals, so that record always ends up last.
                EdnsOptions options = new EdnsOptions(builder.edns);
                edns = options;
                // the OPT pseudo record is built once and cached on the options
                if (options.optRecord == null) {
                    options.optRecord = new Candidate(DnsName.ROOT, DnsRecordType.OPT,
                            options.payloadSize, options.flags, new OptData(options.options));
                }
                l.add(options.optRecord);
            }
            this.additionals = Collections.unmodifiableList(l);
        }
        // Finds the first OPT record; the loop after it rejects any later one.
        int optIndex = -1;
        for (int i = 0; i < additionals.size(); i++) {
            Candidate s = ((Candidate) additionals.get(i));
            if (s.type == DnsRecordType.OPT) {
                optIndex = i;
                break;
            }
        }
        this.optIndex = optIndex;
        // Example: builder additionals [A, OPT] plus EDNS options give [A, OPT, OPT]. optIndex
        // becomes 1, and the scan meets another OPT at position 2 and throws.
        if (optIndex != -1)
            for (int i = optIndex + 1; i < additionals.size(); i++) {
                Candidate r = (Candidate) additionals.get(i);
                if (r.type == DnsRecordType.OPT)
                    throw new IllegalArgumentException("There must be only one OPT pseudo RR in the additional section");
            }
    }

    /**
     * Parses a complete message by reading the 12-byte header and then each section in order. The
     * whole array is passed to each question and record parser along with the stream. Running out
     * of bytes inside the header throws an EOFException from DataInputStream.
     */
    public DnsMessage(byte[] dnsRequestBytes) throws IOException {
        this.deadlineMillis = -1L;
        ByteArrayInputStream bis = new ByteArrayInputStream(dnsRequestBytes);
        DataInputStream dis = new DataInputStream(bis);
        this.transactionId = dis.readUnsignedShort();
        // Example: flags 0x8180 set bit 15 (response), bit 8 (recursion desired) and bit 7
        // (recursion available). The opcode field is (0x8180 >> 11) & 0xF = 0 and the response
        // code is 0.
        int flags = dis.readUnsignedShort();
        this.isResponse = (flags >> 15 & 1) == 1;
        int opcodeValue = flags >> 11 & 0xf;
        if (opcodeValue < 0 || opcodeValue > 15) {
            throw new IllegalArgumentException();
        }
        DnsOpcode[] opcodes = DnsOpcode.VALUES;
        // An opcode value beyond the known DnsOpcode entries is kept as null instead of being
        // rejected; toBytes then writes zero opcode bits.
        this.opcode = opcodeValue >= opcodes.length ? null : opcodes[opcodeValue];
        this.authoritative = (flags >> 10 & 1) == 1;
        this.truncated = (flags >> 9 & 1) == 1;
        this.recursionDesired = (flags >> 8 & 1) == 1;
        this.recursionAvailable = (flags >> 7 & 1) == 1;
        this.authenticatedData = (flags >> 5 & 1) == 1;
        this.checkingDisabled = (flags >> 4 & 1) == 1;
        // Here only the low four bits of the flags give the response code, which is looked up in
        // BY_CODE.
        int responseCodeValue = flags & 0xf;
        if (responseCodeValue < 0 || responseCodeValue > 65535) {
            throw new IllegalArgumentException();
        }
        this.responseCode = (DnsResponseCode) DnsResponseCode.BY_CODE.get(responseCodeValue);
        this.creationTime = System.currentTimeMillis();
        // The four section counts follow the flags, and each one sets how many entries the
        // matching loop below reads.
        int qdCount = dis.readUnsignedShort();
        int anCount = dis.readUnsignedShort();
        int nsCount = dis.readUnsignedShort();
        int arCount = dis.readUnsignedShort();
        // The lists built here stay mutable ArrayLists, unlike the unmodifiable lists made by the
        // builder constructor.
        this.questions = new ArrayList(qdCount);
        for (int i = 0; i < qdCount; i++) {
            questions.add(new DnsQuestion(dis, dnsRequestBytes));
        }
        this.answers = new ArrayList(anCount);
        for (int i = 0; i < anCount; i++) {
            answers.add(Candidate.parse(dis, dnsRequestBytes));
        }
        this.authorities = new ArrayList(nsCount);
        for (int i = 0; i < nsCount; i++) {
            authorities.add(Candidate.parse(dis, dnsRequestBytes));
        }
        this.additionals = new ArrayList(arCount);
        for (int i = 0; i < arCount; i++) {
            additionals.add(Candidate.parse(dis, dnsRequestBytes));
        }
        // Unlike the builder constructor, this path does not check for a second OPT record;
        // optIndex points at the first one.
        int optIndex = -1;
        for (int i = 0; i < additionals.size(); i++) {
            Candidate r = (Candidate) additionals.get(i);
            if (r.type == DnsRecordType.OPT) {
                optIndex = i;
                break;
            }
        }
        this.optIndex = optIndex;
    }

    /**
     * Copies the header fields but shares the same section lists with other instead of copying
     * them. transactionId is reset to 0, edns stays null and all caches start empty, so the
     * encoding is rebuilt with the new id.
     */
    public DnsMessage(DnsMessage other) {
        this.deadlineMillis = -1L;
        this.transactionId = 0;
        this.isResponse = other.isResponse;
        this.opcode = other.opcode;
        this.authoritative = other.authoritative;
        this.truncated = other.truncated;
        this.recursionDesired = other.recursionDesired;
        this.recursionAvailable = other.recursionAvailable;
        this.authenticatedData = other.authenticatedData;
        this.checkingDisabled = other.checkingDisabled;
        this.responseCode = other.responseCode;
        this.creationTime = other.creationTime;
        this.questions = other.questions;
        this.answers = other.answers;
        this.authorities = other.authorities;
        this.additionals = other.additionals;
        this.optIndex = other.optIndex;
    }

    /**
     * Defaults are a QUERY opcode, a NO_ERROR response code and a creationTime of -1.
     */
    public static DnsMessageBuilder newBuilder() {
        DnsMessageBuilder d = new DnsMessageBuilder();
        d.opcode = DnsOpcode.QUERY;
        d.responseCode = DnsResponseCode.NO_ERROR;
        d.creationTime = -1L;
        return d;
    }

    @Override
    public final boolean equals(Object other) {
        // Two messages are equal when their wire encodings match byte for byte, so creationTime,
        // deadlineMillis and relatedMessage play no part. Each side's encoding gets cached as a
        // side effect.
        if (!(other instanceof DnsMessage)) return false;
        if (other == this) return true;
        byte[] s = ((DnsMessage) other).toBytes();
        return Arrays.equals(this.toBytes(), s);
    }

    @Override
    public final int hashCode() {
        // Computed once from the encoded bytes and then reused, consistent with equals, which
        // compares the same bytes.
        if (cachedHash == null) {
            int hash = Arrays.hashCode(this.toBytes());
            cachedHash = hash;
            return hash;
        } else return cachedHash;
    }

    @Override
    public final String toString() {
        // The text comes from a builder copy's appendTo, so it shows what toBuilder carries; it is
        // cached after the first call.
        if (cachedString != null) return cachedString;
        StringBuilder sb = new StringBuilder("DnsMessage");
        this.toBuilder().appendTo(sb);
        String s = sb.toString();
        cachedString = s;
        return s;
    }

    /**
     * Copies every header field and section into fresh ArrayLists, so editing the builder leaves
     * this message untouched. The EDNS options are not set on the builder; any OPT record travels
     * inside the copied additionals.
     */
    public final DnsMessageBuilder toBuilder() {
        DnsMessageBuilder d = new DnsMessageBuilder();
        d.opcode = DnsOpcode.QUERY;
        d.transactionId = transactionId;

        d.opcode = this.opcode;
        d.responseCode = this.responseCode;
        d.authoritative = this.authoritative;
        d.truncated = this.truncated;
        d.recursionDesired = this.recursionDesired;
        d.recursionAvailable = this.recursionAvailable;
        d.authenticatedData = this.authenticatedData;
        d.checkingDisabled = this.checkingDisabled;
        d.isResponse = this.isResponse;
        d.creationTime = this.creationTime;
        d.questions = new ArrayList(this.questions.size());
        d.questions.addAll(this.questions);
        d.answers = new ArrayList(this.answers.size());
        d.answers.addAll(this.answers);
        d.authorities = new ArrayList(this.authorities.size());
        d.authorities.addAll(this.authorities);
        d.additionals = new ArrayList(this.additionals.size());
        d.additionals.addAll(this.additionals);
        return d;
    }

    /**
     * Returns, in answer order, the non-null result of ofType(klass) for each answer. Authorities
     * and additionals are not searched.
     */
    public final ArrayList filterRecords(Class klass) {
        ArrayList l = new ArrayList(this.answers.size());
        for (Candidate r : (List<Candidate>) answers) {
            r = r.ofType(klass);
            if (r != null) l.add(r);
        }
        return l;
    }

    public final HashSet collectAnswers(DnsQuestion question) {
        // Any response code other than NO_ERROR yields null rather than an empty set, so callers
        // have to tell the two cases apart.
        if (this.responseCode != DnsResponseCode.NO_ERROR) return null;
        HashSet answers = new HashSet(this.answers.size());
        for (Candidate r : (List<Candidate>) this.answers) {
            if (r.matchesQuestion(question)) {
                // The set holds each matching answer's record. If add returns false, an equal
                // record was already collected; this is logged as a warning and otherwise ignored.
                if (!answers.add(r.record))
                    DnsMessage.LOGGER.log(Level.WARNING,
                            "DnsMessage contains duplicate answers. Record: " + r + "; DnsMessage: " + this);
            }
        }
        return answers;
    }

    /**
     * Throws IndexOutOfBoundsException when the message has no questions.
     */
    public final DnsQuestion getFirstQuestion() {
        return (DnsQuestion) questions.get(0);
    }

    /**
     * Example: a response with recursion desired and available gets flags 0x8000 + 0x100 + 0x80 =
     * 0x8180, the reverse of the parsing constructor.
     */
    public final byte[] toBytes() {
        // Later calls return the same cached array without re-encoding, so changes made to the
        // section lists after the first call do not show up in it.
        if (wireBytes != null) return wireBytes;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(512);
        DataOutputStream dos = new DataOutputStream(bos);
        int flags = 0;
        if (isResponse) flags += 1 << 15;
        if (opcode != null) {
            flags += opcode.code << 11;
        }
        if (authoritative) flags += 1 << 10;
        if (truncated) flags += 1 << 9;
        if (recursionDesired) flags += 1 << 8;
        if (recursionAvailable) flags += 1 << 7;
        if (authenticatedData) flags += 1 << 5;
        if (checkingDisabled) flags += 1 << 4;
        if (responseCode != null) flags += responseCode.code;
        // The header is the transaction id, the flags and the four section counts, each written as
        // 16 bits; the casts keep only the low 16 bits of each value.
        try {
            dos.writeShort((short) transactionId);
            dos.writeShort((short) flags);
            if (questions == null)
                dos.writeShort(0);
            else
                dos.writeShort((short) questions.size());
            if (answers == null)
                dos.writeShort(0);
            else
                dos.writeShort((short) answers.size());
            if (authorities == null)
                dos.writeShort(0);
            else
                dos.writeShort((short) authorities.size());
            if (additionals == null)
                dos.writeShort(0);
            else
                dos.writeShort((short) additionals.size());

            // Sections follow in header order, and each question or record encodes itself. The
            // additionals include the OPT record when there is one.
            if (questions != null)
                for (DnsQuestion q : (List<DnsQuestion>) questions)
                    dos.write(q.toBytes());
            if (answers != null)
                for (Candidate r : (List<Candidate>) answers)
                    dos.write(r.toBytes());
            if (authorities != null)
                for (Candidate r : (List<Candidate>) authorities)
                    dos.write(r.toBytes());
            if (additionals != null)
                for (Candidate r : (List<Candidate>) additionals)
                    dos.write(r.toBytes());
            dos.flush();
            byte[] bytes = bos.toByteArray();
            wireBytes = bytes;
            return bytes;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Same as getFirstQuestion, including the exception when there are no questions.
     */
    public final DnsQuestion getQuestion() {
        return getFirstQuestion();
    }
}
