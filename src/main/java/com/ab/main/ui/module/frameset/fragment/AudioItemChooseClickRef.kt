/*
 * Wraps the fragment's itemChooseListener as a two-argument function reference, forwarding each
 * position and Boolean flag to the fragment given at construction.
 */
package com.ab.main.ui.module.frameset.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AudioItemChooseClickRef(fragment: ExportedFragment) :
    FunctionReferenceImpl(2, fragment, ExportedFragment::class.java, "itemChooseClickEvent", "itemChooseClickEvent(IZ)V", 0),
    Function2<Int, Boolean, Any?> {
    override fun invoke(p1: Int, p2: Boolean) {
        (this.receiver as ExportedFragment).itemChooseListener(p1, p2)
    }
}
