/*
 * Maps layout names to integer resource ids that callers pass to a LayoutInflater, for example
 * when building the record-duration, silence-duration and record-source popups. The fields are
 * public static but not final, so any code may reassign them and every later read sees the new
 * value. Most entries are fixed integer literals, while two read their value from
 * com.ab.main.R.layout when the class initialises.
 */
package app.core;

public abstract class LayoutResIds {
    /**
     * Literal ids must stay in step with the layouts packaged with the app; an id that no longer
     * matches the generated resource table makes inflate load a different layout or throw
     * Resources.NotFoundException.
     */
    public static int activity_app_permission_manage = 2131558400;
    public static int activity_audio_change_type = 2131558401;
    public static int activity_audio_speed = 2131558402;
    public static int activity_buy_history = 2131558403;
    public static int activity_choose_dub = 2131558404;
    public static int activity_cloud_export_history = 2131558405;
    public static int activity_course_record_config = 2131558406;
    public static int activity_device_migrate_receive = 2131558407;
    public static int activity_exchange_vip = 2131558408;
    public static int activity_export_data_manage = 2131558409;
    public static int activity_feedback = 2131558410;
    public static int activity_file_selector = 2131558411;
    public static int activity_get_export_quota = 2131558412;
    public static int activity_html_content_export = 2131558413;
    public static int activity_index = 2131558414;
    public static int activity_input_url = 2131558415;
    public static int activity_invite_friend = 2131558416;
    public static int activity_invite_history = 2131558417;
    public static int activity_login = 2131558418;
    public static int activity_main = 2131558419;
    public static int activity_more_transcribe = 2131558420;
    public static int activity_ocr_record_config = 2131558421;
    public static int activity_self_info_data = 2131558422;
    public static int activity_set = 2131558423;
    public static int activity_set_login_password = 2131558424;
    public static int activity_wechat_scan_login = 2131558425;
    /**
     * Unlike its neighbours this id is read from the generated R class, so it follows the resource
     * build rather than a fixed number.
     */
    public static int activity_audio_join = com.ab.main.R.layout.activity_audio_join;
    /**
     * dialog_set_record_duration and dialog_set_no_sound_stop_duration below are inflated by
     * RecordConfigClickListener for its bottom dialogs.
     */
    public static int custom_dialog = 2131558471;
    public static int dialog_apply_permission_tip = 2131558472;
    public static int dialog_bottom_common_tip = 2131558473;
    public static int dialog_bottom_progress_tip = 2131558474;
    public static int dialog_common_bottom_item_select = 2131558475;
    public static int dialog_dub_cut_detail = 2131558476;
    public static int dialog_set_file_name = 2131558477;
    public static int dialog_set_no_sound_stop_duration = 2131558478;
    public static int dialog_set_record_duration = 2131558479;
    public static int dialog_share_app = 2131558480;
    public static int fragment_choose_dub = 2131558481;
    public static int fragment_exported = 2131558482;
    public static int fragment_main = 2131558483;
    public static int fragment_mine = 2131558484;
    public static int item_bug_history = 2131558485;
    public static int item_buy_vip = 2131558486;
    public static int item_choose_dub = 2131558487;
    public static int item_choose_file_dir = 2131558488;
    public static int item_main_transcribe_card = 2131558489;
    public static int item_web_media = 2131558490;
    public static int layout_bottom_common_text = 2131558491;
    /**
     * Also read from the generated R class rather than written as a literal.
     */
    public static int item_audio_join = com.ab.main.R.layout.item_audio_join;
    public static int notification_action = 2131558626;
    public static int notification_action_tombstone = 2131558627;
    public static int notification_template_custom_big = 2131558634;
    public static int notification_template_icon_group = 2131558635;
    public static int notification_template_part_chronometer = 2131558639;
    public static int notification_template_part_time = 2131558640;
    public static int popup_export_sort = 2131558641;
    /**
     * Inflated by RecordConfigClickListener for the record-source dropdown.
     */
    public static int popup_record_source = 2131558642;
    public static int zxing_barcode_scanner = 2131558681;
    public static int zxing_capture = 2131558682;
    public static int activity_audio_volume = 2131558685;
}
