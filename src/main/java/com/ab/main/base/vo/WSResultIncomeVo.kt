package com.ab.main.base.vo

/** One row of the invite income history; state is PROFIT, WITHDRAW or TYPE_WITHDRAWING. */
class WSResultIncomeVo {
    var icon = ""
    var time: Long = 0
    var income = ""
    var state = ""
    var stateDesc = ""
    var content = ""
}
