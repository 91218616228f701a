package com.ab.main.ui.dialog

import com.ab.main.ui.utils.wheelpicker.DateTimePicker
import java.text.SimpleDateFormat
import java.util.Locale

/** Hands the picked moment on as milliseconds and as "yyyy-MM-dd HH:mm" text. */
class YearMonthDayTimePickListener(private val callBack: (Long, String) -> Unit) : DateTimePicker.OnDateTimePickListener {
    override fun onDateTimePicked(year: String, month: String, day: String, hour: String, minute: String) {
        val text = "$year-$month-$day $hour:$minute"
        callBack(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(text)!!.time, text)
    }
}
