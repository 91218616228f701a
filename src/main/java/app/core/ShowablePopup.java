/*
 * Contract for a list popup that can be shown, dismissed and queried.
 */
package app.core;

/**
 * 可显示/消失的选择弹窗
 */
public interface ShowablePopup {
    void dismiss();
    void show();
    boolean isShowing();
    ListView2 getListView();
}
