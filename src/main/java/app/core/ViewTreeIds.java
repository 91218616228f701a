/*
 * Static integer ids for the view-tree lifecycle owner and the saved-state registry owner.
 */
package app.core;

/* ── View tree owner keys ──────────────────────────────────────── */

public abstract class ViewTreeIds {
    public static int view_tree_lifecycle_owner = 2131363061;
    public static int view_tree_saved_state_registry_owner = 2131363063;
}
