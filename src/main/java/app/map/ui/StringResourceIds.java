/*
 * Lists int ids in hex, grouped by name prefix, and every value is distinct across the class, so a
 * lookup by value finds exactly one name. Most are set where they are declared and so are
 * compile-time constants. Six navermap names are blank finals set in the static block. Those are
 * plain static fields read at run time: callers do not inline them, and they cannot serve as
 * switch case labels.
 */
package app.map.ui;

public final class StringResourceIds {
    /**
     * Consecutive values from 0x7f110000 to 0x7f11001a, one per name in declaration order, 27 in
     * all.
     */
    public static final int abc_action_bar_home_description                    = 0x7f110000;
    public static final int abc_action_bar_up_description                      = 0x7f110001;
    public static final int abc_action_menu_overflow_description               = 0x7f110002;
    public static final int abc_action_mode_done                               = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all                  = 0x7f110004;
    public static final int abc_activitychooserview_choose_application         = 0x7f110005;
    public static final int abc_capital_off                                    = 0x7f110006;
    public static final int abc_capital_on                                     = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label                        = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label                       = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label                     = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label                      = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label                   = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label                       = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label                      = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label                      = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label                        = 0x7f110010;
    public static final int abc_prepend_shortcut_label                         = 0x7f110011;
    public static final int abc_search_hint                                    = 0x7f110012;
    public static final int abc_searchview_description_clear                   = 0x7f110013;
    public static final int abc_searchview_description_query                   = 0x7f110014;
    public static final int abc_searchview_description_search                  = 0x7f110015;
    public static final int abc_searchview_description_submit                  = 0x7f110016;
    public static final int abc_searchview_description_voice                   = 0x7f110017;
    public static final int abc_shareactionprovider_share_with                 = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application     = 0x7f110019;
    public static final int abc_toolbar_collapse_description                   = 0x7f11001a;

    // naver map
    public static final int navermap_map;
    /**
     * The navermap names cover 0x7f110218 through 0x7f110227: sixteen values with no gaps or
     * repeats, though not in declaration order.
     */
    public static final int navermap_pathway                                   = 0x7f110221;
    public static final int navermap_naver_logo;
    public static final int navermap_legend                                    = 0x7f11021d;
    public static final int navermap_open_source_license                       = 0x7f110220;
    public static final int navermap_legal_notice                              = 0x7f11021c;
    public static final int navermap_version;
    public static final int navermap_info_title                                = 0x7f11021b;
    public static final int navermap_zoom_out                                  = 0x7f110227;
    public static final int navermap_zoom_in                                   = 0x7f110226;
    public static final int navermap_compass                                   = 0x7f110218;
    public static final int navermap_current_location                          = 0x7f11021a;
    public static final int navermap_copyright;

    /**
     * Both scale names are blank finals; the static block gives km the lower value of the pair.
     */
    public static final int navermap_scale_m;
    public static final int navermap_scale_km;
    /**
     * Initialized inline, unlike the two scale names above it.
     */
    public static final int navermap_zero                                      = 0x7f110225;

    /**
     * These two values lie outside the ranges of every other group.
     */
    public static final int search_menu_title                                  = 0x7f110349;
    public static final int status_bar_notification_info_overflow              = 0x7f11036b;

    /**
     * Values run without gaps from 0x7f1100bc to 0x7f1100ca across the fifteen names down to the
     * wear update text, then jump to 0x7f1100d0, 0x7f1100d7 and 0x7f1100d8.
     */
    public static final int common_google_play_services_enable_button              = 0x7f1100bc;
    public static final int common_google_play_services_enable_text                = 0x7f1100bd;
    public static final int common_google_play_services_enable_title               = 0x7f1100be;
    public static final int common_google_play_services_install_button             = 0x7f1100bf;
    public static final int common_google_play_services_install_text               = 0x7f1100c0;
    public static final int common_google_play_services_install_title              = 0x7f1100c1;
    public static final int common_google_play_services_notification_channel_name  = 0x7f1100c2;
    public static final int common_google_play_services_notification_ticker        = 0x7f1100c3;
    public static final int common_google_play_services_unknown_issue                       = 0x7f1100c4;
    public static final int common_google_play_services_unsupported_text                = 0x7f1100c5;
    public static final int common_google_play_services_update_button              = 0x7f1100c6;
    public static final int common_google_play_services_update_text                     = 0x7f1100c7;
    public static final int common_google_play_services_update_title                    = 0x7f1100c8;
    public static final int common_google_play_services_updating_text                   = 0x7f1100c9;
    public static final int common_google_play_services_wear_update_text              = 0x7f1100ca;
    public static final int common_open_on_phone                                                      = 0x7f1100d0;
    public static final int common_signin_button_text                                                      = 0x7f1100d7;
    public static final int common_signin_button_text_long                                                      = 0x7f1100d8;

    static {
        navermap_copyright = 0x7f110219;
        navermap_map = 0x7f11021e;
        navermap_naver_logo = 0x7f11021f;
        navermap_scale_km = 0x7f110222;
        navermap_scale_m = 0x7f110223;
        navermap_version = 0x7f110224;
    }
}
