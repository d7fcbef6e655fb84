/*
 * Holds integer ids for drawable resources as public static final int fields, one per resource
 * name, with no methods and no instance state. Callers read a field by name and pass its value
 * wherever such an id is expected. Most fields are compile-time constants, which javac copies into
 * each class that reads them. Twenty-four are blank finals set in the static initializer, so reads
 * of those go through the field at run time and trigger class initialization on first access. Read
 * in listing order, which is alphabetical by name, the values strictly ascend, so no two fields
 * share an id.
 */
package app.drawable;

/**
 * Declared final and holds only static members. Nothing here reads or changes state after class
 * initialization, so each field keeps one fixed value for the life of the program.
 */
public final class DrawableIds {

    /**
     * The run of abc_ ids that starts here is contiguous: each value is one more than the one
     * before, from 2131230865 up to 2131230943, seventy-nine ids in all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230865;
    public static final int abc_action_bar_item_background_material = 2131230866;
    public static final int abc_btn_borderless_material = 2131230867;
    public static final int abc_btn_check_material = 2131230868;
    public static final int abc_btn_check_material_anim = 2131230869;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230870;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230871;
    public static final int abc_btn_colored_material = 2131230872;
    public static final int abc_btn_default_mtrl_shape = 2131230873;
    public static final int abc_btn_radio_material = 2131230874;
    public static final int abc_btn_radio_material_anim = 2131230875;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230876;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230877;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230878;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230879;
    public static final int abc_cab_background_internal_bg = 2131230880;
    public static final int abc_cab_background_top_material = 2131230881;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230882;
    public static final int abc_control_background_material = 2131230883;
    public static final int abc_dialog_material_background = 2131230884;
    public static final int abc_edit_text_material = 2131230885;
    public static final int abc_ic_ab_back_material = 2131230886;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230887;
    public static final int abc_ic_clear_material = 2131230888;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230889;
    public static final int abc_ic_go_search_api_material = 2131230890;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230891;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230892;
    public static final int abc_ic_menu_overflow_material = 2131230893;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230894;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230895;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230896;
    public static final int abc_ic_search_api_material = 2131230897;
    public static final int abc_ic_voice_search_api_material = 2131230898;
    public static final int abc_item_background_holo_dark = 2131230899;
    public static final int abc_item_background_holo_light = 2131230900;
    public static final int abc_list_divider_material = 2131230901;
    public static final int abc_list_divider_mtrl_alpha = 2131230902;
    public static final int abc_list_focused_holo = 2131230903;
    public static final int abc_list_longpressed_holo = 2131230904;
    public static final int abc_list_pressed_holo_dark = 2131230905;
    public static final int abc_list_pressed_holo_light = 2131230906;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230907;
    public static final int abc_list_selector_background_transition_holo_light = 2131230908;
    public static final int abc_list_selector_disabled_holo_dark = 2131230909;
    public static final int abc_list_selector_disabled_holo_light = 2131230910;
    public static final int abc_list_selector_holo_dark = 2131230911;
    public static final int abc_list_selector_holo_light = 2131230912;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230913;
    public static final int abc_popup_background_mtrl_mult = 2131230914;
    public static final int abc_ratingbar_indicator_material = 2131230915;
    public static final int abc_ratingbar_material = 2131230916;
    public static final int abc_ratingbar_small_material = 2131230917;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230918;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230919;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230920;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230921;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230922;
    public static final int abc_seekbar_thumb_material = 2131230923;
    public static final int abc_seekbar_tick_mark_material = 2131230924;
    public static final int abc_seekbar_track_material = 2131230925;
    public static final int abc_spinner_mtrl_am_alpha = 2131230926;
    public static final int abc_spinner_textfield_background_material = 2131230927;
    public static final int abc_star_black_48dp = 2131230928;
    public static final int abc_star_half_black_48dp = 2131230929;
    public static final int abc_switch_thumb_material = 2131230930;
    public static final int abc_switch_track_mtrl_alpha = 2131230931;
    public static final int abc_tab_indicator_material = 2131230932;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230933;
    public static final int abc_text_cursor_material = 2131230934;
    public static final int abc_text_select_handle_left_mtrl = 2131230935;
    public static final int abc_text_select_handle_middle_mtrl = 2131230936;
    public static final int abc_text_select_handle_right_mtrl = 2131230937;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230938;
    public static final int abc_textfield_default_mtrl_alpha = 2131230939;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230940;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230941;
    public static final int abc_textfield_search_material = 2131230942;
    public static final int abc_vector_test = 2131230943;
    /**
     * The sequence first skips a value here: 2131230944 falls between abc_vector_test and this
     * field and belongs to no field in this class, so callers cannot assume that adjacent names
     * map to adjacent ids.
     */
    public static final int ajiantouheh = 2131230945;
    public static final int avd_hide_password = 2131230946;
    public static final int avd_show_password = 2131230947;
    /**
     * Two values, 2131230948 and 2131230949, are skipped before this field.
     */
    public static final int bar_arrows_left_black = 2131230950;
    public static final int bar_arrows_left_white = 2131230951;
    public static final int bg_ck_rl_filter = 2131230952;
    public static final int bg_common_dark_stroke_corner_3 = 2131230953;
    public static final int bg_common_white_corner_10 = 2131230954;
    public static final int bg_common_white_stroke_corner_3 = 2131230955;
    /**
     * The ids jump from 2131230955 to 2131230960 here, leaving four values unused in this class.
     */
    public static final int bg_text_switch_item = 2131230960;
    public static final int btn_checkbox_checked_mtrl = 2131230961;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230962;
    public static final int btn_checkbox_unchecked_mtrl = 2131230963;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230964;
    public static final int btn_radio_off_mtrl = 2131230965;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230966;
    public static final int btn_radio_on_mtrl = 2131230967;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230968;
    /**
     * 2131230969 is skipped between the radio animation id above and this one.
     */
    public static final int cameraview_focus_marker_fill = 2131230970;
    public static final int cameraview_focus_marker_outline = 2131230971;
    public static final int cb_agreement_read = 2131230972;
    /**
     * A jump from 2131230972 to 2131230991 occurs here; the design_ and dialog_ ids that follow
     * are contiguous again up to 2131230996.
     */
    public static final int design_fab_background = 2131230991;
    public static final int design_ic_visibility = 2131230992;
    public static final int design_ic_visibility_off = 2131230993;
    public static final int design_password_eye = 2131230994;
    public static final int design_snackbar_background = 2131230995;
    public static final int dialog_loading_bg = 2131230996;
    /**
     * After 2131230996 the next id in this class is 2131231021; from here through
     * ic_clock_black_24dp every value up to 2131231070 is held by some field, counting the blank
     * finals.
     */
    public static final int ic_baseline_more_horiz_white_32 = 2131231021;
    /**
     * First of the blank finals: no initializer here, and the value 2131231022 comes from the
     * static block. Because the field is not a constant variable, it cannot be used as a switch
     * case label or as an annotation element value, and other classes read it at run time instead
     * of inlining the number.
     */
    public static final int ic_ck_altimeter_help1;
    public static final int ic_ck_altimeter_help2;
    /**
     * Inline constants and blank finals interleave in this block, yet the ascending order still
     * holds; 2131231024 here follows 2131231023, which the static block gives to
     * ic_ck_altimeter_help2.
     */
    public static final int ic_ck_am_back = 2131231024;
    public static final int ic_ck_am_help = 2131231025;
    /**
     * Gets 2131231026 in the static block, which fills the slot between ic_ck_am_help at
     * 2131231025 and ic_ck_baxin at 2131231027.
     */
    public static final int ic_ck_baseline_filter_24;
    public static final int ic_ck_baxin = 2131231027;
    public static final int ic_ck_black_camera_kit = 2131231028;
    public static final int ic_ck_blue_camera_kit = 2131231029;
    public static final int ic_ck_brightness = 2131231030;
    public static final int ic_ck_brightness_thumb = 2131231031;
    /**
     * These three fields get 2131231032, 2131231033 and 2131231034 in the static block, between
     * ic_ck_brightness_thumb at 2131231031 and ic_ck_circle_record_flag at 2131231035.
     */
    public static final int ic_ck_bx_dibu;
    public static final int ic_ck_bx_dingbu;
    public static final int ic_ck_bx_ground;
    public static final int ic_ck_circle_record_flag = 2131231035;
    public static final int ic_ck_cirle_err = 2131231036;
    public static final int ic_ck_cirle_right = 2131231037;
    public static final int ic_ck_dark_circle_close = 2131231038;
    public static final int ic_ck_edit = 2131231039;
    public static final int ic_ck_filter = 2131231040;
    /**
     * Ten blank finals in a row, through ic_ck_idcard_p, take 2131231041 to 2131231050 in
     * declaration order, right after ic_ck_filter at 2131231040.
     */
    public static final int ic_ck_flash_auto;
    public static final int ic_ck_flash_close;
    public static final int ic_ck_flash_off;
    public static final int ic_ck_flash_on;
    public static final int ic_ck_flash_open;
    public static final int ic_ck_flash_torch;
    public static final int ic_ck_id_drive;
    public static final int ic_ck_id_yyzz;
    public static final int ic_ck_idcard_n;
    public static final int ic_ck_idcard_p;
    /**
     * Inline constants resume at 2131231051, one past the value the static block gives
     * ic_ck_idcard_p.
     */
    public static final int ic_ck_input_height_tip = 2131231051;
    public static final int ic_ck_jiao_shang = 2131231052;
    public static final int ic_ck_jiao_xia = 2131231053;
    public static final int ic_ck_measure_done = 2131231054;
    /**
     * This field and ic_ck_pic_mode get 2131231055 and 2131231056, between ic_ck_measure_done and
     * ic_ck_pre_step.
     */
    public static final int ic_ck_measure_done_s;
    public static final int ic_ck_pic_mode;
    public static final int ic_ck_pre_step = 2131231057;
    public static final int ic_ck_red_camera_kit = 2131231058;
    /**
     * The record pair gets 2131231059 and 2131231060 in the static block, between
     * ic_ck_red_camera_kit and ic_ck_switch_camera.
     */
    public static final int ic_ck_start_record;
    public static final int ic_ck_stop_record;
    public static final int ic_ck_switch_camera = 2131231061;
    public static final int ic_ck_take_button = 2131231062;
    /**
     * These three get 2131231063, 2131231064 and 2131231065, filling the slots after
     * ic_ck_take_button at 2131231062.
     */
    public static final int ic_ck_take_pic;
    public static final int ic_ck_tap_off;
    public static final int ic_ck_tap_on;
    public static final int ic_ck_transparent_blue = 2131231066;
    /**
     * Gets 2131231067, the only gap between ic_ck_transparent_blue and ic_ck_white_camera_kit.
     */
    public static final int ic_ck_video_mode;
    public static final int ic_ck_white_camera_kit = 2131231068;
    public static final int ic_ck_yellow_camera_kit = 2131231069;
    public static final int ic_clock_black_24dp = 2131231070;
    public static final int ic_com_agree_check_n = 2131231071;
    public static final int ic_com_agree_check_s = 2131231072;
    public static final int ic_common_baseline_arrow_black_back_24 = 2131231073;
    public static final int ic_common_baseline_arrow_black_back_ios_24 = 2131231074;
    /**
     * 2131231075 is skipped between the white-on-black ios back arrow above and this gray arrow.
     */
    public static final int ic_common_baseline_arrow_gray_back_24 = 2131231076;
    public static final int ic_common_baseline_arrow_gray_forward_ios_24 = 2131231077;
    public static final int ic_common_baseline_arrow_white_back_24 = 2131231078;
    public static final int ic_common_baseline_arrow_white_back_ios_24 = 2131231079;
    public static final int ic_common_baseline_arrow_white_forward_ios_24 = 2131231080;
    public static final int ic_common_baseline_close_24 = 2131231081;
    public static final int ic_common_baseline_gray_redo_32 = 2131231082;
    public static final int ic_common_baseline_gray_undo_32 = 2131231083;
    public static final int ic_common_baseline_keyboard_gray_arrow_down_24 = 2131231084;
    public static final int ic_common_baseline_keyboard_gray_arrow_up_24 = 2131231085;
    public static final int ic_common_baseline_more_vert_black_32 = 2131231086;
    public static final int ic_common_corner_spike = 2131231087;
    public static final int ic_common_gray_copy = 2131231088;
    public static final int ic_common_no_data = 2131231089;
    /**
     * The ids jump from 2131231089 to 2131231095 here.
     */
    public static final int ic_keyboard_black_24dp = 2131231095;
    /**
     * Another jump, from 2131231095 to 2131231112; the four mtrl chip ids that follow are
     * contiguous.
     */
    public static final int ic_mtrl_checked_circle = 2131231112;
    public static final int ic_mtrl_chip_checked_black = 2131231113;
    public static final int ic_mtrl_chip_checked_circle = 2131231114;
    public static final int ic_mtrl_chip_close_circle = 2131231115;
    /**
     * The jz_ ids starting here form one contiguous run of forty-six values, 2131231129 through
     * 2131231174.
     */
    public static final int jz_add_volume = 2131231129;
    public static final int jz_back_normal = 2131231130;
    public static final int jz_back_pressed = 2131231131;
    public static final int jz_back_tiny_normal = 2131231132;
    public static final int jz_back_tiny_pressed = 2131231133;
    public static final int jz_backward_icon = 2131231134;
    /**
     * The battery ids follow string order of the names, not numeric order of the suffix: level_10
     * gets 2131231135, level_100 gets 2131231136 and level_30 only then gets 2131231137.
     */
    public static final int jz_battery_level_10 = 2131231135;
    public static final int jz_battery_level_100 = 2131231136;
    public static final int jz_battery_level_30 = 2131231137;
    public static final int jz_battery_level_50 = 2131231138;
    public static final int jz_battery_level_70 = 2131231139;
    public static final int jz_battery_level_90 = 2131231140;
    public static final int jz_bottom_bg = 2131231141;
    public static final int jz_bottom_progress = 2131231142;
    public static final int jz_bottom_seek_poster = 2131231143;
    public static final int jz_bottom_seek_progress = 2131231144;
    public static final int jz_brightness_video = 2131231145;
    public static final int jz_clarity_popwindow_bg = 2131231146;
    public static final int jz_click_back_selector = 2131231147;
    public static final int jz_click_back_tiny_selector = 2131231148;
    public static final int jz_click_pause_selector = 2131231149;
    public static final int jz_click_play_selector = 2131231150;
    public static final int jz_click_replay_selector = 2131231151;
    public static final int jz_click_share_selector = 2131231152;
    public static final int jz_close_volume = 2131231153;
    public static final int jz_dialog_progress = 2131231154;
    public static final int jz_dialog_progress_bg = 2131231155;
    public static final int jz_enlarge = 2131231156;
    public static final int jz_forward_icon = 2131231157;
    public static final int jz_loading = 2131231158;
    public static final int jz_loading_bg = 2131231159;
    public static final int jz_pause_normal = 2131231160;
    public static final int jz_pause_pressed = 2131231161;
    public static final int jz_play_normal = 2131231162;
    public static final int jz_play_pressed = 2131231163;
    public static final int jz_restart_normal = 2131231164;
    public static final int jz_restart_pressed = 2131231165;
    public static final int jz_retry = 2131231166;
    public static final int jz_seek_poster_normal = 2131231167;
    public static final int jz_seek_poster_pressed = 2131231168;
    public static final int jz_share_normal = 2131231169;
    public static final int jz_share_pressed = 2131231170;
    public static final int jz_shrink = 2131231171;
    public static final int jz_title_bg = 2131231172;
    public static final int jz_volume_icon = 2131231173;
    public static final int jz_volume_progress_bg = 2131231174;
    /**
     * The widest gap in the class: from 2131231174 the next id here is 2131231380, so 205 values
     * in between belong to no field.
     */
    public static final int material_cursor_drawable = 2131231380;
    public static final int material_ic_calendar_black_24dp = 2131231381;
    public static final int material_ic_clear_black_24dp = 2131231382;
    public static final int material_ic_edit_black_24dp = 2131231383;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231384;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231385;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231386;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231387;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231388;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231389;
    /**
     * 2131231390 to 2131231394 are skipped; from here the ids run unbroken through
     * notify_panel_notification_icon_bg at 2131231417.
     */
    public static final int mtrl_dialog_background = 2131231395;
    public static final int mtrl_dropdown_arrow = 2131231396;
    public static final int mtrl_ic_arrow_drop_down = 2131231397;
    public static final int mtrl_ic_arrow_drop_up = 2131231398;
    public static final int mtrl_ic_cancel = 2131231399;
    public static final int mtrl_ic_error = 2131231400;
    public static final int mtrl_navigation_bar_item_background = 2131231401;
    public static final int mtrl_popupmenu_background = 2131231402;
    public static final int mtrl_popupmenu_background_dark = 2131231403;
    public static final int mtrl_tabs_default_indicator = 2131231404;
    public static final int navigation_empty_icon = 2131231405;
    public static final int notification_action_background = 2131231406;
    public static final int notification_bg = 2131231407;
    public static final int notification_bg_low = 2131231408;
    public static final int notification_bg_low_normal = 2131231409;
    public static final int notification_bg_low_pressed = 2131231410;
    public static final int notification_bg_normal = 2131231411;
    public static final int notification_bg_normal_pressed = 2131231412;
    public static final int notification_icon_background = 2131231413;
    public static final int notification_template_icon_bg = 2131231414;
    public static final int notification_template_icon_low_bg = 2131231415;
    public static final int notification_tile_bg = 2131231416;
    public static final int notify_panel_notification_icon_bg = 2131231417;
    /**
     * Jumps from 2131231417 to 2131231429.
     */
    public static final int rsb_default_thumb = 2131231429;
    /**
     * Jumps to 2131231444; the stk_ ids and test_custom_background then take 2131231444 to
     * 2131231452 with no gaps.
     */
    public static final int stk_agreement_no_agree_6 = 2131231444;
    public static final int stk_dlg_close = 2131231445;
    public static final int stk_xpopup_confirm_1 = 2131231446;
    public static final int stk_xpopup_confirm_2 = 2131231447;
    public static final int stk_xpopup_confirm_3 = 2131231448;
    public static final int stk_xpopup_header_1 = 2131231449;
    public static final int stk_xpopup_header_2 = 2131231450;
    public static final int stk_xpopup_header_3 = 2131231451;
    public static final int test_custom_background = 2131231452;
    /**
     * 2131231453 is skipped before this pair of tooltip ids.
     */
    public static final int tooltip_frame_dark = 2131231454;
    public static final int tooltip_frame_light = 2131231455;
    /**
     * Jumps from 2131231455 to 2131231476.
     */
    public static final int utils_toast_bg = 2131231476;
    /**
     * The largest id in the class, so all values lie between 2131230865 and 2131231479.
     */
    public static final int wood = 2131231479;

    // Assigned here rather than inline, so these ids are not compile-time constants.
    static {
        // The JVM runs this block once, while initializing the class, and that happens before any
        // other class's first read of these fields, so such a read sees the assigned id and not
        // the default 0.
        ic_ck_altimeter_help1 = 2131231022;
        ic_ck_altimeter_help2 = 2131231023;
        // A blank final must be definitely assigned exactly once in the static initializer, so
        // deleting one of these lines or adding a second assignment to the same field will not
        // compile.
        ic_ck_baseline_filter_24 = 2131231026;
        ic_ck_bx_dibu = 2131231032;
        ic_ck_bx_dingbu = 2131231033;
        ic_ck_bx_ground = 2131231034;
        // The assignments follow declaration order and ascending value, but that order has no
        // effect on the result, since none of them reads another field.
        ic_ck_flash_auto = 2131231041;
        ic_ck_flash_close = 2131231042;
        ic_ck_flash_off = 2131231043;
        ic_ck_flash_on = 2131231044;
        ic_ck_flash_open = 2131231045;
        ic_ck_flash_torch = 2131231046;
        ic_ck_id_drive = 2131231047;
        ic_ck_id_yyzz = 2131231048;
        ic_ck_idcard_n = 2131231049;
        ic_ck_idcard_p = 2131231050;
        // To make one of these fields a constant again, its number has to move to the declaration
        // and its line here has to go; keeping both also will not compile.
        ic_ck_measure_done_s = 2131231055;
        ic_ck_pic_mode = 2131231056;
        ic_ck_start_record = 2131231059;
        ic_ck_stop_record = 2131231060;
        ic_ck_take_pic = 2131231063;
        ic_ck_tap_off = 2131231064;
        ic_ck_tap_on = 2131231065;
        // Last write of the initializer; once it finishes, all twenty-four blank finals hold their
        // ids and class initialization is complete.
        ic_ck_video_mode = 2131231067;
    }
}
