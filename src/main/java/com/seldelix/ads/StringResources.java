/*
 * Holds int constants that code refers to by name. offlineAds_interval is passed to
 * Context.getString by AdUtils, so it serves as a string resource id.
 */
package com.seldelix.ads;

/**
 * Each member is a static final int with a constant initializer, so it is a compile-time constant.
 * Its value is copied into every class that uses it, and a changed value reaches only classes
 * recompiled against this one.
 */
public final class StringResources
{
	/**
	 * Where one of these values is used as a resource id, it has to match an entry in the app's
	 * compiled resources; otherwise a lookup such as Context.getString throws
	 * Resources.NotFoundException.
	 */
	public final static int app_name = 2131165184;
	public final static int menu_reset =  2131165185;
	public final static int save =  2131165186;
	public final static int stored_board = 2131165187;
	public final static int clear_board = 2131165188;
	public final static int Strokes = 2131165192;
	public final static int pencil_color = 2131165189;
	public final static int board_color =  2131165190;
	public final static int stroke_width = 2131165196;
	public final static int cancel = 2131165195;
	public final static int ok = 2131165194;
	public final static int save_title = 2131165193;
	public final static int send_button =  2131165217;
	public final static int OK =  2131165218;
	public final static int sms_sent = 2131165219;
	public final static int generic_failure = 2131165220;
	public final static int no_service =  2131165221;
	public final static int null_pdu =  2131165222;
	public final static int radio_off =  2131165223;
	public final static int sms_delivered =  2131165224;
	public final static int sms_not_delivered =  2131165225;
	
	public final static int sendSMS =  2131165226;
	public final static int noPhoneNumber = 2131165227;
	public final static int noContactDetails = 2131165228;
	
	public final static int welcome =  2131165229;
	public final static int billing_not_supported_title = 2131165230;
	public final static int billing_not_supported_message = 2131165231;
	public final static int cannot_connect_title =  2131165232;
	public final static int cannot_connect_message = 2131165233;
	public final static int restoring_transactions =  2131165234;
	public final static int help_url = 2131165236;
	public final static int buy =  2131165237;
	public final static int learn_more =  2131165235;
	public final static int notnow = 2131165238;
	public final static int recent_activity =  2131165239;
	public final static int android_test_purchased =  2131165242;
	public final static int android_test_canceled =  2131165241;
	public final static int android_test_refunded =  2131165244;
	public final static int android_test_item_unavailable = 2131165243;
	public final static int mobile_study = 2131165240;
	
	
	public final static int new_series = 2131165249;
	public final static int add = 2131165248;
	public final static int x =  2131165246;
	public final static int y =  2131165247;
	public final static int add_values =  2131165245;
	public final static int presents =  2131165250;
	public final static int loading =  2131165251;
	public final static int welcome_loading = 2131165252;
	public final static int option_menuItem_review =  2131165254;
	public final static int option_menuItem_exit =  2131165253;
	public final static int option_menuItem_calculator =  2131165256;
	public final static int option_menuItem_finish =  2131165255;
	public final static int option_menuItem_details =  2131165257;
	public final static int option_menuItem_aboutUs =  2131165258;
	public final static int option_menuItem_board =  2131165259;
	public final static int option_menuItem_score =  2131165260;
	public final static int option_menuItem_update =  2131165261;
	public final static int option_menuItem_goTo =  2131165265;
	public final static int option_menuItem_potrait = 2131165266;
	public final static int option_menuItem_landscape = 2131165267;
	public final static int option_menuItem_hint = 2131165262;
	public final static int option_menuItem_share = 2131165263;
	public final static int option_menuItem_purchase = 2131165264;
	public final static int practise =  2131165269;
	
	public final static int test =  2131165268;
	public final static int quickView =  2131165270;
	public final static int exit =  2131165271;
	public final static int help =  2131165275;
	public final static int noNext = 2131165276;
	public final static int noPrevious = 2131165277;
	public final static int verify =  2131165274;
	public final static int yes =  2131165272;
	public final static int no = 2131165273;
	
	public final static int details_title = 2131165278;
	public final static int exitConfirmation =  2131165280;
	public final static int instExitConfirmation = 2131165281;
	public final static int submitConfirmation = 2131165279;
	public final static int noDataToView = 2131165282;
	public final static int alreadySubmited =  2131165283;
	public final static int notActivated = 2131165284;
	public final static int options =  2131165285;
	public final static int direction =  2131165286;
	
	public final static int passage = 2131165287;
	public final static int advertisement_title = 2131165288;
	public final static int termsAndCondition_title =  2131165289;
	public final static int termsAndCondition_content =  2131165290;
	public final static int termsAndCondition_iAgree_btn_label =  2131165291;
	public final static int termsAndCondition_iDisagree_btn_label =  2131165292;
	public final static int end_screen_title =  2131165293;
	public final static int license_title = 2131165294;
	public final static int license_err_noLicense =  2131165295;
	public final static int license_err_wrongValue =  2131165296;
	public final static int challengeString =  2131165297;
	public final static int value =  2131165298;
	public final static int audio =  2131165299;
	public final static int video =  2131165300;
	public final static int advertisment = 2131165301;
	public final static int share_title = 2131165302;
	
	public final static int facebook =  2131165303;
	public final static int promotion_title =  2131165304;
	public final static int promotion_call_message =  2131165305;
	public final static int promotion_sms_message =  2131165306;
	public final static int settings_title =  2131165307;
	public final static int buy_message =  2131165316;
	public final static int buy_now =  2131165308;
	
	public final static int error_message_title = 2131165310;
	public final static int error_stacktrace_title = 2131165309;
	public final static int error_report = 2131165311;
	public final static int exception_message = 2131165312;
	public final static int error_assigned_user = 2131165314;
	public final static int exception_title = 2131165313;
	public final static int aboutus_title = 2131165191;

	public final static int end_screen_message =  2131165315;
	public final static int review_navigate =  2131165317;
	public final static int endScreen_exit =  2131165318;
	public final static int restart =  2131165319;
	public final static int pref_fullscreen_title = 2131165320;
	
	public final static int  pref_fullscreen_description =  2131165321;
	public final static int pref_screen_on_title =  2131165322;
	public final static int pref_screen_on_description =  2131165323;
	public final static int pref_background_data_title =  2131165324;
	public final static int pref_background_data_description =  2131165325;
	public final static int endscreen_link_title =  2131165326;
	public final static int endscreen_href_link =  2131165327;
	
	public final static int inappbilling_workaround = 2131165329;
	public final static int inappbilling_ad =  2131165328;
	public final static int inappbilling_alreadypurchased_msg =  2131165330;
	public final static int inappbilling_no_connectivity = 2131165336;
	public final static int submit =  2131165335;
	public final static int custom_billing_username = 2131165331;
	public final static int custom_billing_password1 = 2131165332;
	public final static int custom_billing_password2 = 2131165333;
	public final static int custom_billing_error =  2131165334;
	public final static int no_connectivity = 2131165337;
	public final static int no_test = 2131165338;
	public final static int custom_billing_msg =  2131165339;
	public final static int custom_billing_warning = 2131165340;
	public final static int custom_billing_gryout_warning =  2131165341;
	public final static int trans_id_title =  2131165342;
	
	
	public final static int correct =  2131165343;
	public final static int incorrect = 2131165344;
	public final static int unanswered = 2131165345;
	
	
	public final static int score = 2131165346;
	public final static int start_date =  2131165347;
	public final static int end_date = 2131165348;
	public final static int time_taken = 2131165349;
	public final static int layout_change_confirmation_title =  2131165350;
	public final static int layout_change_confirmation_message =  2131165351;
	
	public final static int image_not_found = 2131165352;
	public final static int media_not_found = 2131165353;
	public final static int correct_marks = 2131165354;
	public final static int  incorrect_marks = 2131165355;
	
	public final static int facebook_like_url = 2131165357;
	public final static int showAllOptionsInQuickView =  2131165356;
	public final static int offline_message = 2131165358;
	public final static int incorrect_answer_message = 2131165359;
	
	
	public final static int FOLDER_XL_Image_Banner =  2131165215;
	public final static int Version_Code = 2131165216;
	public final static int FOLDER_IAB_LEADERBOARD =  2131165214;
	public final static int FOLDER_IAB_BANNER = 2131165213;
	public final static int FOLDER_IAB_MRECT =  2131165212;
	public final static int FOLDER_BANNER = 2131165211;
	/**
	 * AdUtils.startImageRotation and startTextRotation both read this. The string it names is
	 * parsed with Integer.parseInt and multiplied by 1000, so "5" becomes a 5000 ms tick.
	 */
	public final static int offlineAds_interval = 2131165210;
	
	
	public final static int email_subject =  2131165200;
	public final static int email_text = 2131165201;
	public final static int share =  2131165198;
	public final static int option =  2131165199;
	public final static int delete = 2131165197;
	public final static int delete_confirmation =  2131165202; 
	
	
	public final static int file_not_found =  2131165203;
	public final static int version =  2131165204;
	public final static int aboutUs = 2131165205;
	public final static int copyright =  2131165206;
	public final static int website =  2131165207;
	
	public final static int contactus =  2131165208;
	public final static int hello = 2131165209;
}
