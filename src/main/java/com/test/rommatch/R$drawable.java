/*
 * Holds a flat table of named int constants with no logic of its own, each field a fixed number
 * that callers read by name and pass along. Nothing is computed at run time and the class is never
 * instantiated. Fields are listed in name order, and their values rise strictly from top to
 * bottom, so every name maps to a distinct number. The sequence has gaps, so no value can be
 * derived from its neighbour. Because each field is a compile-time constant, compiling code that
 * reads one copies the number into that code.
 */
package com.test.rommatch;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. Every member is a static field read through the class name, for
 * example R$drawable.main_bg.
 */
public final class R$drawable {
    /**
     * Lowest value in the table, 2131165190. Each field is a static final int set from a literal,
     * which makes it a constant variable. A class that reads it gets 2131165190 copied in when
     * compiled, so changing the number here only takes effect in callers that are recompiled.
     * Reading such a constant also does not trigger initialization of this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The numbering skips here: the line above holds 2131165193 and this one 2131165195, a step of
     * two. Adding one to a known value does not reliably give the next name's value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    /**
     * Same kind of skip as above: 2131165199 is followed by 2131165201. Look each value up by name
     * instead of counting from a neighbour.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * Digits inside a name have no tie to its value. This field and the next differ by 11 in their
     * name suffixes (00001 versus 00012), but their values 2131165203 and 2131165204 differ by
     * only one.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * A wider jump starts here. The field above ends the first run at 2131165275, and this one
     * resumes at 2131165284, nine higher.
     */
    public static final int avd_hide_password = 2131165284;
    public static final int avd_show_password = 2131165285;
    /**
     * The values jump again, from 2131165285 to 2131165326, a step of 41. Later groups keep rising
     * but with uneven spacing.
     */
    public static final int bg_dialog_floating_window_permission_tips = 2131165326;
    public static final int bg_dialog_permissiontps = 2131165329;
    public static final int bg_dialog_permissiontps_88000000 = 2131165330;
    public static final int bg_dialog_permissiontps_repair = 2131165331;
    public static final int bg_fragment_permission_list_repair = 2131165342;
    public static final int bg_fragment_permission_list_repair6 = 2131165343;
    public static final int bg_toast = 2131165374;
    public static final int bg_vivo_toast = 2131165382;
    public static final int brvah_sample_footer_loading = 2131165387;
    public static final int brvah_sample_footer_loading_progress = 2131165388;
    public static final int color_app_bg = 2131165438;
    public static final int complete = 2131165442;
    public static final int design_bottom_navigation_item_background = 2131165446;
    public static final int design_fab_background = 2131165447;
    public static final int design_ic_visibility = 2131165448;
    public static final int design_ic_visibility_off = 2131165449;
    public static final int design_password_eye = 2131165450;
    public static final int design_snackbar_background = 2131165451;
    /**
     * The largest forward step in the first half of the table. design_snackbar_background is
     * 2131165451 and this value is 2131165795, 344 higher.
     */
    public static final int guide_toast_bg = 2131165795;
    public static final int ic_mtrl_chip_checked_black = 2131165826;
    public static final int ic_mtrl_chip_checked_circle = 2131165827;
    public static final int ic_mtrl_chip_close_circle = 2131165828;
    /**
     * Another large step: ic_mtrl_chip_close_circle is 2131165828 and this value is 2131166151,
     * 323 higher. Name order and value order still agree across the jump.
     */
    public static final int main_bg = 2131166151;
    public static final int mi_style_btn_bg = 2131166159;
    public static final int mtrl_tabs_default_indicator = 2131166217;
    public static final int nav_close_bg = 2131166218;
    public static final int nav_close_black = 2131166219;
    public static final int nav_close_white = 2131166220;
    public static final int navigation_empty_icon = 2131166221;
    /**
     * The entries from here to notify_panel_notification_icon_bg are not contiguous. For example
     * notification_bg is 2131166227 and notification_bg_low is 2131166235, a step of eight.
     */
    public static final int notification_action_background = 2131166226;
    public static final int notification_bg = 2131166227;
    public static final int notification_bg_low = 2131166235;
    public static final int notification_bg_low_normal = 2131166236;
    public static final int notification_bg_low_pressed = 2131166237;
    public static final int notification_bg_normal = 2131166240;
    public static final int notification_bg_normal_pressed = 2131166241;
    public static final int notification_icon_background = 2131166246;
    public static final int notification_template_icon_bg = 2131166247;
    public static final int notification_template_icon_low_bg = 2131166248;
    public static final int notification_tile_bg = 2131166249;
    public static final int notify_panel_notification_icon_bg = 2131166250;
    /**
     * This group, from 2131166271 through 2131166324 on qmui_tips_point, is one unbroken run of 54
     * values, one per line. Because all values in the table are distinct constants, any subset of
     * them can serve as case labels in a single switch without a duplicate-label compile error.
     */
    public static final int qmui_dialog_bg = 2131166271;
    public static final int qmui_divider = 2131166272;
    public static final int qmui_divider_bottom_bitmap = 2131166273;
    public static final int qmui_divider_top_bitmap = 2131166274;
    public static final int qmui_edittext_bg_border_bottom = 2131166275;
    public static final int qmui_icon_checkbox_checked = 2131166276;
    public static final int qmui_icon_checkbox_normal = 2131166277;
    public static final int qmui_icon_checkmark = 2131166278;
    public static final int qmui_icon_chevron = 2131166279;
    public static final int qmui_icon_notify_done = 2131166280;
    public static final int qmui_icon_notify_error = 2131166281;
    public static final int qmui_icon_notify_info = 2131166282;
    public static final int qmui_icon_scroll_bar = 2131166283;
    public static final int qmui_icon_switch_checked = 2131166284;
    public static final int qmui_icon_switch_normal = 2131166285;
    public static final int qmui_icon_tip_new = 2131166286;
    public static final int qmui_icon_topbar_back = 2131166287;
    public static final int qmui_list_item_bg_with_border_bottom = 2131166288;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 2131166289;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 2131166290;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131166291;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131166292;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 2131166293;
    public static final int qmui_list_item_bg_with_border_top = 2131166294;
    public static final int qmui_list_item_bg_with_border_top_inset = 2131166295;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 2131166296;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131166297;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 2131166298;
    public static final int qmui_list_item_bg_with_border_top_pressed = 2131166299;
    public static final int qmui_list_item_bg_with_double_border = 2131166300;
    public static final int qmui_list_item_bg_with_double_border_pressed = 2131166301;
    public static final int qmui_popup_arrow_down = 2131166302;
    public static final int qmui_popup_arrow_up = 2131166303;
    public static final int qmui_popup_bg = 2131166304;
    public static final int qmui_s_checkbox = 2131166305;
    public static final int qmui_s_dialog_check_mark = 2131166306;
    public static final int qmui_s_icon_switch = 2131166307;
    public static final int qmui_s_list_item_bg_with_border_bottom = 2131166308;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 2131166309;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131166310;
    public static final int qmui_s_list_item_bg_with_border_double = 2131166311;
    public static final int qmui_s_list_item_bg_with_border_none = 2131166312;
    public static final int qmui_s_list_item_bg_with_border_top = 2131166313;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 2131166314;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 2131166315;
    public static final int qmui_s_switch_thumb = 2131166316;
    public static final int qmui_s_switch_track = 2131166317;
    public static final int qmui_sign_count_view_bg = 2131166318;
    public static final int qmui_switch_thumb = 2131166319;
    public static final int qmui_switch_thumb_checked = 2131166320;
    public static final int qmui_switch_track = 2131166321;
    public static final int qmui_switch_track_checked = 2131166322;
    public static final int qmui_tip_dialog_bg = 2131166323;
    public static final int qmui_tips_point = 2131166324;
    /**
     * Another unbroken run, 2131166329 through 2131166343, fifteen fields. Each name with a _done
     * suffix sits one above its base name, for example repair_call at 2131166329 and
     * repair_call_done at 2131166330, only because the suffixed name sorts right after it.
     */
    public static final int repair_call = 2131166329;
    public static final int repair_call_done = 2131166330;
    public static final int repair_caution = 2131166331;
    public static final int repair_exchange = 2131166332;
    public static final int repair_exchange_done = 2131166333;
    public static final int repair_keep = 2131166334;
    public static final int repair_keep_done = 2131166335;
    public static final int repair_loading = 2131166336;
    public static final int repair_locking = 2131166337;
    public static final int repair_locking_done = 2131166338;
    public static final int repair_notice = 2131166339;
    public static final int repair_notice_done = 2131166340;
    public static final int repair_ring = 2131166341;
    public static final int repair_ring_done = 2131166342;
    public static final int repair_start_btn_bg = 2131166343;
    /**
     * The run above ends at 2131166343 and this value is 2131166421, 78 higher. The last few
     * fields follow in name order.
     */
    public static final int tips_item_circle_bg = 2131166421;
    public static final int toast_bg = 2131166422;
    public static final int tooltip_frame_dark = 2131166423;
    public static final int tooltip_frame_light = 2131166424;
    /**
     * Highest value in the table, 2131166450, 26 above tooltip_frame_light at 2131166424. The
     * table's 201 fields spread from 2131165190 to here, a span of 1261 numbers, so most numbers
     * in that range belong to no field here. Every value is below Integer.MAX_VALUE (2147483647),
     * so each fits in an int as written.
     */
    public static final int vivo_guide_count_down_bg = 2131166450;

    /**
     * Declaring this private constructor stops the compiler from adding a public default one, so
     * the class cannot be instantiated from outside. Its empty body is never called from the shown
     * code, since every field is static and needs no instance.
     */
    private R$drawable() {
    }
}
