/*
 * Color resource ids exposed as public static int fields on an abstract class, so they are read
 * through the class name and never through an instance. Values rise in declaration order inside
 * one 0x7f06 block, split into runs of consecutive ids with gaps between the runs. The fields are
 * not final, so any assignment changes the id that every later reader sees. Because they are not
 * compile-time constants, the compiler does not inline them into callers, and none can serve as a
 * case label in a switch.
 */
package app.core;

public abstract class ColorResources {
    /**
     * The first field stands alone: the next value, on colorAccent, jumps from 0x7f06001d to
     * 0x7f060030.
     */
    public static int audio_edit_stroke_color = 0x7f06001d;
    /**
     * From here to color_popup_bg the ids step by exactly one per field, 0x7f060030 through
     * 0x7f0600de, which is 175 fields with no holes. A value's offset from 0x7f060030 is therefore
     * the field's position in this run; for example, colorWhite is sixth after colorAccent, so
     * 0x30 + 6 gives 0x7f060036.
     */
    public static int colorAccent = 0x7f060030;
    public static int colorBgDark = 0x7f060031;
    public static int colorBlack = 0x7f060032;
    public static int colorPrimary = 0x7f060033;
    public static int colorPrimaryDark = 0x7f060034;
    public static int colorTextColor = 0x7f060035;
    public static int colorWhite = 0x7f060036;
    public static int color_000000 = 0x7f060037;
    public static int color_003f9f = 0x7f060038;
    public static int color_007ffd = 0x7f060039;
    public static int color_0087ff = 0x7f06003a;
    public static int color_009aff = 0x7f06003b;
    public static int color_00b240 = 0x7f06003c;
    public static int color_06af55 = 0x7f06003d;
    public static int color_06c15f = 0x7f06003e;
    public static int color_09c05f = 0x7f06003f;
    public static int color_0b84ff = 0x7f060040;
    public static int color_0d000000 = 0x7f060041;
    public static int color_1174E0 = 0x7f060042;
    public static int color_1184f4 = 0x7f060043;
    public static int color_129378 = 0x7f060044;
    public static int color_1579fe = 0x7f060045;
    public static int color_1582fc = 0x7f060046;
    public static int color_161616 = 0x7f060047;
    public static int color_171717 = 0x7f060048;
    public static int color_17c643 = 0x7f060049;
    public static int color_181818 = 0x7f06004a;
    public static int color_191919 = 0x7f06004b;
    public static int color_1a1a1a = 0x7f06004c;
    public static int color_1e252e = 0x7f06004d;
    public static int color_1e70ff = 0x7f06004e;
    public static int color_22ab38 = 0x7f06004f;
    public static int color_2371ea = 0x7f060050;
    public static int color_242424 = 0x7f060051;
    public static int color_2595e8 = 0x7f060052;
    public static int color_2600b240 = 0x7f060053;
    public static int color_262595e8 = 0x7f060054;
    public static int color_262626 = 0x7f060055;
    public static int color_266c6cea = 0x7f060056;
    public static int color_2978e9 = 0x7f060057;
    public static int color_29ae66 = 0x7f060058;
    public static int color_2d78e1 = 0x7f060059;
    public static int color_31c37d = 0x7f06005a;
    public static int color_323232 = 0x7f06005b;
    public static int color_3282ff = 0x7f06005c;
    public static int color_333333 = 0x7f06005d;
    public static int color_3a3834 = 0x7f06005e;
    public static int color_3d3d3d = 0x7f06005f;
    public static int color_404040 = 0x7f060060;
    public static int color_444595ff = 0x7f060061;
    public static int color_4595ff = 0x7f060062;
    public static int color_45b035 = 0x7f060063;
    public static int color_474747 = 0x7f060064;
    public static int color_4b4b4b = 0x7f060065;
    public static int color_4cda63 = 0x7f060066;
    public static int color_4d5c5c5c = 0x7f060067;
    public static int color_51ddbb = 0x7f060068;
    public static int color_566c96 = 0x7f060069;
    public static int color_576c94 = 0x7f06006a;
    public static int color_576d8f = 0x7f06006b;
    public static int color_5b6c8b = 0x7f06006c;
    public static int color_5bb7fd = 0x7f06006d;
    public static int color_606060 = 0x7f06006e;
    public static int color_639dd9 = 0x7f06006f;
    public static int color_65717c = 0x7f060070;
    public static int color_666666 = 0x7f060071;
    public static int color_66a7fe = 0x7f060072;
    public static int color_6b6b6b = 0x7f060073;
    public static int color_6c6cea = 0x7f060074;
    public static int color_6e6e6e = 0x7f060075;
    public static int color_717171 = 0x7f060076;
    public static int color_737373 = 0x7f060077;
    public static int color_757575 = 0x7f060078;
    public static int color_79c8f9 = 0x7f060079;
    public static int color_7c5cfc = 0x7f06007a;
    public static int color_7ca3d7 = 0x7f06007b;
    public static int color_7d7d7d = 0x7f06007c;
    public static int color_7f7f7f = 0x7f06007d;
    public static int color_800087ff = 0x7f06007e;
    public static int color_8021d69c = 0x7f06007f;
    public static int color_808081 = 0x7f060080;
    public static int color_8483fe = 0x7f060081;
    public static int color_888888 = 0x7f060082;
    public static int color_8b6e2c = 0x7f060083;
    public static int color_8c8c8c = 0x7f060084;
    public static int color_95ec69 = 0x7f060085;
    public static int color_979797 = 0x7f060086;
    public static int color_99000000 = 0x7f060087;
    public static int color_999999 = 0x7f060088;
    public static int color_9ea1a9 = 0x7f060089;
    public static int color_a4595ff = 0x7f06008a;
    public static int color_a4a4a4 = 0x7f06008b;
    public static int color_a5000000 = 0x7f06008c;
    public static int color_a5a5a5 = 0x7f06008d;
    /**
     * The five color_app_chip ids form a block from 0x7f06008e to 0x7f060092, sitting between
     * color_a5a5a5 and color_b1f5df in the same ascending run.
     */
    public static int color_app_chip_play_bg = 0x7f06008e;
    public static int color_app_chip_play_stroke = 0x7f06008f;
    public static int color_app_chip_stop_bg = 0x7f060090;
    public static int color_app_chip_stop_stroke = 0x7f060091;
    public static int color_app_chip_toggle_text = 0x7f060092;
    public static int color_b1f5df = 0x7f060093;
    public static int color_b2b2b2 = 0x7f060094;
    public static int color_b4b4b4 = 0x7f060095;
    public static int color_ba5353 = 0x7f060096;
    /**
     * color_bottom_bar_scroll_divider and the three color_btn_primary fields occupy 0x7f060097 to
     * 0x7f06009a; the base, disabled and pressed entries are three distinct ids.
     */
    public static int color_bottom_bar_scroll_divider = 0x7f060097;
    public static int color_btn_primary = 0x7f060098;
    public static int color_btn_primary_disabled = 0x7f060099;
    public static int color_btn_primary_pressed = 0x7f06009a;
    public static int color_c2c2c2 = 0x7f06009b;
    public static int color_c3c3c3 = 0x7f06009c;
    public static int color_cccccc = 0x7f06009d;
    public static int color_ceaa71 = 0x7f06009e;
    public static int color_ceb16b = 0x7f06009f;
    public static int color_cecece = 0x7f0600a0;
    public static int color_choose_bg = 0x7f0600a1;
    public static int color_course_record_mix_system = 0x7f0600a2;
    /**
     * The four color_cut ids run without gaps from 0x7f0600a3 to 0x7f0600a6.
     */
    public static int color_cut_handle_grabber = 0x7f0600a3;
    public static int color_cut_selection_fill = 0x7f0600a4;
    public static int color_cut_wave_bg = 0x7f0600a5;
    public static int color_cut_wave_dim = 0x7f0600a6;
    public static int color_d2d2d2 = 0x7f0600a7;
    public static int color_d3d3d3 = 0x7f0600a8;
    public static int color_d4d4d4 = 0x7f0600a9;
    public static int color_d5d5d5 = 0x7f0600aa;
    public static int color_e1bb6d = 0x7f0600ab;
    public static int color_e1e1e1 = 0x7f0600ac;
    public static int color_e5cbad = 0x7f0600ad;
    public static int color_e5e5e5 = 0x7f0600ae;
    public static int color_e6edf2 = 0x7f0600af;
    public static int color_e6f2ff = 0x7f0600b0;
    public static int color_e7e7e7 = 0x7f0600b1;
    public static int color_e8b55d = 0x7f0600b2;
    public static int color_e9b55c = 0x7f0600b3;
    public static int color_e9e9e9 = 0x7f0600b4;
    public static int color_ebb45d = 0x7f0600b5;
    public static int color_ec7f5c = 0x7f0600b6;
    public static int color_ededed = 0x7f0600b7;
    public static int color_edf0f2 = 0x7f0600b8;
    public static int color_ee8934 = 0x7f0600b9;
    public static int color_eeeeee = 0x7f0600ba;
    public static int color_eef9fe = 0x7f0600bb;
    public static int color_f0e68c = 0x7f0600bc;
    public static int color_f0f0f0 = 0x7f0600bd;
    public static int color_f1f3f8 = 0x7f0600be;
    public static int color_f2b11a = 0x7f0600bf;
    public static int color_f2f2f2 = 0x7f0600c0;
    public static int color_f2ffffff = 0x7f0600c1;
    public static int color_f3f3f3 = 0x7f0600c2;
    public static int color_f43531 = 0x7f0600c3;
    public static int color_f5f5f5 = 0x7f0600c4;
    public static int color_f7f7f7 = 0x7f0600c5;
    public static int color_f8e5dc = 0x7f0600c6;
    public static int color_f8e9cb = 0x7f0600c7;
    public static int color_f8f8f8 = 0x7f0600c8;
    public static int color_facbb2 = 0x7f0600c9;
    public static int color_fafafa = 0x7f0600ca;
    public static int color_fc0404 = 0x7f0600cb;
    public static int color_fc8427 = 0x7f0600cc;
    public static int color_fcfcfc = 0x7f0600cd;
    public static int color_fe3c3a = 0x7f0600ce;
    public static int color_fe4a00 = 0x7f0600cf;
    public static int color_ff3b2e = 0x7f0600d0;
    public static int color_ff4742 = 0x7f0600d1;
    public static int color_ff5c02 = 0x7f0600d2;
    public static int color_ff8c00 = 0x7f0600d3;
    public static int color_ffb21d = 0x7f0600d4;
    public static int color_ffebcd = 0x7f0600d5;
    public static int color_fff4f5 = 0x7f0600d6;
    public static int color_fff7f0 = 0x7f0600d7;
    public static int color_fffbf2 = 0x7f0600d8;
    public static int color_ffffff = 0x7f0600d9;
    /**
     * The trailing named colors, color_line through color_popup_bg, take 0x7f0600da to 0x7f0600de
     * and close the 175-field run.
     */
    public static int color_line = 0x7f0600da;
    public static int color_link_text = 0x7f0600db;
    public static int color_page_background = 0x7f0600dc;
    public static int color_page_divider = 0x7f0600dd;
    public static int color_popup_bg = 0x7f0600de;
    /**
     * A second run starts after a gap: the 26 export_fm ids go from 0x7f06011d to 0x7f060136
     * without holes.
     */
    public static int export_fm = 0x7f06011d;
    public static int export_fm_background = 0x7f06011e;
    public static int export_fm_bottom_bar_icon = 0x7f06011f;
    public static int export_fm_bottom_bar_label = 0x7f060120;
    public static int export_fm_breadcrumb_link = 0x7f060121;
    /**
     * export_fm_breadcrumb_sep and export_fm_breadcrumb_separator are separate fields with
     * separate ids, 0x7f060122 and 0x7f060123, so writing one name in place of the other selects a
     * different resource.
     */
    public static int export_fm_breadcrumb_sep = 0x7f060122;
    public static int export_fm_breadcrumb_separator = 0x7f060123;
    public static int export_fm_breadcrumb_text = 0x7f060124;
    public static int export_fm_card = 0x7f060125;
    public static int export_fm_cb_ring = 0x7f060126;
    public static int export_fm_edit_selected_count = 0x7f060127;
    public static int export_fm_header_bg = 0x7f060128;
    public static int export_fm_header_hint = 0x7f060129;
    public static int export_fm_icon_muted = 0x7f06012a;
    public static int export_fm_icon_tint = 0x7f06012b;
    public static int export_fm_item_selected_bg = 0x7f06012c;
    public static int export_fm_meta = 0x7f06012d;
    public static int export_fm_row_divider = 0x7f06012e;
    public static int export_fm_subtitle = 0x7f06012f;
    public static int export_fm_text_disabled = 0x7f060130;
    public static int export_fm_title = 0x7f060131;
    public static int export_fm_toolbar_action = 0x7f060132;
    public static int export_fm_toolbar_icon = 0x7f060133;
    public static int export_fm_toolbar_link = 0x7f060134;
    public static int export_fm_wechat_danger = 0x7f060135;
    public static int export_fm_wechat_green = 0x7f060136;
    /**
     * The eight selector ids form a third run, 0x7f0603e7 to 0x7f0603ee, far above the export_fm
     * block.
     */
    public static int selector_common_gray_btn_text = 0x7f0603e7;
    public static int selector_common_green_btn_text = 0x7f0603e8;
    public static int selector_export_fm_folder_plus_tint = 0x7f0603e9;
    public static int selector_export_fm_toolbar_link_text = 0x7f0603ea;
    public static int selector_export_fm_toolbar_primary_text = 0x7f0603eb;
    public static int selector_permission_tip_text_color = 0x7f0603ec;
    public static int selector_record_source_desc_text = 0x7f0603ed;
    public static int selector_record_source_title_text = 0x7f0603ee;
    /**
     * The last two ids, 0x7f0603f8 and 0x7f0603f9, follow another gap after the selector run.
     */
    public static int transparent = 0x7f0603f8;
    public static int transparent_40 = 0x7f0603f9;
}
