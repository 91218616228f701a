/*
 * Holds mutable public static int identifiers under color-style names. Because none of the fields
 * is final, any code can reassign them at run time. The class is abstract and has no members
 * besides these fields.
 */
package app.core;

public abstract class ColorIds {
    public static int androidx_core_ripple_material_light = 2131099675;
    public static int androidx_core_secondary_text_default_material_light = 2131099676;
    public static int notification_action_color_filter = 2131100587;
    public static int notification_icon_bg_color = 2131100588;
    public static int ripple_material_light = 2131100642;
    public static int secondary_text_default_material_light = 2131100644;
    public static int zxing_custom_possible_result_points = 2131100696;
    public static int zxing_custom_result_view = 2131100697;
    public static int zxing_custom_viewfinder_laser = 2131100698;
    public static int zxing_custom_viewfinder_mask = 2131100699;
    public static int zxing_possible_result_points = 2131100700;
    public static int zxing_result_view = 2131100701;
    public static int zxing_status_text = 2131100702;
    public static int zxing_transparent = 2131100703;
    public static int zxing_viewfinder_laser = 2131100704;
    public static int zxing_viewfinder_mask = 2131100705;
}
