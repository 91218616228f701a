package com.ab.main.ui.utils.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date and then a time of day; timeMode 3 shows a 24-hour clock. Months are counted from
 * 1 and every picked value reaches the listener as text, two digits except the year.
 */
public class DateTimePicker {
    public interface OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final Activity activity;
    private final int timeMode;
    private int startYear = 1970;
    private int endYear = 2100;
    private final Calendar selected = Calendar.getInstance();
    private OnDateTimePickListener listener;

    public DateTimePicker(Activity activity, int timeMode) {
        this.activity = activity;
        this.timeMode = timeMode;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selected.set(year, month - 1, day, hour, minute, 0);
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) ->
                new TimePickerDialog(activity, (timeView, hour, minute) -> {
                    if (listener != null) {
                        listener.onDateTimePicked(String.valueOf(year), twoDigits(month + 1), twoDigits(day),
                                twoDigits(hour), twoDigits(minute));
                    }
                }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), timeMode == 3).show(),
                selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        Calendar bound = Calendar.getInstance();
        bound.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
        bound.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
        dialog.show();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}
