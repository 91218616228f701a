package app.core;

import android.database.DataSetObserver;

/**
 * Acts as a {@link DataSetObserver} to monitor changes in an adapter's data set.
 * <p>
 * It handles both data changes ({@code onChanged}) and data invalidation ({@code onInvalidated}),
 * acting on a {@link CursorIterator} in mode 0 and on a {@link ListPopup} otherwise.
 * </p>
 */
public final class AdapterObserver extends DataSetObserver {
  /**
   * Selects what the owner is cast to: 0 means CursorIterator, anything else ListPopup.
   */
  public final int mode;
  /**
   * Its runtime type must match the mode, otherwise the casts throw ClassCastException.
   */
  public final Object owner;

  public AdapterObserver(int mode, Object owner) {
    this.mode = mode;
    this.owner = owner;
  }

  /**
   * Called when the data set is invalidated.
   * <ul>
   *     <li>For a {@link CursorIterator}, it sets {@code dataValid = false}
   *     and notifies the adapter of the invalidation.</li>
   *     <li>For a {@link ListPopup}, it dismisses the popup window.</li>
   * </ul>
   */
  @Override
  public final void onInvalidated() {
    switch (mode) {
      case 0 -> {
        CursorIterator cursorIterator = (CursorIterator) owner;
        // Marks the data invalid before notifying, so listeners see the new state.
        cursorIterator.dataValid = false;
        cursorIterator.notifyDataSetInvalidated();
      }
      default -> ((ListPopup) owner).dismiss();
    }
  }

  /**
   * Called when the data set changes.
   * <ul>
   *     <li>For a {@link CursorIterator}, it sets {@code dataValid = true}
   *     and notifies the adapter that the data has changed.</li>
   *     <li>For a {@link ListPopup}, if the popup is currently showing, it calls {@code show()}
   *     again.</li>
   * </ul>
   */
  @Override
  public final void onChanged() {
    switch (mode) {
      case 0 -> {
        CursorIterator cursorIterator = (CursorIterator) owner;
        cursorIterator.dataValid = true;
        cursorIterator.notifyDataSetChanged();
      }
      default -> {
        ListPopup listPopup = (ListPopup) owner;
        // Re-shows only a popup that is already visible, so a hidden popup is never opened by a
        // data change.
        if (listPopup.popupWindow.isShowing()) {
          listPopup.show();
        }
      }
    }
  }
}
