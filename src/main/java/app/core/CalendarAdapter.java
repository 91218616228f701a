/*
 * Fills a month grid for an adapter-backed view: a fixed number of cells, where cells before the
 * month's first day and after its last day are hidden and the rest show day numbers.
 * getLeadingOffset places day 1 by comparing the month calendar's weekday with the configured
 * first day of week. getItem, getLastPosition and getView all work from that offset and the
 * month's day count.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarAdapter extends BaseAdapter {
    /**
     * Field 4 is Calendar.WEEK_OF_MONTH, so this is the largest week-of-month value the calendar
     * allows.
     */
    public static final int MAX_WEEKS = CalendarUtils.getCalendar(null).getMaximum(4);
    public static final int DAYS_IN_GRID;
    /**
     * Created on the first getView call from that view group's Context, then kept for later calls.
     */
    public ChannelFlowProducer dayTextStyle;
    public final CalendarMonth month;
    public final CalendarConstraints constraints;

    static {
        // Fields 5 and 7 are DAY_OF_MONTH and DAY_OF_WEEK. With maxima of 31 and 7 the grid has 31
        // + 7 - 1 = 37 cells, enough for a 31-day month whose first day falls in the last column.
        int maximum = CalendarUtils.getCalendar(null).getMaximum(5);
        DAYS_IN_GRID = CalendarUtils.getCalendar(null).getMaximum(7) + maximum + (-1);
    }

    public CalendarAdapter(CalendarMonth calendarMonth, CalendarConstraints calendarConstraints) {
        this.month = calendarMonth;
        this.constraints = calendarConstraints;
        throw null;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return DAYS_IN_GRID;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Positions in the same row share an id: with 7 columns, positions 0 to 6 give 0 and 7 to
        // 13 give 1.
        return i / this.month.columnCount;
    }

    @Override // android.widget.Adapter
    public final Long getItem(int i) {
        // Only positions from day 1 to the last day map to a date. For example, with offset 3,
        // position 3 gives day 1 and position 5 gives day 3; every other position returns null.
        if (i >= getLeadingOffset() && i <= getLastPosition()) {
            int leadingOffset = (i - getLeadingOffset()) + 1;
            Calendar calendarCopyOf = CalendarUtils.copyOf(this.month.calendar);
            // Field 5 is DAY_OF_MONTH. The day is set on the calendar returned by copyOf, and that
            // calendar's time in milliseconds is returned.
            calendarCopyOf.set(5, leadingOffset);
            return Long.valueOf(calendarCopyOf.getTimeInMillis());
        }
        return null;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        int daysInMonth;
        Context context = viewGroup.getContext();
        if (this.dayTextStyle == null) {
            this.dayTextStyle = new ChannelFlowProducer(context, 16);
        }
        TextView textView = (TextView) view;
        // A recycled view is reused as it is; only when none is passed is a new day cell inflated,
        // without attaching it to the parent.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.mtrl_calendar_day, viewGroup, false);
        }
        int leadingOffset = i - getLeadingOffset();
        // Cells before day 1 or past the month's last day are hidden (visibility 8 is GONE) and
        // disabled.
        if (leadingOffset < 0 || leadingOffset >= (daysInMonth = this.month.daysInMonth)) {
            textView.setVisibility(8);
            textView.setEnabled(false);
        } else {
            // Shown cells carry the month as their tag and get the day number formatted with the
            // view's locale, then are made visible (0) and enabled again, because a recycled view
            // may have been hidden.
            int i2 = leadingOffset + 1;
            textView.setTag(this.month);
            Locale locale = textView.getResources().getConfiguration().locale;
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(i2);
            String str = String.format(locale, "%d", objArr);
            textView.setText(str);
            textView.setVisibility(0);
            textView.setEnabled(true);
        }
        Long item = getItem(i);
        if (item != null && textView != null) {
            textView.getContext();
            CalendarUtils.today().getTimeInMillis();
            throw null;
        }
        return textView;
    }

    public final int getLastPosition() {
        // Grid position of the month's last day: with offset 3 and 30 days, 3 + 30 - 1 = 32.
        return (getLeadingOffset() + this.month.daysInMonth) - 1;
    }

    @Override // android.widget.Adapter
    public final boolean hasStableIds() {
        return true;
    }

    public final int getLeadingOffset() {
        int i = this.constraints.firstDayOfWeek;
        CalendarMonth calendarMonth = this.month;
        Calendar calendar = calendarMonth.calendar;
        int i2 = calendar.get(7);
        // A firstDayOfWeek of zero or less means none is configured, so the calendar's own first
        // day of week is used.
        if (i <= 0) {
            i = calendar.getFirstDayOfWeek();
        }
        // A negative difference is wrapped by columnCount: weekday 1 with first day 2 gives -1,
        // and with 7 columns the offset becomes 6.
        int i3 = i2 - i;
        return i3 < 0 ? i3 + calendarMonth.columnCount : i3;
    }
}
