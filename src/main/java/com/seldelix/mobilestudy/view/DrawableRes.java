/*
 * Maps drawable names to the integer resource ids that Android view calls such as
 * setBackgroundResource accept, as MenuSelectListener does with the menu row backgrounds. Each
 * member is a public static final int set from a literal, so its value is a compile-time constant
 * copied into every class that uses it. Changing a value without recompiling those classes leaves
 * them holding the old id. Declaration order carries no meaning: several entries sit away from
 * their numeric neighbours, so any new value must be checked against the whole list for
 * uniqueness.
 */
package com.seldelix.mobilestudy.view;

/** Drawable resource ids. */
public final class DrawableRes 
{
	/**
	 * Constant values also let these ids serve as switch case labels, where two names sharing one
	 * value would be rejected as duplicate labels.
	 */
	public static final int achartengine = 0x7f020000;
    public static final int analytics = 0x7f020001;
    public static final int back_btn = 0x7f020003;
    public static final int bar_chart = 0x7f020004;
    public static final int bar_chart_button = 0x7f020005;
    public static final int bar_chart_pressed = 0x7f020006;
    public static final int biology_bg = 0x7f020007;
    public static final int biology_icon = 0x7f020008;
    public static final int board = 0x7f020009;
    public static final int brown_gradient = 0x7f02000a;
    public static final int btn_close_selected = 0x7f02000b;
    public static final int button_bar = 0x7f02000c;
    public static final int button_bar_old = 0x7f02000d;
    public static final int chemistry_bg = 0x7f02000e;
    public static final int chemistry_icon = 0x7f02000f;
    public static final int close = 0x7f020010;
    public static final int dialog = 0x7f020011;
    public static final int eraser = 0x7f020012;
    public static final int facebook_button = 0x7f020013;
    public static final int facebook_icon = 0x7f020014;
    public static final int facebook_icon_default = 0x7f020015;
    public static final int facebook_icon_pressed = 0x7f020016;
    public static final int facebook_icon_selected = 0x7f020017;
    public static final int facebooklogo = 0x7f020018;
    public static final int gray_round_button = 0x7f020019;
    public static final int green_round_button = 0x7f02001a;
    public static final int ic_btn_analytics = 0x7f02001b;
    public static final int ic_icon_direction = 0x7f02001d;
    public static final int ic_icon_grid = 0x7f02001e;
    public static final int ic_icon_list = 0x7f02001f;
    public static final int ic_icon_menu = 0x7f020020;
    public static final int ic_launcher = 0x7f020021;
    public static final int ic_lock_lock = 0x7f020022;
    public static final int ic_menu_aboutus = 0x7f020023;
    public static final int ic_menu_agenda = 0x7f020024;
    public static final int ic_menu_buy = 0x7f020025;
    public static final int ic_menu_calculator = 0x7f020026;
    public static final int ic_menu_close_clear_cancel = 0x7f020027;
    public static final int ic_menu_exit = 0x7f020028;
    public static final int ic_menu_facebook = 0x7f020029;
    public static final int ic_menu_help = 0x7f02002a;
    public static final int ic_menu_info_details = 0x7f02002b;
    public static final int ic_menu_mark = 0x7f02002c;
    public static final int ic_menu_restart = 0x7f02002d;
    public static final int ic_menu_review = 0x7f02002e;
    public static final int ic_menu_rotate = 0x7f02002f;
    public static final int ic_menu_score = 0x7f020030;
    public static final int ic_menu_settings = 0x7f020031;
    public static final int ic_menu_share = 0x7f020032;
    public static final int icon = 0x7f020033;
    public static final int icon_arrow = 0x7f020034;
    public static final int image800x600 = 0x7f020035;
    public static final int left_arrow = 0x7f020036;
    public static final int line_chart = 0x7f020037;
    public static final int line_chart_button = 0x7f020038;
    public static final int line_chart_pressed = 0x7f020039;
    public static final int list_grid_selector = 0x7f02003a;
    public static final int logo_icon = 0x7f02003b;
    public static final int main_logo = 0x7f02003c;

    public static final int maths_bg = 0x7f02003d;
    public static final int maths_icon = 0x7f02003e;
    public static final int mobile_study_logo = 0x7f02003f;
    public static final int mobilestudy_icon = 0x7f020040;
    public static final int ms_ads_bg = 0x7f020041;
    public static final int ms_ans_a_icons = 0x7f020042;
    public static final int ms_ans_audio_icons = 0x7f020043;
    public static final int ms_ans_b_icons = 0x7f020044;
    public static final int ms_ans_bg = 0x7f020045;
    public static final int ms_ans_bg_silv = 0x7f020046;
    public static final int ms_ans_c_icons = 0x7f020047;
    public static final int ms_ans_corr_bg = 0x7f020048;
    public static final int ms_ans_d_icons = 0x7f020049;
    public static final int ms_ans_err_bg = 0x7f02004a;
    public static final int ms_ans_prac_icons = 0x7f02004b;

    /**
     * ms_ans_sel_bg holds 0x7f02004d, one above ms_ans_prac_icons; the value between them,
     * 0x7f02004c, belongs to ms_ans_right_icons, declared further down.
     */
    public static final int ms_ans_sel_bg = 0x7f02004d;
    public static final int ms_ans_start_icons = 0x7f02004e;
    public static final int ms_ans_test_icons = 0x7f02004f;
    public static final int ms_ans_video_icons = 0x7f020050;
    public static final int ms_ans_view_icons = 0x7f020051;

    /**
     * Declared out of numeric order: its 0x7f02004c falls between ms_ans_prac_icons and
     * ms_ans_sel_bg above, so a new id must be compared with every entry, not just adjacent lines.
     */
    public static final int ms_ans_right_icons = 0x7f02004c;
    public static final int ms_bg = 0x7f020052;
    public static final int ms_bg_silver = 0x7f020053;
    public static final int ms_facebook_icon = 0x7f020055;

    /**
     * MenuSelectListener applies this to every visible menu row except the clicked one, which
     * clears any earlier highlight.
     */
    public static final int ms_menu_bg = 0x7f020056;
    /**
     * Applied by MenuSelectListener to the clicked row at the same time its position is stored as
     * the selected menu row.
     */
    public static final int ms_menu_bg_sel = 0x7f020057;
    public static final int ms_prom_bar_bg = 0x7f020059;
    public static final int ms_statusbar_bg = 0x7f02005a;
    public static final int my_button_ans = 0x7f02005b;
    public static final int my_button_gray = 0x7f02005c;

    public static final int my_button_green = 0x7f02005d;
    public static final int my_button_orange = 0x7f02005e;
    public static final int my_button_red = 0x7f02005f;
    public static final int orange = 0x7f020060;

    public static final int orange_round_button = 0x7f020061;
    public static final int pause_36 = 0x7f020062;
    public static final int pencil = 0x7f020063;
    public static final int physics_bg = 0x7f020064;
    public static final int physics_icon = 0x7f020065;
    public static final int play_36 = 0x7f020066;
    public static final int poweredby_seldelix_logo = 0x7f020067;

    public static final int red_round_button = 0x7f020068;
    public static final int right_arrow = 0x7f020069;

    public static final int solution = 0x7f02006a;
    public static final int seldelix_logo = 0x7f02006b;
    public static final int splash_bg = 0x7f02006c;
    /**
     * statusbar_bg is 0x7f02006e, while 0x7f02006d belongs to status_bar_icon near the end of the
     * class, so these two similarly named entries hold adjacent but different ids.
     */
    public static final int statusbar_bg = 0x7f02006e;
    public static final int statusbar_buy = 0x7f02006f;
    public static final int statusbar_splitter = 0x7f020070;
    public static final int stop_36 = 0x7f020071;
    public static final int subjects = 0x7f020072;
    public static final int tabular = 0x7f020073;
    public static final int tabular_button = 0x7f020074;
    public static final int tabular_pressed = 0x7f020075;

    public static final int video = 0x7f020076;

    /**
     * From here on the entries fill places among the earlier values instead of continuing them;
     * for example, audio's 0x7f020002 sits between analytics 0x7f020001 and back_btn 0x7f020003.
     */
    public static final int audio = 0x7f020002;
    public static final int ic_btn_clear = 0x7f02001c;
	public static final int status_bar_icon = 0x7f02006d;
	/**
	 * ms_cancel_icon's 0x7f020054 lies between ms_bg_silver 0x7f020053 and ms_facebook_icon
	 * 0x7f020055.
	 */
	public static final int ms_cancel_icon = 0x7f020054;
	public static final int ms_ok_icon = 0x7f020058;
}
