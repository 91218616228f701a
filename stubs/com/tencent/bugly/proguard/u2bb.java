// Stand-in for the crash reporter's ANR monitor: holds its ANR handler.
package com.tencent.bugly.proguard;

public class u2bb {
    public ay ʼ = new ay();
}
