/*
 * MemberFilter whose check accepts every member, ignoring both the object and the member.
 */
package app.core;

import java.lang.reflect.AccessibleObject;

public final class AlwaysIncludeFilter extends MemberFilter {
    // 始终返回true（包含所有成员）
    @Override
    public final boolean isIncluded(Object o, AccessibleObject accessibleObject) {
        return true;
    }
}
