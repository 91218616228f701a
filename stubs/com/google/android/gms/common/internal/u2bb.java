// Stand-in for a shortened name of the services library's base client class, which the served library does not have: no service is connected here.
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
