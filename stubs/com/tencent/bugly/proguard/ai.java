// Stand-in for the crash reporter's upload task queue: its lock and the count of tasks still running.
package com.tencent.bugly.proguard;

public class ai {
    private final Object lock = new Object();
    private int running;

    public static Object a(ai queue) {
        return queue.lock;
    }

    public static void b(ai queue) {
        queue.running--;
    }
}
