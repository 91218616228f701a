package app.core;

/**
 * Layout resource ids; the values must match the generated resource table.
 */
public abstract class LayoutResIds {
    public static int custom_dialog = 2131558471;
    public static int notification_action = 2131558626;
    public static int notification_action_tombstone = 2131558627;
    public static int notification_template_custom_big = 2131558634;
    public static int notification_template_icon_group = 2131558635;
    public static int notification_template_part_chronometer = 2131558639;
    public static int notification_template_part_time = 2131558640;
    public static int zxing_barcode_scanner = 2131558681;
    public static int zxing_capture = 2131558682;
}
