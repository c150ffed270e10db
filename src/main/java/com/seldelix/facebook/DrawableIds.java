package com.seldelix.facebook;

/**
 * Holds integer constants that name drawable images for lookup by id, with no methods and nothing
 * to instantiate. Values start at 2130837504 and rise by exactly one per constant, in file order,
 * up to 2130837622, so each of the 119 constants is distinct.
 */
public final class DrawableIds {
	/**
	 * Being static final ints set to literals, these are compile-time constants: Java copies the
	 * number into each class that reads it, so changing a value here reaches other classes only
	 * once they are recompiled; they can also serve as switch case labels.
	 */
	public static final int achartengine=2130837504;
	public static final int analytics=2130837505;
	public static final int audio=2130837506;
	public static final int back_btn=2130837507;
	public static final int bar_chart=2130837508;
	/**
	 * bar_chart, bar_chart_button and bar_chart_pressed are three separate ids with nothing here
	 * linking them, so code that switches between them must pick each one by name; the same holds
	 * for the line_chart and tabular groups.
	 */
	public static final int bar_chart_button=2130837509;
	public static final int bar_chart_pressed=2130837510;
	public static final int biology_bg=2130837511;
	public static final int biology_icon=2130837512;
	public static final int board=2130837513;
	public static final int brown_gradient=2130837514;
	public static final int btn_close_selected=2130837515;
	public static final int button_bar=2130837516;
	public static final int button_bar_old=2130837517;
	public static final int chemistry_bg=2130837518;
	public static final int chemistry_icon=2130837519;
	public static final int close=2130837520;
	public static final int dialog=2130837521;
	public static final int eraser=2130837522;
	public static final int facebook_button=2130837523;
	public static final int facebook_icon=2130837524;
	public static final int facebook_icon_default=2130837525;
	public static final int facebook_icon_pressed=2130837526;
	public static final int facebook_icon_selected=2130837527;
	public static final int facebooklogo=2130837528;
	public static final int gray_round_button=2130837529;
	public static final int green_round_button=2130837530;
	public static final int ic_btn_analytics=2130837531;
	public static final int ic_btn_clear=2130837532;
	public static final int ic_icon_direction=2130837533;
	public static final int ic_icon_grid=2130837534;
	public static final int ic_icon_list=2130837535;
	public static final int ic_icon_menu=2130837536;
	public static final int ic_launcher=2130837537;
	public static final int ic_lock_lock=2130837538;
	public static final int ic_menu_aboutus=2130837539;
	public static final int ic_menu_agenda=2130837540;
	public static final int ic_menu_buy=2130837541;
	public static final int ic_menu_calculator=2130837542;
	public static final int ic_menu_close_clear_cancel=2130837543;
	public static final int ic_menu_exit=2130837544;
	public static final int ic_menu_facebook=2130837545;
	public static final int ic_menu_help=2130837546;
	public static final int ic_menu_info_details=2130837547;
	public static final int ic_menu_mark=2130837548;
	public static final int ic_menu_restart=2130837549;
	public static final int ic_menu_review=2130837550;
	public static final int ic_menu_rotate=2130837551;
	public static final int ic_menu_score=2130837552;
	public static final int ic_menu_settings=2130837553;
	public static final int ic_menu_share=2130837554;
	public static final int icon=2130837555;
	public static final int icon_arrow=2130837556;
	public static final int image800x600=2130837557;
	public static final int left_arrow=2130837558;
	public static final int line_chart=2130837559;
	public static final int line_chart_button=2130837560;
	public static final int line_chart_pressed=2130837561;
	public static final int list_grid_selector=2130837562;
	public static final int logo_icon=2130837563;
	public static final int main_logo=2130837564;
	public static final int maths_bg=2130837565;
	public static final int maths_icon=2130837566;
	public static final int mobile_study_logo=2130837567;
	public static final int mobilestudy_icon=2130837568;
	public static final int ms_ads_bg=2130837569;
	/**
	 * The ms_ans entries from here down run on consecutive numbers like the rest; their values say
	 * nothing about how they relate to one another.
	 */
	public static final int ms_ans_a_icons=2130837570;
	public static final int ms_ans_audio_icons=2130837571;
	public static final int ms_ans_b_icons=2130837572;
	public static final int ms_ans_bg=2130837573;
	public static final int ms_ans_bg_silv=2130837574;
	public static final int ms_ans_c_icons=2130837575;
	public static final int ms_ans_corr_bg=2130837576;
	public static final int ms_ans_d_icons=2130837577;
	public static final int ms_ans_err_bg=2130837578;
	public static final int ms_ans_prac_icons=2130837579;
	public static final int ms_ans_right_icons=2130837580;
	public static final int ms_ans_sel_bg=2130837581;
	public static final int ms_ans_start_icons=2130837582;
	public static final int ms_ans_test_icons=2130837583;
	public static final int ms_ans_video_icons=2130837584;
	public static final int ms_ans_view_icons=2130837585;
	public static final int ms_bg=2130837586;
	public static final int ms_bg_silver=2130837587;
	public static final int ms_cancel_icon=2130837588;
	public static final int ms_facebook_icon=2130837589;
	public static final int ms_menu_bg=2130837590;
	public static final int ms_menu_bg_sel=2130837591;
	public static final int ms_ok_icon=2130837592;
	public static final int ms_prom_bar_bg=2130837593;
	public static final int ms_statusbar_bg=2130837594;
	public static final int my_button_ans=2130837595;
	public static final int my_button_gray=2130837596;
	public static final int my_button_green=2130837597;
	public static final int my_button_orange=2130837598;
	public static final int my_button_red=2130837599;
	public static final int orange=2130837600;
	public static final int orange_round_button=2130837601;
	public static final int pause_36=2130837602;
	public static final int pencil=2130837603;
	public static final int physics_bg=2130837604;
	public static final int physics_icon=2130837605;
	public static final int play_36=2130837606;
	public static final int poweredby_seldelix_logo=2130837607;
	public static final int red_round_button=2130837608;
	public static final int right_arrow=2130837609;
	public static final int solution=2130837610;
	/**
	 * Order in the file, not the name, fixes each number: seldelix_logo follows solution and is
	 * simply one more, 2130837611 after 2130837610.
	 */
	public static final int seldelix_logo=2130837611;
	public static final int splash_bg=2130837612;
	public static final int status_bar_icon=2130837613;
	public static final int statusbar_bg=2130837614;
	public static final int statusbar_buy=2130837615;
	public static final int statusbar_splitter=2130837616;
	public static final int stop_36=2130837617;
	public static final int subjects=2130837618;
	public static final int tabular=2130837619;
	public static final int tabular_button=2130837620;
	public static final int tabular_pressed=2130837621;
	/**
	 * Last value, 2130837622; a constant appended after it would take 2130837623 to keep the run
	 * unbroken.
	 */
	public static final int video=2130837622;



}
