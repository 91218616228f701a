// Stand-in for the services library's shortened base client class (that library is not on the class path): no service is connected here.
package com.google.android.gms.common.internal;

public class u2bb {
    public Object ˋˋ;
    public Object ʽʽ;

    public void ـ(Object accountAccessor, Object scopes) {
    }

    public Object ᐧ() {
        return null;
    }
}
