// Stand-in for the analytics SDK's record packer (not served by any registry): a() hands the packer's fields to an info holder.
package com.tencent.beacon.pack;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final Map<String, Object> fields = new HashMap<>();

    public void a(a_3 info) {
        info.fields.putAll(fields);
    }

    public static class a_3 {
        public final Map<String, Object> fields = new HashMap<>();
    }
}
