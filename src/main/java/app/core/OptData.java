/*
 * Writes the options' own encodings back to back in list order, with nothing added between them;
 * an empty list writes no bytes.
 */
package app.core;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/** Data of the OPT pseudo record: the EDNS options, each written in turn. */
public final class OptData extends DnsRecord {
    public final List<? extends DnsRecord> options;

    public OptData(List<? extends DnsRecord> options) {
        this.options = options;
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        for (DnsRecord option : options) {
            option.writeTo(out);
        }
    }
}
