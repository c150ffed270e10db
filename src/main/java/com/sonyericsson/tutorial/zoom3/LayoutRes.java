/*
 * Defines 54 named int layout constants and nothing else, read as LayoutRes.main and so on. The
 * values run without a gap from 2130903040 to 2130903093, so all are distinct, and sorted by value
 * the names fall in alphabetical order. As static final literals they are compile-time constants
 * inlined into each using class, so a change here reaches users only when they are recompiled.
 */
package com.sonyericsson.tutorial.zoom3;

/**
 * The class is final and has only static members, so it is used through its name, never through an
 * instance's state.
 */
public final class LayoutRes
{
	public static final int aboutus = 2130903040;
    /**
     * imagezoom is declared out of order, but its value 2130903060 sits in its alphabetical slot,
     * between home_facebook (2130903059) and inappbill (2130903061).
     */
    public static final int imagezoom = 2130903060;
	public static final int ads = 2130903041;
	public static final int advertisement_layout = 2130903042;
	public static final int ans_description_androidlayout = 2130903043;
	public static final int ans_description_weblayout = 2130903044;
	public static final int answer_button = 2130903045;
	public static final int billing_not_supported = 2130903046;
	public static final int board = 2130903047;
	public static final int chart = 2130903048;
	public static final int chart_tabular_row = 2130903049;
	public static final int custom_billing = 2130903050;
	public static final int direction_android_layout = 2130903051;
	public static final int direction_web_layout = 2130903052;
	public static final int end_screen = 2130903053;
	public static final int exception = 2130903054;
	public static final int facebook = 2130903055;
	public static final int grid = 2130903056;
	public static final int header = 2130903057;
	public static final int help = 2130903058;
	public static final int home_facebook = 2130903059;
	public static final int inappbill = 2130903061;
	public static final int instruction = 2130903062;
	public static final int layout = 2130903063;
	public static final int license = 2130903064;
	public static final int main = 2130903065;
	public static final int mainmenu = 2130903066;
	public static final int mainmenu_row = 2130903067;
	public static final int media_player_audio = 2130903068;
	public static final int media_player_video = 2130903069;
	public static final int menu_grid_item = 2130903070;
	public static final int mobilestudy = 2130903071;
	public static final int navigation = 2130903072;
	public static final int paper_layout = 2130903073;
	public static final int promotion_button = 2130903074;
	public static final int remove = 2130903075;
	public static final int review = 2130903076;
	public static final int review_button = 2130903077;
	public static final int review_details = 2130903078;
	public static final int review_table_row = 2130903079;
	public static final int show_image = 2130903080;
	public static final int sms_contact_list = 2130903081;
	public static final int sms_contact_row = 2130903082;
	public static final int sms_contacts = 2130903083;
	public static final int stroke_width = 2130903084;
	public static final int submenu = 2130903085;
	public static final int submenu_grid_item = 2130903086;
	public static final int submenu_row = 2130903087;
	public static final int template = 2130903088;
	public static final int terms_condition_weblayout = 2130903089;
	/**
	 * test and test2 are adjacent values, 2130903090 and 2130903091.
	 */
	public static final int test = 2130903090;
	public static final int test2 = 2130903091;
	public static final int welcome = 2130903092;
	/**
	 * xy_chart holds the highest value, 2130903093. That is 53 above aboutus at 2130903040, and 53
	 * + 1 gives the 54 fields.
	 */
	public static final int xy_chart = 2130903093;
}
