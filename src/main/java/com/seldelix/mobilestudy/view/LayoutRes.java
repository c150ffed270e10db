/*
 * Maps layout names to integer resource ids. Unlike the drawable ids, these are declared in strict
 * numeric order: the first entry holds 0x7f030000, and each following line adds one. The values
 * are compile-time constants, so classes referencing them keep the number they were compiled with
 * until they are rebuilt.
 */
package com.seldelix.mobilestudy.view;

/** Layout resource ids. */
public final class LayoutRes 
{
	/**
	 * Counting from this entry, an id is its zero-based position added to 0x7f030000; for example
	 * main, the 26th entry, holds 0x7f030019, which is 25.
	 */
	public static final int aboutus = 0x7f030000;
    public static final int ads = 0x7f030001;
    public static final int advertisement_layout = 0x7f030002;
    public static final int ans_description_androidlayout = 0x7f030003;
    public static final int ans_description_weblayout = 0x7f030004;
    public static final int answer_button = 0x7f030005;
    public static final int billing_not_supported = 0x7f030006;
    /**
     * board also exists in DrawableRes with 0x7f020009; the same name in the two classes gives
     * separate constants with different values, so the class qualifier decides which id is used.
     */
    public static final int board = 0x7f030007;
    public static final int chart = 0x7f030008;
    public static final int chart_tabular_row = 0x7f030009;
    public static final int custom_billing = 0x7f03000a;
    public static final int direction_android_layout = 0x7f03000b;
    public static final int direction_web_layout = 0x7f03000c;
    public static final int end_screen = 0x7f03000d;
    public static final int exception = 0x7f03000e;
    public static final int facebook = 0x7f03000f;
    public static final int grid = 0x7f030010;
    public static final int header = 0x7f030011;
    public static final int help = 0x7f030012;
    public static final int home_facebook = 0x7f030013;
    public static final int imagezoom = 0x7f030014;
    public static final int inappbill = 0x7f030015;
    public static final int instruction = 0x7f030016;
    public static final int layout = 0x7f030017;
    public static final int license = 0x7f030018;
    public static final int main = 0x7f030019;
    public static final int mainmenu = 0x7f03001a;
    public static final int mainmenu_row = 0x7f03001b;
    public static final int media_player_audio = 0x7f03001c;
    public static final int media_player_video = 0x7f03001d;
    public static final int menu_grid_item = 0x7f03001e;
    public static final int mobilestudy = 0x7f03001f;
    public static final int navigation = 0x7f030020;
    public static final int paper_layout = 0x7f030021;
    public static final int promotion_button = 0x7f030022;
    public static final int remove = 0x7f030023;
    public static final int review = 0x7f030024;
    public static final int review_button = 0x7f030025;
    public static final int review_details = 0x7f030026;
    public static final int review_table_row = 0x7f030027;
    public static final int show_image = 0x7f030028;
    public static final int sms_contact_list = 0x7f030029;
    public static final int sms_contact_row = 0x7f03002a;
    public static final int sms_contacts = 0x7f03002b;
    public static final int stroke_width = 0x7f03002c;
    public static final int submenu = 0x7f03002d;
    public static final int submenu_grid_item = 0x7f03002e;
    public static final int submenu_row = 0x7f03002f;
    public static final int template = 0x7f030030;
    public static final int terms_condition_weblayout = 0x7f030031;
    public static final int test = 0x7f030032;
    public static final int test2 = 0x7f030033;
    public static final int welcome = 0x7f030034;
    /**
     * Last and highest layout id, 0x7f030035, which is 53 above the first and matches 54 entries
     * in all.
     */
    public static final int xy_chart = 0x7f030035;
}
