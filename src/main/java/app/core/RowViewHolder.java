/*
 * Holds fixed references to a row-based layout's seven rows, four dividers, title and subtitle
 * text views and a toolbar binding, set once by either of two constructors that take their
 * arguments in different orders.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowViewHolder {

    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;

    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;

    public final TextView titleView;
    public final TextView subtitleView;

    public final ToolbarBinding binding;

    /**
     * Parameter names do not match the fields they fill: subtitleRow becomes thirdRow, thirdRow
     * becomes fourthRow, fourthRow fifthRow, fifthRow sixthRow and sixthRow seventhRow, while
     * TextView arguments fill the View-typed divider fields.
     */
    public RowViewHolder(LinearLayout root, LinearLayout firstRow, LinearLayout secondRow, TextView titleView, LinearLayout subtitleRow, TextView subtitleView, LinearLayout thirdRow, TextView firstDivider, LinearLayout fourthRow, TextView secondDivider, LinearLayout fifthRow, TextView thirdDivider, LinearLayout sixthRow, TextView fourthDivider, ToolbarBinding binding) {

        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.titleView = titleView;
        this.thirdRow = subtitleRow;
        this.subtitleView = subtitleView;
        this.fourthRow = thirdRow;
        this.firstDivider = firstDivider;
        this.fifthRow = fourthRow;
        this.secondDivider = secondDivider;
        this.sixthRow = fifthRow;
        this.thirdDivider = thirdDivider;
        this.seventhRow = sixthRow;
        this.fourthDivider = fourthDivider;
        this.binding = binding;
    }

    /**
     * Each argument fills the field of the same name; unlike the other constructor, binding comes
     * before subtitleView, which is the last argument.
     */
    public RowViewHolder(LinearLayout root, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow, LinearLayout seventhRow, LinearLayout firstDivider, LinearLayout secondDivider, LinearLayout thirdDivider, LinearLayout fourthDivider, TextView titleView, ToolbarBinding binding, TextView subtitleView) {

        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.titleView = titleView;
        this.binding = binding;
        this.subtitleView = subtitleView;
    }
}
