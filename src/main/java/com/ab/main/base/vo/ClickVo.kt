/*
 * Bundles a click's position, flag, payload and view.
 */
package com.ab.main.base.vo

import android.view.View

class ClickVo {
    /** 位置*/
    var position = 0
    var type = false
    var any: Any = Any()
    /**
     * Reading it before assignment throws.
     */
    lateinit var clickView: View

}
