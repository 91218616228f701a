/*
 * Public static int fields holding string resource ids, read by name at runtime. The class is
 * abstract, so it is never instantiated. The fields are not final, so an assignment anywhere
 * changes what later readers see.
 */
package app.core;

public abstract class StringResources {
    /**
     * default_notification_channel_name, at 0x7f130049, precedes the error_message run; 0x7f13004a
     * to 0x7f13004e are not assigned here.
     */
    public static int default_notification_channel_name = 0x7f130049;
    /**
     * The error_message ids form one unbroken run from 0x7f13004f to 0x7f13005f, one per field, 17
     * in all.
     */
    public static int error_message_authentication_expired = 0x7f13004f;
    public static int error_message_bad_value = 0x7f130050;
    public static int error_message_concurrent_stream_limit = 0x7f130051;
    public static int error_message_content_already_playing = 0x7f130052;
    public static int error_message_disconnected = 0x7f130053;
    public static int error_message_end_of_playlist = 0x7f130054;
    public static int error_message_fallback = 0x7f130055;
    public static int error_message_info_cancelled = 0x7f130056;
    public static int error_message_invalid_state = 0x7f130057;
    public static int error_message_io = 0x7f130058;
    public static int error_message_not_available_in_region = 0x7f130059;
    public static int error_message_not_supported = 0x7f13005a;
    public static int error_message_parental_control_restricted = 0x7f13005b;
    public static int error_message_permission_denied = 0x7f13005c;
    public static int error_message_premium_account_required = 0x7f13005d;
    public static int error_message_setup_required = 0x7f13005e;
    public static int error_message_skip_limit_reached = 0x7f13005f;
    /**
     * The six media3 control ids run consecutively from 0x7f130103 to 0x7f130108 in declaration
     * order.
     */
    public static int media3_controls_pause_description = 0x7f130103;
    public static int media3_controls_play_description = 0x7f130104;
    public static int media3_controls_seek_back_description = 0x7f130105;
    public static int media3_controls_seek_forward_description = 0x7f130106;
    public static int media3_controls_seek_to_next_description = 0x7f130107;
    public static int media3_controls_seek_to_previous_description = 0x7f130108;
    /**
     * status_bar_notification_info_overflow stands alone at 0x7f1301be, well past the media3 run.
     */
    public static int status_bar_notification_info_overflow = 0x7f1301be;
}
