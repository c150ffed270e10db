/*
 * Holds public static final int identifier constants, one per name, so code can refer to a value
 * by name instead of a literal number. Each field is a compile-time constant, so javac copies its
 * value into every class that uses it. A changed value here reaches those classes only after they
 * are recompiled. Because they are constant expressions, the fields can also serve as case labels
 * in switch statements.
 */
package com.seldelix.mobilestudy.view;

/**
 * The class is final, so it cannot be subclassed, and it holds no instance state, only static
 * constants.
 */
public final class ResourceIds {

    public static final int FOLDER_BANNER=2131165211;
    public static final int FOLDER_IAB_BANNER =2131165213;
    public static final int FOLDER_IAB_LEADERBOARD =2131165214;
    public static final int FOLDER_IAB_MRECT=2131165212;
    public static final int FOLDER_XL_Image_Banner =2131165215;
    public static final int OK = 2131165218;
    public static final int Strokes = 2131165192;
    public static final int Version_Code = 2131165216;
    public static final int aboutUs = 2131165205;
    public static final int aboutus_title = 2131165191;
    public static final int add = 2131165248;
    public static final int add_values = 2131165245;
    public static final int advertisement_title = 2131165288;
    public static final int advertisment = 2131165301;
    public static final int alreadySubmited = 2131165283;
    public static final int android_test_canceled = 2131165241;
    public static final int android_test_item_unavailable = 2131165243;
    public static final int android_test_purchased = 2131165242;
    public static final int android_test_refunded = 2131165244;
    public static final int app_name = 2131165184;
    public static final int audio = 2131165299;
    public static final int billing_not_supported_message = 2131165231;
    public static final int billing_not_supported_title = 2131165230;
    public static final int board_color = 2131165190;
    public static final int buy = 2131165237;
    public static final int buy_message = 2131165316;
    public static final int buy_now = 2131165308;
    public static final int cancel = 2131165195;
    public static final int cannot_connect_message = 2131165233;
    public static final int cannot_connect_title = 2131165232;
    public static final int challengeString = 2131165297;
    public static final int clear_board = 2131165188;
    public static final int contactus = 2131165208;
    public static final int copyright = 2131165206;

    public static final int correct = 2131165343;

    public static final int correct_marks = 2131165354;
    public static final int custom_billing_error = 2131165334;
    public static final int custom_billing_gryout_warning = 2131165341;
    public static final int custom_billing_msg = 2131165339;
    public static final int custom_billing_password1 = 2131165332;
    public static final int custom_billing_password2 = 2131165333;
    public static final int custom_billing_username = 2131165331;
    public static final int custom_billing_warning = 2131165340;
    public static final int delete = 2131165197;
    public static final int delete_confirmation = 2131165202;
    public static final int details_title = 2131165278;
    public static final int direction = 2131165286;
    public static final int email_subject = 2131165200;
    public static final int email_text = 2131165201;
    public static final int endScreen_exit = 2131165318;
    public static final int end_date = 2131165348;
    public static final int end_screen_message = 2131165315;
    public static final int end_screen_title = 2131165293;
    public static final int endscreen_href_link = 2131165327;
    public static final int endscreen_link_title = 2131165326;
    public static final int error_assigned_user = 2131165314;
    public static final int error_message_title = 2131165310;
    public static final int error_report = 2131165311;
    public static final int error_stacktrace_title = 2131165309;
    public static final int exception_message = 2131165312;
    public static final int exception_title = 2131165313;
    public static final int exit = 2131165271;
    public static final int exitConfirmation = 2131165280;
    public static final int facebook = 2131165303;
    public static final int facebook_like_url = 2131165357;
    public static final int file_not_found = 2131165203;
    public static final int generic_failure = 2131165220;
    public static final int hello = 2131165209;
    public static final int help = 2131165275;
    public static final int help_url = 2131165236;
    public static final int image_not_found = 2131165352;
    public static final int inappbilling_ad = 2131165328;
    public static final int inappbilling_alreadypurchased_msg = 2131165330;
    public static final int inappbilling_no_connectivity = 2131165336;
    public static final int inappbilling_workaround = 2131165329;
    public static final int incorrect = 2131165344;
    public static final int incorrect_answer_message = 2131165359;
    public static final int incorrect_marks = 2131165355;
    public static final int instExitConfirmation = 2131165281;
    public static final int layout_change_confirmation_message = 2131165351;
    public static final int layout_change_confirmation_title = 2131165350;
    public static final int learn_more = 2131165235;
    public static final int license_err_noLicense = 2131165295;
    public static final int license_err_wrongValue = 2131165296;
    public static final int license_title = 2131165294;
    public static final int loading = 2131165251;
    public static final int media_not_found = 2131165353;
    public static final int calculator_not_found = 2131165360;

    public static final int menu_reset = 2131165185;
    public static final int mobile_study = 2131165240;

    public static final int new_series = 2131165249;
    public static final int no = 2131165273;
    public static final int noContactDetails = 2131165228;
    public static final int noDataToView = 2131165282;
    public static final int noNext = 2131165276;

    public static final int noPhoneNumber = 2131165227;
    public static final int noPrevious = 2131165277;
    public static final int no_connectivity = 2131165337;
    public static final int no_service = 2131165221;
    public static final int no_test = 2131165338;
    public static final int notActivated = 2131165284;
    public static final int notnow = 2131165238;
    public static final int null_pdu = 2131165222;
    public static final int offlineAds_interval = 2131165210;
    public static final int offline_message = 2131165358;
    public static final int ok = 2131165194;
    public static final int option = 2131165199;
    public static final int option_menuItem_aboutUs = 2131165258;
    public static final int option_menuItem_board = 2131165259;
    public static final int option_menuItem_calculator = 2131165256;
    public static final int option_menuItem_details = 2131165257;
    public static final int option_menuItem_exit = 2131165253;
    public static final int option_menuItem_finish = 2131165255;
    public static final int option_menuItem_goTo = 2131165265;
    public static final int option_menuItem_hint = 2131165262;
    public static final int option_menuItem_landscape = 2131165267;
    public static final int option_menuItem_potrait = 2131165266;
    public static final int option_menuItem_purchase = 2131165264;
    public static final int option_menuItem_review = 2131165254;
    public static final int option_menuItem_score = 2131165260;
    public static final int option_menuItem_share = 2131165263;
    public static final int option_menuItem_update = 2131165261;
    public static final int options = 2131165285;
    public static final int passage = 2131165287;
    public static final int pencil_color = 2131165189;
    public static final int practise = 2131165269;
    public static final int pref_background_data_description = 2131165325;
    public static final int pref_background_data_title = 2131165324;
    public static final int pref_fullscreen_description = 2131165321;
    public static final int pref_fullscreen_title = 2131165320;
    public static final int pref_screen_on_description = 2131165323;
    public static final int pref_screen_on_title = 2131165322;
    public static final int presents = 2131165250;
    public static final int promotion_call_message = 2131165305;
    public static final int promotion_sms_message = 2131165306;
    public static final int promotion_title = 2131165304;
    public static final int quickView = 2131165270;
    public static final int radio_off = 2131165223;
    public static final int recent_activity = 2131165239;
    public static final int restart = 2131165319;
    public static final int restoring_transactions = 2131165234;
    public static final int review_navigate = 2131165317;
    public static final int save = 2131165186;
    public static final int save_title = 2131165193;
    public static final int score = 2131165346;
    public static final int sendSMS = 2131165226;
    public static final int send_button = 2131165217;
    public static final int settings_title = 2131165307;
    public static final int share = 2131165198;
    public static final int share_title = 2131165302;
    public static final int showAllOptionsInQuickView = 2131165356;
    public static final int sms_delivered = 2131165224;
    public static final int sms_not_delivered = 2131165225;
    public static final int sms_sent = 2131165219;
    public static final int start_date = 2131165347;
    public static final int stored_board = 2131165187;
    public static final int stroke_width = 2131165196;
    public static final int submit = 2131165335;
    public static final int submitConfirmation = 2131165279;
    public static final int termsAndCondition_content = 2131165290;
    public static final int termsAndCondition_iAgree_btn_label = 2131165291;
    public static final int termsAndCondition_iDisagree_btn_label = 2131165292;
    public static final int termsAndCondition_title = 2131165289;
    public static final int test = 2131165268;
    public static final int time_taken = 2131165349;
    public static final int trans_id_title = 2131165342;
    public static final int unanswered = 2131165345;
    public static final int value = 2131165298;
    public static final int verify = 2131165274;
    public static final int version = 2131165204;
    public static final int video = 2131165300;
    public static final int website = 2131165207;
    public static final int welcome = 2131165229;
    public static final int welcome_loading = 2131165252;
    public static final int x = 2131165246;
    public static final int y = 2131165247;
    public static final int yes = 2131165272;
}
