/*
 * Public static int identifier values keyed by name, with no behaviour. The fields are not final,
 * so they are not compile-time constants: they cannot serve as switch case labels, readers get the
 * current value rather than an inlined copy, and any code may reassign them.
 */
package app.core;

public abstract class StringResources2 {
    /**
     * From here through abc_toolbar_collapse_description the values are consecutive, rising by one
     * per field in declaration order.
     */
    public static int abc_action_bar_home_description = 2131951616;

    public static int abc_action_bar_up_description = 2131951617;

    public static int abc_action_menu_overflow_description = 2131951618;

    public static int abc_action_mode_done = 2131951619;

    public static int abc_activity_chooser_view_see_all = 2131951620;

    public static int abc_activitychooserview_choose_application = 2131951621;

    public static int abc_capital_off = 2131951622;

    public static int abc_capital_on = 2131951623;

    public static int abc_menu_alt_shortcut_label = 2131951624;

    public static int abc_menu_ctrl_shortcut_label = 2131951625;

    public static int abc_menu_delete_shortcut_label = 2131951626;

    public static int abc_menu_enter_shortcut_label = 2131951627;

    public static int abc_menu_function_shortcut_label = 2131951628;

    public static int abc_menu_meta_shortcut_label = 2131951629;

    public static int abc_menu_shift_shortcut_label = 2131951630;

    public static int abc_menu_space_shortcut_label = 2131951631;

    public static int abc_menu_sym_shortcut_label = 2131951632;

    public static int abc_prepend_shortcut_label = 2131951633;

    public static int abc_search_hint = 2131951634;

    public static int abc_searchview_description_clear = 2131951635;

    public static int abc_searchview_description_query = 2131951636;

    public static int abc_searchview_description_search = 2131951637;

    public static int abc_searchview_description_submit = 2131951638;

    public static int abc_searchview_description_voice = 2131951639;

    public static int abc_shareactionprovider_share_with = 2131951640;

    public static int abc_shareactionprovider_share_with_application = 2131951641;

    public static int abc_toolbar_collapse_description = 2131951642;

    /**
     * This value and the next stand apart from both consecutive runs in this class.
     */
    public static int search_menu_title = 2131952032;

    public static int status_bar_notification_info_overflow = 2131952062;

    /**
     * The ucrop fields form a second consecutive run, 2131953350 through 2131953359, in
     * declaration order.
     */
    public static int ucrop_crop = 2131953350;

    public static int ucrop_error_input_data_is_absent = 2131953351;

    public static int ucrop_gif_tag = 2131953352;

    public static int ucrop_label_edit_photo = 2131953353;

    public static int ucrop_label_original = 2131953354;

    public static int ucrop_menu_crop = 2131953355;

    public static int ucrop_mutate_exception_hint = 2131953356;

    public static int ucrop_not_crop = 2131953357;

    public static int ucrop_rotate = 2131953358;

    public static int ucrop_scale = 2131953359;
}
