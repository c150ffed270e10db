/*
 * Defines 190 named int constants and nothing else: no methods, no mutable state and no call
 * order, so every use is a plain read such as IdRes.board. The values run without a gap from
 * 2131296256 to 2131296445, which is exactly 190 numbers, so no two fields here share a value.
 * Declaration order does not follow value order, so fields next to each other in the text are not
 * next to each other in number. Each field is static final with a literal initializer, which makes
 * it a compile-time constant that the Java compiler copies into every class that reads it.
 */
package com.sonyericsson.tutorial.zoom3;

/**
 * The class is final and has only static members, so no subclass can add constants under this type
 * and members are reached through the class name.
 */
public final class IdRes 
{
	/**
	 * Because constants are inlined when the using class is compiled, changing any number here has
	 * no effect on already compiled users until they are rebuilt; until then they keep the old
	 * value.
	 */
	public static final int TableLayout01 = 2131296324;
	/**
	 * The three TableRow fields are not consecutive. TableRow01, TableRow02 and TableRow03 are
	 * 2131296325, 2131296328 and 2131296330, and the gaps at 326, 327 and 329 belong to
	 * endScreen_review, endScreen_submit and endScreen_goto. A row number cannot be computed from
	 * another by adding one.
	 */
	public static final int TableRow01 = 2131296325;
	public static final int TableRow02 = 2131296328;
	public static final int TableRow03 = 2131296330;
	public static final int accuracy = 2131296395;
	/**
	 * ad1, ad2 and ad3 are the one place where the numbers in the names match the values:
	 * 2131296430, 2131296431 and 2131296432, each one above the last.
	 */
	public static final int ad1 = 2131296430;
	public static final int ad2 = 2131296431;
	public static final int ad3 = 2131296432;
	/**
	 * add shares its name with StringRes.add, but the values differ (2131296435 here, 2131165248
	 * there). Both are int, so using the wrong class compiles and quietly yields the other number.
	 */
	public static final int add = 2131296435;
	public static final int adsLayout = 2131296270;
	public static final int advertisement = 2131296275;
	public static final int advertisementLL = 2131296274;
	public static final int analytics = 2131296403;
	public static final int ansDescription = 2131296283;
	public static final int ans_desc_id = 2131296280;
	public static final int answerLL = 2131296364;
	public static final int answerScrollView = 2131296276;
	public static final int answered = 2131296396;
	public static final int autoSendSMS = 2131296400;
	public static final int bar_chart = 2131296297;
	public static final int billing_cancel = 2131296313;
	public static final int billing_password1 = 2131296310;
	public static final int billing_password2 = 2131296311;
	public static final int billing_submit = 2131296312;
	public static final int billing_supported = 2131296351;
	public static final int billing_username = 2131296309;
	/**
	 * board, chart, header and facebook also exist in LayoutRes, with different numbers; board,
	 * for example, is 2131296285 here and 2130903047 there. The compiler cannot tell them apart
	 * because all are plain int.
	 */
	public static final int board = 2131296285;
	public static final int boardGrid = 2131296344;
	public static final int bottomLayout = 2131296289;
	/**
	 * Each value is a constant expression and all 190 are distinct, so any of them may be a case
	 * label, and labels taken from this class never clash within one switch.
	 */
	public static final int btnSend = 2131296419;
	public static final int btn_cancel = 2131296342;
	public static final int btn_ok = 2131296341;
	public static final int buttonId = 2131296406;
	public static final int buy_button = 2131296353;
	public static final int buy_message = 2131296352;
	public static final int cancel = 2131296339;
	public static final int cancel_button = 2131296407;
	public static final int chart = 2131296288;
	public static final int contact_spinner = 2131296416;
	public static final int correct = 2131296302;
	public static final int correctAnswer = 2131296398;
	public static final int countDownTimeText = 2131296385;
	public static final int custom_billing_button = 2131296316;
	public static final int custom_billing_flipper = 2131296306;
	public static final int custom_billing_warning = 2131296315;
	public static final int custom_error_message = 2131296314;
	public static final int dataID = 2131296373;
	public static final int data_txt = 2131296322;
	public static final int direction = 2131296321;
	public static final int directionArrow = 2131296319;
	public static final int directionLL = 2131296320;
	public static final int direction_scrollview = 2131296317;
	public static final int direction_textview = 2131296318;
	public static final int editText1 = 2131296389;
	public static final int editTextContactName = 2131296414;
	public static final int editTextMessage = 2131296418;
	public static final int endScreen_exit = 2131296332;
	public static final int endScreen_goto = 2131296329;
	public static final int endScreen_link = 2131296334;
	public static final int endScreen_restart = 2131296331;
	public static final int endScreen_review = 2131296326;
	public static final int endScreen_submit = 2131296327;
	public static final int eraser_id = 2131296422;
	public static final int eraser_stroke = 2131296423;
	public static final int error_message = 2131296336;
	public static final int error_row = 2131296335;
	public static final int faceBookMessage = 2131296340;
	public static final int facebook = 2131296348;
    /**
     * zoomview is declared out of alphabetical place, but its value 2131296349 directly follows
     * facebook at 2131296348 and precedes instructionSubjectText at 2131296350.
     */
    public static final int zoomview = 2131296349;
	public static final int gridLayout = 2131296343;
	public static final int gridView = 2131296371;
	public static final int gridView_submenu = 2131296427;
	public static final int header = 2131296281;
	public static final int header_correct = 2131296293;
	public static final int header_incorrect = 2131296294;
	public static final int header_score = 2131296296;
	public static final int header_start_date = 2131296291;
	public static final int header_time_taken = 2131296292;
	public static final int header_unanswered = 2131296295;
	public static final int helpContent_text = 2131296346;
	public static final int icon = 2131296372;
	public static final int icon_arrow = 2131296428;
	public static final int image = 2131296262;
	public static final int imageView1 = 2131296308;
	public static final int imgBtnClearAll = 2131296417;
	public static final int imgBtnContact = 2131296415;
	public static final int inappBillingLayout = 2131296333;
	public static final int inappbill_workaround = 2131296357;
	public static final int incorrect = 2131296303;
	public static final int inputCode = 2131296367;
	public static final int instructionSubjectText = 2131296350;
	public static final int instructionText = 2131296358;
	/**
	 * The nine item fields hold the top nine values of the class, 2131296437 to 2131296445, in an
	 * order unlike their declaration. itemSave is lowest at 437, then come itemGrid,
	 * itemClearBoard, itemPencilColour, itemStrokes, itemBoardColour, itemAboutus and itemDelete,
	 * with itemShare highest at 445.
	 */
	public static final int itemAboutus = 2131296443;
	public static final int itemBoardColour = 2131296442;
	public static final int itemClearBoard = 2131296439;
	public static final int itemDelete = 2131296444;
	public static final int itemGrid = 2131296438;
	public static final int itemPencilColour = 2131296440;
	public static final int itemSave = 2131296437;
	/**
	 * itemShare holds the largest value in the class, 2131296445, which is 16187202 below
	 * Integer.MAX_VALUE (2147483647). Every literal here therefore fits in an int without a long
	 * suffix.
	 */
	public static final int itemShare = 2131296445;
	public static final int itemStrokes = 2131296441;
	public static final int keyLabel = 2131296365;
	public static final int keyText = 2131296366;
	public static final int left_arrow = 2131296278;
	public static final int line_chart = 2131296298;
	public static final int linearLayout = 2131296323;
	public static final int linearLayout02 = 2131296412;
	public static final int linearLayout03 = 2131296413;
	public static final int linearLayout1 = 2131296383;
	public static final int lineraLayout = 2131296405;
	public static final int listView = 2131296369;
	public static final int listView_submenu = 2131296426;
	public static final int log = 2131296356;
	/**
	 * Numerically the three media player fields run play (2131296375), pause (376) and stop (377),
	 * although pause is declared first.
	 */
	public static final int media_player_pause_id = 2131296376;
	public static final int media_player_play_id = 2131296375;
	public static final int media_player_stop_id = 2131296377;
	public static final int menuTicker = 2131296370;
	public static final int message = 2131296284;
	public static final int middletext = 2131296374;
	public static final int mobilestudy_id = 2131296379;
	public static final int new_series = 2131296436;
	public static final int notnow_button = 2131296354;
	public static final int offLineAds = 2131296271;
	public static final int offLineImageAds = 2131296272;
	public static final int owned_items = 2131296355;
	public static final int parentLayout = 2131296347;
	public static final int passage_pl_description = 2131296392;
	public static final int passage_pl_image = 2131296391;
	public static final int passage_pl_title = 2131296390;
	public static final int pencil_id = 2131296420;
	public static final int pencil_stroke = 2131296421;
	public static final int postOnFaceBookWall = 2131296404;
	public static final int practiseButton = 2131296360;
	public static final int promotionLL = 2131296277;
	public static final int qsetLL = 2131296273;
	public static final int question = 2131296363;
	public static final int questionLL = 2131296362;
	public static final int questionScrollView = 2131296282;
	public static final int quickViewButton = 2131296361;
	public static final int relativeLayout = 2131296287;
	public static final int relativeLayout1 = 2131296307;
	public static final int report_error = 2131296338;
	public static final int resultText = 2131296394;
	public static final int right_arrow = 2131296279;
	public static final int rl_submenu = 2131296424;
	public static final int score = 2131296305;
	public static final int scoreText = 2131296384;
	public static final int sendPeerSMS = 2131296402;
	public static final int share = 2131296401;
	public static final int showDirectionButton = 2131296382;
	public static final int showMenu = 2131296386;
	/**
	 * The four sms_contact fields fill 2131296408 to 2131296411 in the order dataID, toptext,
	 * bottomtext, checkBox, not in their declared order.
	 */
	public static final int sms_contact_bottomtext = 2131296410;
	public static final int sms_contact_checkBox = 2131296411;
	public static final int sms_contact_dataID = 2131296408;
	public static final int sms_contact_toptext = 2131296409;
	public static final int splashScreen = 2131296263;
	public static final int stacktrace_message = 2131296337;
	public static final int startDate = 2131296300;
	public static final int subMenuSubjectText = 2131296425;
	public static final int subjectText = 2131296381;
	public static final int surface_view = 2131296378;
	public static final int tableLayout = 2131296393;
	public static final int tableRow = 2131296299;
	public static final int tabular = 2131296290;
	public static final int termsCondition = 2131296429;
	public static final int testButton = 2131296359;
	public static final int text = 2131296261;
	public static final int timeTaken = 2131296301;
	public static final int title = 2131296345;
	public static final int titleLL = 2131296380;
	public static final int toggle_button = 2131296368;
	public static final int tools = 2131296286;
	public static final int transaction_id = 2131296265;
	/**
	 * unAnswered and unanswered differ only in letter case, which Java treats as two separate
	 * fields, holding 2131296399 and 2131296304. Picking the wrong spelling compiles and gives
	 * another number.
	 */
	public static final int unAnswered = 2131296399;
	public static final int unRegisterId = 2131296388;
	public static final int unanswered = 2131296304;
	public static final int viewFlipper = 2131296387;
	public static final int widget29 = 2131296264;
	public static final int widget31 = 2131296266;
	/**
	 * widget32 is 2131296268 and widget33 is 2131296267, so their values run opposite to the
	 * numbers in their names.
	 */
	public static final int widget32 = 2131296268;
	public static final int widget33 = 2131296267;
	public static final int widget35 = 2131296269;
	public static final int wrongAnswer = 2131296397;
	/**
	 * These five fields hold the five lowest values, 2131296256 to 2131296260, in the order
	 * BANNER, IAB_MRECT, IAB_BANNER, IAB_LEADERBOARD, XL_Image_Banner. That matches the value
	 * order of the five StringRes fields prefixed FOLDER_.
	 */
	public static final int BANNER = 2131296256;
	public static final int IAB_BANNER = 2131296258;
	public static final int IAB_MRECT = 2131296257;
	public static final int IAB_LEADERBOARD = 2131296259;
	public static final int XL_Image_Banner = 2131296260;
	/**
	 * xValue (2131296433) and yValue (2131296434) are adjacent; the next value up, 2131296435, is
	 * add, which is declared near the top of the class.
	 */
	public static final int xValue = 2131296433;
	public static final int yValue = 2131296434;
}
