// Stand-in for the crash reporter's trace file reader: no trace dump is read, so there is no dump info.
package com.tencent.bugly.crashreport.crash.anr;

public class TraceFileHelper {
    public static a_2 readFirstDumpInfo(String path, boolean full) {
        return null;
    }

    public static class a_2 {
        public long c;
    }
}
