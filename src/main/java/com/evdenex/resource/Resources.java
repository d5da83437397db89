/*
 * Keeps integer ids for two groups of resources, Mipmap and Drawable, as compile-time constants in
 * nested final classes. Every value is a literal, and nothing is computed at run time. The
 * Drawable range lies wholly below the Mipmap range. The tests compare several of these constants
 * with the id a view's drawable was created from, so each value has to equal the real id of the
 * resource with that name, or those assertions fail.
 */
package com.evdenex.resource;

/**
 * Resource class (resource container)
 */
public final class Resources {

    /** MIPMAP resource class */
    public static final class Mipmap {

        /**
         * Each id is one more than the previous entry, in name order. ic_airplane is 2131427328
         * and ic_wifi, the 25th entry, is 2131427328 + 24 = 2131427352.
         */
        public static final int ic_airplane = 2131427328;
        /**
         * Offset 1 from ic_airplane: 2131427328 + 1 = 2131427329. The entries below go on one step
         * at a time.
         */
        public static final int ic_assistivetouch = 2131427329;
        public static final int ic_bluetooth = 2131427330;
        public static final int ic_developer = 2131427331;
        /**
         * ic_disclaimer also exists in Drawable with a different value (2131165310), so it must
         * always be qualified by its class.
         */
        public static final int ic_disclaimer = 2131427332;
        /**
         * Offset 5: 2131427328 + 5 = 2131427333.
         */
        public static final int ic_flashlight = 2131427333;
        /**
         * Offset 6: 2131427328 + 6 = 2131427334.
         */
        public static final int ic_home = 2131427334;
        public static final int ic_icon = 2131427335;
        public static final int ic_launcher = 2131427336;
        public static final int ic_layout = 2131427337;
        public static final int ic_location = 2131427338;
        /**
         * Offset 11: 2131427328 + 11 = 2131427339. LayoutScreenTest expects this id on a tile once
         * the action Lock has been picked for it.
         */
        public static final int ic_lockscreen = 2131427339;
        /**
         * Offset 12, 2131427340. LayoutScreenTest expects this id on the ninth tile of page two, a
         * tile that holds no action.
         */
        public static final int ic_none = 2131427340;
        public static final int ic_play = 2131427341;
        /**
         * ic_play_next, at offset 14, comes before ic_previous, at offset 15, because in name
         * order "play_next" sorts ahead of "previous".
         */
        public static final int ic_play_next = 2131427342;
        public static final int ic_previous = 2131427343;
        public static final int ic_recent = 2131427344;
        public static final int ic_rotatescreen = 2131427345;
        public static final int ic_setting = 2131427346;
        public static final int ic_share = 2131427347;
        public static final int ic_sound = 2131427348;
        /**
         * ic_soundup is at offset 21 and ic_volumedown at offset 23. ic_uninstall takes offset 22
         * between them, as name order puts it.
         */
        public static final int ic_soundup = 2131427349;
        public static final int ic_uninstall = 2131427350;
        public static final int ic_volumedown = 2131427351;
        /**
         * LayoutScreenTest expects this id on the first tile of page one, the tile titled Wi-Fi.
         */
        public static final int ic_wifi = 2131427352;
    }

    /** DRAWABLE resource class */
    public static final class Drawable {
        /**
         * This block follows the same one-step run: 163 entries from 2131165190 up to 2131165352,
         * a span of 162. Its highest value stays below the lowest Mipmap value, 2131427328, so the
         * two classes never share an id.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
        /**
         * Offset 1 from abc_ab_share_pack_mtrl_alpha. Any entry's value is 2131165190 plus the
         * number of entries before it.
         */
        public static final int abc_action_bar_item_background_material = 2131165191;
        public static final int abc_btn_borderless_material = 2131165192;
        public static final int abc_btn_check_material = 2131165193;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
        public static final int abc_btn_colored_material = 2131165196;
        public static final int abc_btn_default_mtrl_shape = 2131165197;
        public static final int abc_btn_radio_material = 2131165198;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
        public static final int abc_cab_background_internal_bg = 2131165203;
        public static final int abc_cab_background_top_material = 2131165204;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
        public static final int abc_control_background_material = 2131165206;
        public static final int abc_dialog_material_background = 2131165207;
        public static final int abc_edit_text_material = 2131165208;
        public static final int abc_ic_ab_back_material = 2131165209;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
        public static final int abc_ic_clear_material = 2131165211;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
        public static final int abc_ic_go_search_api_material = 2131165213;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
        public static final int abc_ic_menu_overflow_material = 2131165216;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
        public static final int abc_ic_search_api_material = 2131165220;
        public static final int abc_ic_star_black_16dp = 2131165221;
        public static final int abc_ic_star_black_36dp = 2131165222;
        public static final int abc_ic_star_black_48dp = 2131165223;
        public static final int abc_ic_star_half_black_16dp = 2131165224;
        public static final int abc_ic_star_half_black_36dp = 2131165225;
        public static final int abc_ic_star_half_black_48dp = 2131165226;
        public static final int abc_ic_voice_search_api_material = 2131165227;
        public static final int abc_item_background_holo_dark = 2131165228;
        public static final int abc_item_background_holo_light = 2131165229;
        public static final int abc_list_divider_mtrl_alpha = 2131165230;
        public static final int abc_list_focused_holo = 2131165231;
        public static final int abc_list_longpressed_holo = 2131165232;
        public static final int abc_list_pressed_holo_dark = 2131165233;
        public static final int abc_list_pressed_holo_light = 2131165234;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165235;
        public static final int abc_list_selector_background_transition_holo_light = 2131165236;
        public static final int abc_list_selector_disabled_holo_dark = 2131165237;
        public static final int abc_list_selector_disabled_holo_light = 2131165238;
        public static final int abc_list_selector_holo_dark = 2131165239;
        public static final int abc_list_selector_holo_light = 2131165240;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;
        public static final int abc_popup_background_mtrl_mult = 2131165242;
        public static final int abc_ratingbar_indicator_material = 2131165243;
        public static final int abc_ratingbar_material = 2131165244;
        public static final int abc_ratingbar_small_material = 2131165245;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165250;
        public static final int abc_seekbar_thumb_material = 2131165251;
        public static final int abc_seekbar_tick_mark_material = 2131165252;
        public static final int abc_seekbar_track_material = 2131165253;
        public static final int abc_spinner_mtrl_am_alpha = 2131165254;
        public static final int abc_spinner_textfield_background_material = 2131165255;
        public static final int abc_switch_thumb_material = 2131165256;
        public static final int abc_switch_track_mtrl_alpha = 2131165257;
        public static final int abc_tab_indicator_material = 2131165258;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165259;
        public static final int abc_text_cursor_material = 2131165260;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165261;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165262;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165263;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165264;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165265;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165266;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165267;
        public static final int abc_textfield_default_mtrl_alpha = 2131165268;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165269;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165270;
        public static final int abc_textfield_search_material = 2131165271;
        /**
         * Last of the abc_ run, which holds 83 entries at offsets 0 to 82, so the run ends at
         * 2131165190 + 82 = 2131165272.
         */
        public static final int abc_vector_test = 2131165272;
        /**
         * Offset 83: 2131165190 + 83 = 2131165273. IconPickerTest expects this id on the restarted
         * widget's collapsed icon after art1 has been picked.
         */
        public static final int art1 = 2131165273;
        public static final int art2 = 2131165274;
        public static final int art3 = 2131165275;
        /**
         * art1 to art4 fill offsets 83 to 86, which are 2131165273 to 2131165276.
         */
        public static final int art4 = 2131165276;
        public static final int avd_hide_password = 2131165277;
        public static final int avd_show_password = 2131165278;
        public static final int banner_dash = 2131165279;
        public static final int button_click = 2131165280;
        public static final int common_full_open_on_phone = 2131165281;
        /**
         * The common_google_signin_ entries run from here, 2131165282, to 2131165299: 18 entries
         * at offsets 92 to 109.
         */
        public static final int common_google_signin_btn_icon_dark = 2131165282;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165283;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165284;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165285;
        public static final int common_google_signin_btn_icon_disabled = 2131165286;
        public static final int common_google_signin_btn_icon_light = 2131165287;
        public static final int common_google_signin_btn_icon_light_focused = 2131165288;
        public static final int common_google_signin_btn_icon_light_normal = 2131165289;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165290;
        public static final int common_google_signin_btn_text_dark = 2131165291;
        public static final int common_google_signin_btn_text_dark_focused = 2131165292;
        public static final int common_google_signin_btn_text_dark_normal = 2131165293;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165294;
        public static final int common_google_signin_btn_text_disabled = 2131165295;
        public static final int common_google_signin_btn_text_light = 2131165296;
        public static final int common_google_signin_btn_text_light_focused = 2131165297;
        public static final int common_google_signin_btn_text_light_normal = 2131165298;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165299;
        /**
         * The six design_ entries take offsets 110 to 115, which are 2131165300 to 2131165305.
         */
        public static final int design_bottom_navigation_item_background = 2131165300;
        public static final int design_fab_background = 2131165301;
        public static final int design_ic_visibility = 2131165302;
        public static final int design_ic_visibility_off = 2131165303;
        public static final int design_password_eye = 2131165304;
        public static final int design_snackbar_background = 2131165305;
        public static final int googleg_disabled_color_18 = 2131165306;
        public static final int googleg_standard_color_18 = 2131165307;
        /**
         * Offset 118: 2131165190 + 118 = 2131165308.
         */
        public static final int ic_android_circle = 2131165308;
        public static final int ic_close = 2131165309;
        /**
         * This is the Drawable ic_disclaimer. The Mipmap entry of the same name is 2131427332.
         */
        public static final int ic_disclaimer = 2131165310;
        public static final int ic_open = 2131165311;
        /**
         * ic_touch1 to ic_touch8 run from 2131165312 to 2131165319, at offsets 122 to 129.
         */
        public static final int ic_touch1 = 2131165312;
        public static final int ic_touch2 = 2131165313;
        public static final int ic_touch3 = 2131165314;
        public static final int ic_touch4 = 2131165315;
        public static final int ic_touch5 = 2131165316;
        /**
         * Offset 127: 2131165190 + 127 = 2131165317. FloatingWidgetTest expects this id on the
         * collapsed icon of a newly created widget, before any icon has been picked.
         */
        public static final int ic_touch6 = 2131165317;
        public static final int ic_touch7 = 2131165318;
        public static final int ic_touch8 = 2131165319;
        /**
         * Offset 130: 2131165190 + 130 = 2131165320.
         */
        public static final int logo_aswdc = 2131165320;
        public static final int logo_diet = 2131165321;
        /**
         * love1 to love4 take 2131165322 to 2131165325, at offsets 132 to 135.
         */
        public static final int love1 = 2131165322;
        public static final int love2 = 2131165323;
        public static final int love3 = 2131165324;
        public static final int love4 = 2131165325;
        public static final int music_player = 2131165326;
        /**
         * nature1 to nature4 take 2131165327 to 2131165330, at offsets 137 to 140.
         */
        public static final int nature1 = 2131165327;
        public static final int nature2 = 2131165328;
        public static final int nature3 = 2131165329;
        public static final int nature4 = 2131165330;
        public static final int navigation_empty_icon = 2131165331;
        /**
         * The eleven notification_ entries run from 2131165332 here to 2131165342 at
         * notification_tile_bg, at offsets 142 to 152.
         */
        public static final int notification_action_background = 2131165332;
        public static final int notification_bg = 2131165333;
        public static final int notification_bg_low = 2131165334;
        public static final int notification_bg_low_normal = 2131165335;
        public static final int notification_bg_low_pressed = 2131165336;
        public static final int notification_bg_normal = 2131165337;
        public static final int notification_bg_normal_pressed = 2131165338;
        public static final int notification_icon_background = 2131165339;
        public static final int notification_template_icon_bg = 2131165340;
        public static final int notification_template_icon_low_bg = 2131165341;
        public static final int notification_tile_bg = 2131165342;
        public static final int notify_panel_notification_icon_bg = 2131165343;
        public static final int ripple = 2131165344;
        public static final int shape = 2131165345;
        /**
         * smile1 to smile4 take 2131165346 to 2131165349, at offsets 156 to 159.
         */
        public static final int smile1 = 2131165346;
        public static final int smile2 = 2131165347;
        public static final int smile3 = 2131165348;
        public static final int smile4 = 2131165349;
        /**
         * Offset 160: 2131165190 + 160 = 2131165350.
         */
        public static final int splash = 2131165350;
        public static final int tooltip_frame_dark = 2131165351;
        /**
         * Last entry, at offset 162. The gap up to ic_airplane, the lowest Mipmap value, is
         * 2131427328 − 2131165352 = 261976.
         */
        public static final int tooltip_frame_light = 2131165352;
    }
}
