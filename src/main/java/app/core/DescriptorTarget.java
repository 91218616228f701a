package app.core;

import java.io.IOException;

public interface DescriptorTarget {
    DescriptorTarget writeLong(FieldDescriptor field, long value) throws IOException;

    DescriptorTarget writeValue(FieldDescriptor field, Object value) throws IOException;
}
