/*
 * Wraps the fragment's itemClickListener as a one-argument function reference, so each clicked
 * ExportFileVo goes straight to the fragment given at construction.
 */
package com.ab.main.ui.module.frameset.fragment

import com.ab.main.ui.bean.vo.ExportFileVo

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AudioItemClickRef(fragment: ExportedFragment) :
    FunctionReferenceImpl(1, fragment, ExportedFragment::class.java, "itemClickEvent", "itemClickEvent(Lcom/ab/main/ui/bean/vo/ExportFileVo;)V", 0),
    Function1<ExportFileVo, Any?> {
    override fun invoke(p1: ExportFileVo) {
        (this.receiver as ExportedFragment).itemClickListener(p1)
    }
}
