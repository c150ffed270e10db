/*
 * Publishes fifty-four int constants and nothing else: no methods and no instance state. Every
 * value has the upper half 0x7f03, and the lower halves run from 0x0000 to 0x0035 with no gap or
 * repeat. So no two fields here are equal, and none equals a field of DrawableIds, MenuIds,
 * StringIds or ViewIds, whose upper halves are 0x7f06, 0x7f0d, 0x7f07 and 0x7f09.
 */
package com.seldelix.whiteboard.main;

/**
 * Every field is a compile-time constant, so code that reads one has the number inlined and sees
 * an edited value only after it is recompiled itself.
 */
public final class LayoutIds {
    /**
     * Names appear in ASCII order, and each value is 0x7f030000 plus the name's zero-based
     * position in that order: aboutus is first and gets 0x7f030000, and board is eighth and gets
     * 0x7f030007.
     */
    public final static int aboutus = 0x7f030000;
    public final static int ads = 0x7f030001;
    public final static int advertisement_layout = 0x7f030002;
    public final static int ans_description_androidlayout = 0x7f030003;
    public final static int ans_description_weblayout = 0x7f030004;
    public final static int answer_button = 0x7f030005;
    public final static int billing_not_supported = 0x7f030006;
    public final static int board = 0x7f030007;
    public final static int chart = 0x7f030008;
    public final static int chart_tabular_row = 0x7f030009;
    public final static int custom_billing = 0x7f03000a;
    public final static int direction_android_layout = 0x7f03000b;
    public final static int direction_web_layout = 0x7f03000c;
    public final static int end_screen = 0x7f03000d;
    public final static int exception = 0x7f03000e;
    public final static int facebook = 0x7f03000f;
    public final static int grid = 0x7f030010;
    public final static int header = 0x7f030011;
    public final static int help = 0x7f030012;
    public final static int home_facebook = 0x7f030013;
    public final static int imagezoom = 0x7f030014;
    public final static int inappbill = 0x7f030015;
    public final static int instruction = 0x7f030016;
    public final static int layout = 0x7f030017;
    public final static int license = 0x7f030018;
    public final static int main = 0x7f030019;
    public final static int mainmenu = 0x7f03001a;
    public final static int mainmenu_row = 0x7f03001b;
    public final static int media_player_audio = 0x7f03001c;
    public final static int media_player_video = 0x7f03001d;
    public final static int menu_grid_item = 0x7f03001e;
    public final static int mobilestudy = 0x7f03001f;
    public final static int navigation = 0x7f030020;
    public final static int paper_layout = 0x7f030021;
    public final static int promotion_button = 0x7f030022;
    public final static int remove = 0x7f030023;
    public final static int review = 0x7f030024;
    public final static int review_button = 0x7f030025;
    public final static int review_details = 0x7f030026;
    public final static int review_table_row = 0x7f030027;
    public final static int show_image = 0x7f030028;
    public final static int sms_contact_list = 0x7f030029;
    public final static int sms_contact_row = 0x7f03002a;
    public final static int sms_contacts = 0x7f03002b;
    public final static int stroke_width = 0x7f03002c;
    public final static int submenu = 0x7f03002d;
    public final static int submenu_grid_item = 0x7f03002e;
    public final static int submenu_row = 0x7f03002f;
    public final static int template = 0x7f030030;
    public final static int terms_condition_weblayout = 0x7f030031;
    public final static int test = 0x7f030032;
    public final static int test2 = 0x7f030033;
    public final static int welcome = 0x7f030034;
    /**
     * Last in name order at position 53, which is 0x35, so it holds the highest value, 0x7f030035.
     */
    public final static int xy_chart = 0x7f030035;
}
