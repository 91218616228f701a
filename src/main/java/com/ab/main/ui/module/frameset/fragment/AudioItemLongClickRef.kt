/*
 * Wraps the fragment's itemLongClickListener as a one-argument function reference, forwarding the
 * long-pressed position to the fragment given at construction.
 */
package com.ab.main.ui.module.frameset.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AudioItemLongClickRef(fragment: ExportedFragment) :
    FunctionReferenceImpl(1, fragment, ExportedFragment::class.java, "itemLongClickEvent", "itemLongClickEvent(I)V", 0),
    Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (this.receiver as ExportedFragment).itemLongClickListener(p1)
    }
}
