/*
 * Gives names to layout resource ids. Each field copies the R.layout entry of the same name, so
 * code can refer to LayoutIds instead of R.layout. The fields are static final, so no other class
 * can reassign them. In this code SMS uses sms_contacts, and SMSContactList uses sms_contact_list
 * and sms_contact_row.
 */
package com.seldelix.sms;

public final class LayoutIds {
	/**
	 * Each initializer needs a matching R.layout field to compile. Renaming or removing a layout
	 * resource means changing the line here that refers to it.
	 */
	public static final int aboutus = R.layout.aboutus;
	public static final int ads = R.layout.ads;
	public static final int advertisement_layout = R.layout.advertisement_layout;
	public static final int ans_description_androidlayout = R.layout.ans_description_androidlayout;
	public static final int ans_description_weblayout = R.layout.ans_description_weblayout;
	public static final int answer_button = R.layout.answer_button;
	public static final int billing_not_supported = R.layout.billing_not_supported;
	public static final int board = R.layout.board;
	public static final int chart = R.layout.chart;
	public static final int chart_tabular_row = R.layout.chart_tabular_row;
	public static final int custom_billing = R.layout.custom_billing;
	public static final int direction_android_layout = R.layout.direction_android_layout;
	public static final int direction_web_layout = R.layout.direction_web_layout;
	public static final int end_screen = R.layout.end_screen;
	public static final int exception = R.layout.exception;
	public static final int facebook = R.layout.facebook;
	public static final int grid = R.layout.grid;
	public static final int header = R.layout.header;
	public static final int help = R.layout.help;
	public static final int home_facebook = R.layout.home_facebook;
	public static final int imagezoom = R.layout.imagezoom;
	public static final int inappbill = R.layout.inappbill;
	public static final int instruction = R.layout.instruction;
	/**
	 * Reads R.layout.layout, the id of a layout resource that is itself named layout.
	 */
	public static final int layout = R.layout.layout;
	public static final int license = R.layout.license;
	public static final int main = R.layout.main;
	public static final int mainmenu = R.layout.mainmenu;
	public static final int mainmenu_row = R.layout.mainmenu_row;
	public static final int media_player_audio = R.layout.media_player_audio;
	public static final int media_player_video = R.layout.media_player_video;
	public static final int menu_grid_item = R.layout.menu_grid_item;
	public static final int mobilestudy = R.layout.mobilestudy;
	public static final int navigation = R.layout.navigation;
	public static final int paper_layout = R.layout.paper_layout;
	public static final int promotion_button = R.layout.promotion_button;
	public static final int remove = R.layout.remove;
	public static final int review = R.layout.review;
	public static final int review_button = R.layout.review_button;
	public static final int review_details = R.layout.review_details;
	public static final int review_table_row = R.layout.review_table_row;
	public static final int show_image = R.layout.show_image;
	/**
	 * SMSContactList shows this layout as its content view.
	 */
	public static final int sms_contact_list = R.layout.sms_contact_list;
	/**
	 * SMSContactList passes this to ContactAdapter as the layout for each row.
	 */
	public static final int sms_contact_row = R.layout.sms_contact_row;
	/**
	 * SMS shows this layout as its content view.
	 */
	public static final int sms_contacts = R.layout.sms_contacts;
	public static final int stroke_width = R.layout.stroke_width;
	public static final int submenu = R.layout.submenu;
	public static final int submenu_grid_item = R.layout.submenu_grid_item;
	public static final int submenu_row = R.layout.submenu_row;
	public static final int template = R.layout.template;
	public static final int terms_condition_weblayout = R.layout.terms_condition_weblayout;
	public static final int test = R.layout.test;
	public static final int test2 = R.layout.test2;
	public static final int welcome = R.layout.welcome;
	public static final int xy_chart = R.layout.xy_chart;
}
