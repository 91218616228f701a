/*
 * Encodes exactly one value for a field into a DescriptorTarget. kind picks the writer interface
 * the output is cast to: 0 uses FieldWriter, any other value uses ValueWriter. A caller sets entry
 * and isNull, then calls one add method. A second add on the same context throws
 * EncodingException.
 */
package app.core;

import java.io.IOException;

public final class DataEncoderContext implements ValueEncoderContext {
    /**
     * Set by the caller before add; it is passed as the field descriptor on every write.
     */
    public FieldDescriptor entry;
    public final int kind;
    /**
     * Nothing in this class clears this flag, so each context takes a single value for its
     * lifetime.
     */
    public boolean written;
    public boolean isNull;
    public final DescriptorTarget output;

    public DataEncoderContext(DescriptorTarget descriptorTarget, int i) {
        this.kind = i;
        this.written = false;
        this.isNull = false;
        this.output = descriptorTarget;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        // The output must implement the interface that kind selects, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                if (this.written) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                // The flag is set before the write, so a write that throws still leaves this
                // context used.
                this.written = true;
                FieldDescriptor fieldDescriptor = this.entry;
                boolean z = this.isNull;
                ((FieldWriter) this.output).writeString(fieldDescriptor, str, z);
                return this;
            default:
                if (this.written) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                FieldDescriptor fieldDescriptor2 = this.entry;
                boolean z2 = this.isNull;
                ((ValueWriter) this.output).writeString(fieldDescriptor2, str, z2);
                return this;
        }
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        switch (this.kind) {
            case 0:
                if (this.written) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                // Booleans go through writeInt as 1 or 0; true writes 1 and false writes 0.
                this.written = true;
                FieldDescriptor fieldDescriptor = this.entry;
                boolean z = this.isNull;
                ((FieldWriter) this.output).writeInt(fieldDescriptor, value ? 1 : 0, z);
                return this;
            default:
                if (this.written) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                FieldDescriptor fieldDescriptor2 = this.entry;
                boolean z2 = this.isNull;
                ((ValueWriter) this.output).writeInt(fieldDescriptor2, value ? 1 : 0, z2);
                return this;
        }
    }
}
