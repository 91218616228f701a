/*
 * A Fragment with two public view fields and no lifecycle code of its own; callers assign both.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** The calendar page of a date picker: its month list and the day/year selection toggle. */
public class RecyclerHolder2 extends Fragment {
    public RecyclerView recyclerView;
    public View toggleButton;
}
