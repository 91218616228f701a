// Stand-in for the crash reporter's BuglyStrategy: the crash-report settings, none of which apply here.
package com.tencent.bugly;

public class BuglyStrategy {
}
