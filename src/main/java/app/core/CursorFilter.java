/*
 * Runs a text-filter query through the owning CursorAdapter on the filter's worker thread, then
 * swaps the adapter's cursor with the result. owner must be both a CursorAdapter and a
 * CursorHolder, since the methods cast it to each.
 */
package app.core;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

/**
 * Subclass of Filter that performs filtering and publishing a new Cursor from an existing Cursor.
 */
public final class CursorFilter extends Filter {
    public CursorHost owner;

    @Override
    public CharSequence convertResultToString(Object obj) {
        return ((CursorAdapter) this.owner).convertToString((Cursor) obj);
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String str;
        Cursor cursorRunQuery;
        CursorAdapter cursorAdapter = (CursorAdapter) this.owner;
        if (charSequence == null) {
            str = "";
        } else {
            cursorAdapter.getClass();
            str = charSequence.toString();
        }
        View view = cursorAdapter.view;
        // The query runs only while the adapter's view and its window are both VISIBLE. Otherwise,
        // or when runQuery returns null or throws a RuntimeException, the result has count 0 and
        // null values.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                cursorRunQuery = cursorAdapter.runQuery(cursorAdapter.context, str);
                if (cursorRunQuery != null) {
                    // getCount makes the cursor perform its query here, on the worker thread.
                    cursorRunQuery.getCount();
                } else {
                    cursorRunQuery = null;
                }
            } catch (RuntimeException unused) {
                cursorRunQuery = null;
            }
        } else {
            cursorRunQuery = null;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursorRunQuery != null) {
            filterResults.count = cursorRunQuery.getCount();
            filterResults.values = cursorRunQuery;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Cursor cursorGet = ((CursorHolder) this.owner).cursor;
        Object obj = filterResults.values;
        // Null values keep the current cursor, and the cursor already held is not passed to
        // changeCursor again.
        if (obj == null || obj == cursorGet) {
            return;
        }
        ((CursorAdapter) this.owner).changeCursor((Cursor) obj);
    }
}
