/*
 * Publishes 176 int constants and nothing else. Every value has the upper half 0x7f07, and the
 * lower halves cover 0x0000 to 0x00af once each, so the fields are pairwise distinct and none
 * equals a value in LayoutIds, MenuIds, DrawableIds or ViewIds. Unlike LayoutIds, the ASCII order
 * of the names says nothing about the values: the first field, FOLDER_BANNER, is 0x7f07001b, while
 * app_name, twentieth in the list, holds the lowest value, 0x7f070000.
 */
package com.seldelix.whiteboard.main;

/**
 * Fields are compile-time constants, so they can serve as switch case labels, and a changed value
 * reaches other classes only once those are recompiled.
 */
public final class StringIds {
    /**
     * The five FOLDER_ fields take the run 0x1b to 0x1f. In value order their suffixes go BANNER,
     * IAB_MRECT, IAB_BANNER, IAB_LEADERBOARD, XL_Image_Banner, the same order the like-named
     * ViewIds fields take at 0x00 to 0x04. So each FOLDER_ value minus 0x7f07001b equals its
     * ViewIds partner minus 0x7f090000; for example, IAB_MRECT gives 1 in both.
     */
    public final static int FOLDER_BANNER = 0x7f07001b;
    public final static int FOLDER_IAB_BANNER = 0x7f07001d;
    public final static int FOLDER_IAB_LEADERBOARD = 0x7f07001e;
    public final static int FOLDER_IAB_MRECT = 0x7f07001c;
    public final static int FOLDER_XL_Image_Banner = 0x7f07001f;
    /**
     * OK and ok, at 0x7f070022 and 0x7f07000a, are separate fields because Java names are
     * case-sensitive; uppercase names sort first, which is why OK sits up here.
     */
    public final static int OK = 0x7f070022;
    public final static int Strokes = 0x7f070008;
    public final static int Version_Code = 0x7f070020;
    /**
     * Likewise, aboutUs is 0x7f070015 and aboutus_title is 0x7f070007; the capital U sorts before
     * lowercase letters, so aboutUs is listed first despite its higher value.
     */
    public final static int aboutUs = 0x7f070015;
    public final static int aboutus_title = 0x7f070007;
    public final static int add = 0x7f070040;
    public final static int add_values = 0x7f07003d;
    public final static int advertisement_title = 0x7f070068;
    public final static int advertisment = 0x7f070075;
    public final static int alreadySubmited = 0x7f070063;
    public final static int android_test_canceled = 0x7f070039;
    public final static int android_test_item_unavailable = 0x7f07003b;
    public final static int android_test_purchased = 0x7f07003a;
    public final static int android_test_refunded = 0x7f07003c;
    public final static int app_name = 0x7f070000;
    public final static int audio = 0x7f070073;
    public final static int billing_not_supported_message = 0x7f07002f;
    public final static int billing_not_supported_title = 0x7f07002e;
    public final static int board_color = 0x7f070006;
    public final static int buy = 0x7f070035;
    public final static int buy_message = 0x7f070084;
    public final static int buy_now = 0x7f07007c;
    /**
     * ViewIds also declares cancel, as 0x7f090053, and twelve more names here recur there with
     * other values: add, buy_message, correct, custom_billing_warning, direction, endScreen_exit,
     * facebook, incorrect, new_series, score, share and unanswered. Importing both classes'
     * members on demand makes any of these ambiguous when used bare.
     */
    public final static int cancel = 0x7f07000b;
    public final static int cannot_connect_message = 0x7f070031;
    public final static int cannot_connect_title = 0x7f070030;
    public final static int challengeString = 0x7f070071;
    public final static int clear_board = 0x7f070004;
    public final static int contactus = 0x7f070018;
    public final static int copyright = 0x7f070016;
    public final static int correct = 0x7f07009f;
    public final static int correct_marks = 0x7f0700aa;
    public final static int custom_billing_error = 0x7f070096;
    public final static int custom_billing_gryout_warning = 0x7f07009d;
    public final static int custom_billing_msg = 0x7f07009b;
    /**
     * The custom_billing_ values split in two. Username, password1, password2 and error take 0x93
     * to 0x96. Then submit, both no_connectivity fields and no_test fill 0x97 to 0x9a, and msg,
     * warning and gryout_warning follow at 0x9b to 0x9d.
     */
    public final static int custom_billing_password1 = 0x7f070094;
    public final static int custom_billing_password2 = 0x7f070095;
    public final static int custom_billing_username = 0x7f070093;
    public final static int custom_billing_warning = 0x7f07009c;
    public final static int delete = 0x7f07000d;
    public final static int delete_confirmation = 0x7f070012;
    public final static int details_title = 0x7f07005e;
    public final static int direction = 0x7f070066;
    public final static int email_subject = 0x7f070010;
    public final static int email_text = 0x7f070011;
    /**
     * endScreen_exit is listed before end_date because S sorts before underscore, and the
     * endscreen_ names come after the end_ ones. Their values in list order are 0x86, 0xa4, 0x83,
     * 0x6d, 0x8f and 0x8e, which is not sorted.
     */
    public final static int endScreen_exit = 0x7f070086;
    public final static int end_date = 0x7f0700a4;
    public final static int end_screen_message = 0x7f070083;
    public final static int end_screen_title = 0x7f07006d;
    public final static int endscreen_href_link = 0x7f07008f;
    public final static int endscreen_link_title = 0x7f07008e;
    public final static int error_assigned_user = 0x7f070082;
    public final static int error_message_title = 0x7f07007e;
    public final static int error_report = 0x7f07007f;
    public final static int error_stacktrace_title = 0x7f07007d;
    public final static int exception_message = 0x7f070080;
    public final static int exception_title = 0x7f070081;
    public final static int exit = 0x7f070057;
    public final static int exitConfirmation = 0x7f070060;
    public final static int facebook = 0x7f070077;
    public final static int facebook_like_url = 0x7f0700ad;
    public final static int file_not_found = 0x7f070013;
    public final static int generic_failure = 0x7f070024;
    public final static int hello = 0x7f070019;
    /**
     * LayoutIds has fields with the same names facebook, help, stroke_width, test and welcome, all
     * holding 0x7f03 values, so qualify each with its class where both classes are imported.
     */
    public final static int help = 0x7f07005b;
    public final static int help_url = 0x7f070034;
    public final static int image_not_found = 0x7f0700a8;
    public final static int inappbilling_ad = 0x7f070090;
    public final static int inappbilling_alreadypurchased_msg = 0x7f070092;
    public final static int inappbilling_no_connectivity = 0x7f070098;
    public final static int inappbilling_workaround = 0x7f070091;
    public final static int incorrect = 0x7f0700a0;
    /**
     * Highest value in the class, 0x7f0700af; 0xaf is 175, one less than the 176 fields, which
     * matches low halves with no gaps.
     */
    public final static int incorrect_answer_message = 0x7f0700af;
    public final static int incorrect_marks = 0x7f0700ab;
    public final static int instExitConfirmation = 0x7f070061;
    public final static int layout_change_confirmation_message = 0x7f0700a7;
    public final static int layout_change_confirmation_title = 0x7f0700a6;
    public final static int learn_more = 0x7f070033;
    public final static int license_err_noLicense = 0x7f07006f;
    public final static int license_err_wrongValue = 0x7f070070;
    public final static int license_title = 0x7f07006e;
    public final static int loading = 0x7f070043;
    public final static int media_not_found = 0x7f0700a9;
    public final static int menu_reset = 0x7f070001;
    public final static int mobile_study = 0x7f070038;
    public final static int new_series = 0x7f070041;
    public final static int no = 0x7f070059;
    public final static int noContactDetails = 0x7f07002c;
    public final static int noDataToView = 0x7f070062;
    public final static int noNext = 0x7f07005c;
    public final static int noPhoneNumber = 0x7f07002b;
    public final static int noPrevious = 0x7f07005d;
    public final static int no_connectivity = 0x7f070099;
    public final static int no_service = 0x7f070025;
    public final static int no_test = 0x7f07009a;
    public final static int notActivated = 0x7f070064;
    public final static int notnow = 0x7f070036;
    public final static int null_pdu = 0x7f070026;
    public final static int offlineAds_interval = 0x7f07001a;
    public final static int offline_message = 0x7f0700ae;
    public final static int ok = 0x7f07000a;
    public final static int option = 0x7f07000f;
    /**
     * The fifteen option_menuItem_ fields fill 0x45 to 0x53 with no other field between them. In
     * value order they run exit, review, finish, calculator, details, aboutUs, board, score,
     * update, hint, share, purchase, goTo, potrait, landscape.
     */
    public final static int option_menuItem_aboutUs = 0x7f07004a;
    public final static int option_menuItem_board = 0x7f07004b;
    public final static int option_menuItem_calculator = 0x7f070048;
    public final static int option_menuItem_details = 0x7f070049;
    public final static int option_menuItem_exit = 0x7f070045;
    public final static int option_menuItem_finish = 0x7f070047;
    public final static int option_menuItem_goTo = 0x7f070051;
    public final static int option_menuItem_hint = 0x7f07004e;
    public final static int option_menuItem_landscape = 0x7f070053;
    public final static int option_menuItem_potrait = 0x7f070052;
    public final static int option_menuItem_purchase = 0x7f070050;
    public final static int option_menuItem_review = 0x7f070046;
    public final static int option_menuItem_score = 0x7f07004c;
    public final static int option_menuItem_share = 0x7f07004f;
    public final static int option_menuItem_update = 0x7f07004d;
    public final static int options = 0x7f070065;
    public final static int passage = 0x7f070067;
    public final static int pencil_color = 0x7f070005;
    public final static int practise = 0x7f070055;
    /**
     * The six pref_ fields take 0x88 to 0x8d, and each title sits one below its description:
     * fullscreen at 0x88 and 0x89, screen_on at 0x8a and 0x8b, background_data at 0x8c and 0x8d.
     */
    public final static int pref_background_data_description = 0x7f07008d;
    public final static int pref_background_data_title = 0x7f07008c;
    public final static int pref_fullscreen_description = 0x7f070089;
    public final static int pref_fullscreen_title = 0x7f070088;
    public final static int pref_screen_on_description = 0x7f07008b;
    public final static int pref_screen_on_title = 0x7f07008a;
    public final static int presents = 0x7f070042;
    public final static int promotion_call_message = 0x7f070079;
    public final static int promotion_sms_message = 0x7f07007a;
    public final static int promotion_title = 0x7f070078;
    public final static int quickView = 0x7f070056;
    public final static int radio_off = 0x7f070027;
    public final static int recent_activity = 0x7f070037;
    public final static int restart = 0x7f070087;
    public final static int restoring_transactions = 0x7f070032;
    public final static int review_navigate = 0x7f070085;
    public final static int save = 0x7f070002;
    public final static int save_title = 0x7f070009;
    public final static int score = 0x7f0700a2;
    public final static int sendSMS = 0x7f07002a;
    public final static int send_button = 0x7f070021;
    public final static int settings_title = 0x7f07007b;
    public final static int share = 0x7f07000e;
    public final static int share_title = 0x7f070076;
    public final static int showAllOptionsInQuickView = 0x7f0700ac;
    public final static int sms_delivered = 0x7f070028;
    public final static int sms_not_delivered = 0x7f070029;
    public final static int sms_sent = 0x7f070023;
    public final static int start_date = 0x7f0700a3;
    public final static int stored_board = 0x7f070003;
    public final static int stroke_width = 0x7f07000c;
    public final static int submit = 0x7f070097;
    public final static int submitConfirmation = 0x7f07005f;
    /**
     * The termsAndCondition_ values run title 0x69, content 0x6a, iAgree_btn_label 0x6b,
     * iDisagree_btn_label 0x6c, so title is the lowest though it is listed last of the four.
     */
    public final static int termsAndCondition_content = 0x7f07006a;
    public final static int termsAndCondition_iAgree_btn_label = 0x7f07006b;
    public final static int termsAndCondition_iDisagree_btn_label = 0x7f07006c;
    public final static int termsAndCondition_title = 0x7f070069;
    public final static int test = 0x7f070054;
    public final static int time_taken = 0x7f0700a5;
    public final static int trans_id_title = 0x7f07009e;
    public final static int unanswered = 0x7f0700a1;
    public final static int value = 0x7f070072;
    public final static int verify = 0x7f07005a;
    public final static int version = 0x7f070014;
    public final static int video = 0x7f070074;
    public final static int website = 0x7f070017;
    public final static int welcome = 0x7f07002d;
    public final static int welcome_loading = 0x7f070044;
    public final static int x = 0x7f07003e;
    public final static int y = 0x7f07003f;
    /**
     * Last name in ASCII order, yet its value 0x7f070058 lies mid-range, directly after exit at
     * 0x57 and before no at 0x59.
     */
    public final static int yes = 0x7f070058;
}
