/*
 * Built only from a builder's level. flags start at 0 and options at an immutable empty list.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/**
 * EDNS settings of a DNS message: the UDP payload size the sender accepts (builder level), the
 * OPT flags and options, and the OPT pseudo record built from them once (optRecord).
 */
public final class EdnsOptions {
    public final int payloadSize;
    public final long flags;
    public final List<DnsRecord> options;
    /**
     * Stays null until it is assigned from outside.
     */
    public Candidate optRecord;

    public EdnsOptions(QualityLevel builder) {
        // The payload size is taken straight from builder.level.
        this.payloadSize = builder.level;
        this.flags = 0L;
        this.options = Collections.emptyList();
    }
}
