/*
 * One main menu entry: the type defaults to -1, the three resource ids to 0.
 */
package com.ab.main.base.vo

class MainMenuVo {
    var type = -1
    var iconRes = 0
    var bgColorRes = 0
    var titleRes = 0
}
