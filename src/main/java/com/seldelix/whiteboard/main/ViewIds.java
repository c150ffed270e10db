/*
 * Publishes 190 int constants and nothing else. Every value has the upper half 0x7f09, and the
 * lower halves cover 0x0000 to 0x00bd once each (0xbd is 189). So no two fields are equal, and
 * none equals a field of the other Ids classes, whose upper halves differ. Names are listed in
 * ASCII order, uppercase first, and that order is unrelated to value: TableLayout01, fifth in the
 * list, is 0x7f090044, and zoomview, last, is 0x7f09005d.
 */
package com.seldelix.whiteboard.main;

/**
 * Each field is a compile-time constant; classes that reference one inline the number, so they
 * must be recompiled to pick up a changed value.
 */
public final class ViewIds {
    /**
     * The first five values, 0x00 to 0x04, go BANNER, IAB_MRECT, IAB_BANNER, IAB_LEADERBOARD,
     * XL_Image_Banner, the same order the StringIds FOLDER_ fields take at 0x1b to 0x1f.
     */
    public final static int BANNER = 0x7f090000;
    public final static int IAB_BANNER = 0x7f090002;
    public final static int IAB_LEADERBOARD = 0x7f090003;
    public final static int IAB_MRECT = 0x7f090001;
    /**
     * TableLayout01 and TableRow01 differ from tableLayout (0x89) and tableRow (0x2b) in more than
     * letter case; tableLayout and tableRow are separate fields with unrelated values.
     */
    public final static int TableLayout01 = 0x7f090044;
    public final static int TableRow01 = 0x7f090045;
    public final static int TableRow02 = 0x7f090048;
    public final static int TableRow03 = 0x7f09004a;
    public final static int XL_Image_Banner = 0x7f090004;
    public final static int accuracy = 0x7f09008b;
    public final static int ad1 = 0x7f0900ae;
    public final static int ad2 = 0x7f0900af;
    public final static int ad3 = 0x7f0900b0;
    /**
     * This shares its simple name with StringIds.add, 0x7f070040, but has a different value. The
     * same holds for cancel, correct, score, share and eight more names shared with StringIds, so
     * name the class explicitly.
     */
    public final static int add = 0x7f0900b3;
    public final static int adsLayout = 0x7f09000e;
    public final static int advertisement = 0x7f090013;
    public final static int advertisementLL = 0x7f090012;
    public final static int analytics = 0x7f090093;
    public final static int ansDescription = 0x7f09001b;
    public final static int ans_desc_id = 0x7f090018;
    public final static int answerLL = 0x7f09006c;
    public final static int answerScrollView = 0x7f090014;
    public final static int answered = 0x7f09008c;
    public final static int autoSendSMS = 0x7f090090;
    public final static int bar_chart = 0x7f090029;
    /**
     * The billing_ fields other than billing_supported form one run: username 0x35, password1
     * 0x36, password2 0x37, submit 0x38, cancel 0x39. billing_supported stands apart at 0x5f.
     */
    public final static int billing_cancel = 0x7f090039;
    public final static int billing_password1 = 0x7f090036;
    public final static int billing_password2 = 0x7f090037;
    public final static int billing_submit = 0x7f090038;
    public final static int billing_supported = 0x7f09005f;
    public final static int billing_username = 0x7f090035;
    /**
     * LayoutIds also has board, as 0x7f030007, along with chart, facebook and header; a bare board
     * under on-demand imports of both classes does not compile.
     */
    public final static int board = 0x7f09001d;
    public final static int boardGrid = 0x7f090058;
    public final static int bottomLayout = 0x7f090021;
    public final static int btnSend = 0x7f0900a3;
    public final static int btn_cancel = 0x7f090056;
    public final static int btn_ok = 0x7f090055;
    public final static int buttonId = 0x7f090096;
    public final static int buy_button = 0x7f090061;
    public final static int buy_message = 0x7f090060;
    public final static int cancel = 0x7f090053;
    public final static int cancel_button = 0x7f090097;
    public final static int chart = 0x7f090020;
    public final static int contact_spinner = 0x7f0900a0;
    public final static int correct = 0x7f09002e;
    public final static int correctAnswer = 0x7f09008e;
    public final static int countDownTimeText = 0x7f090081;
    public final static int custom_billing_button = 0x7f09003c;
    public final static int custom_billing_flipper = 0x7f090032;
    public final static int custom_billing_warning = 0x7f09003b;
    public final static int custom_error_message = 0x7f09003a;
    public final static int dataID = 0x7f090075;
    public final static int data_txt = 0x7f090042;
    public final static int direction = 0x7f090041;
    public final static int directionArrow = 0x7f09003f;
    public final static int directionLL = 0x7f090040;
    public final static int direction_scrollview = 0x7f09003d;
    public final static int direction_textview = 0x7f09003e;
    public final static int editText1 = 0x7f090085;
    public final static int editTextContactName = 0x7f09009e;
    public final static int editTextMessage = 0x7f0900a2;
    /**
     * The six endScreen_ fields interleave with TableRow01 to TableRow03: 0x45 TableRow01, 0x46
     * review, 0x47 submit, 0x48 TableRow02, 0x49 goto, 0x4a TableRow03, 0x4b restart, 0x4c exit.
     * link stands apart at 0x4e.
     */
    public final static int endScreen_exit = 0x7f09004c;
    public final static int endScreen_goto = 0x7f090049;
    public final static int endScreen_link = 0x7f09004e;
    public final static int endScreen_restart = 0x7f09004b;
    public final static int endScreen_review = 0x7f090046;
    public final static int endScreen_submit = 0x7f090047;
    public final static int eraser_id = 0x7f0900a6;
    public final static int eraser_stroke = 0x7f0900a7;
    public final static int error_message = 0x7f090050;
    public final static int error_row = 0x7f09004f;
    public final static int faceBookMessage = 0x7f090054;
    public final static int facebook = 0x7f09005c;
    public final static int gridLayout = 0x7f090057;
    public final static int gridView = 0x7f090073;
    public final static int gridView_submenu = 0x7f0900ab;
    /**
     * header itself is 0x19, apart from the six header_ fields, which fill 0x23 to 0x28 in the
     * order start_date, time_taken, correct, incorrect, unanswered, score, not the listed order.
     */
    public final static int header = 0x7f090019;
    public final static int header_correct = 0x7f090025;
    public final static int header_incorrect = 0x7f090026;
    public final static int header_score = 0x7f090028;
    public final static int header_start_date = 0x7f090023;
    public final static int header_time_taken = 0x7f090024;
    public final static int header_unanswered = 0x7f090027;
    public final static int helpContent_text = 0x7f09005a;
    public final static int icon = 0x7f090074;
    public final static int icon_arrow = 0x7f0900ac;
    public final static int image = 0x7f090006;
    public final static int imageView1 = 0x7f090034;
    public final static int imgBtnClearAll = 0x7f0900a1;
    public final static int imgBtnContact = 0x7f09009f;
    public final static int inappBillingLayout = 0x7f09004d;
    public final static int inappbill_workaround = 0x7f090065;
    public final static int incorrect = 0x7f09002f;
    public final static int inputCode = 0x7f09006f;
    public final static int instructionSubjectText = 0x7f09005e;
    public final static int instructionText = 0x7f090066;
    /**
     * The nine item fields occupy the top of the range, 0xb5 to 0xbd, in value order Save, Grid,
     * ClearBoard, PencilColour, Strokes, BoardColour, Aboutus, Delete, Share; itemShare holds the
     * highest value in the class.
     */
    public final static int itemAboutus = 0x7f0900bb;
    public final static int itemBoardColour = 0x7f0900ba;
    public final static int itemClearBoard = 0x7f0900b7;
    public final static int itemDelete = 0x7f0900bc;
    public final static int itemGrid = 0x7f0900b6;
    public final static int itemPencilColour = 0x7f0900b8;
    public final static int itemSave = 0x7f0900b5;
    public final static int itemShare = 0x7f0900bd;
    public final static int itemStrokes = 0x7f0900b9;
    public final static int keyLabel = 0x7f09006d;
    public final static int keyText = 0x7f09006e;
    public final static int left_arrow = 0x7f090016;
    public final static int line_chart = 0x7f09002a;
    public final static int linearLayout = 0x7f090043;
    public final static int linearLayout02 = 0x7f09009c;
    public final static int linearLayout03 = 0x7f09009d;
    public final static int linearLayout1 = 0x7f09007f;
    public final static int lineraLayout = 0x7f090095;
    public final static int listView = 0x7f090071;
    public final static int listView_submenu = 0x7f0900aa;
    public final static int log = 0x7f090064;
    /**
     * By value the three media_player_ fields go play 0x77, pause 0x78, stop 0x79, while the list
     * puts pause first.
     */
    public final static int media_player_pause_id = 0x7f090078;
    public final static int media_player_play_id = 0x7f090077;
    public final static int media_player_stop_id = 0x7f090079;
    public final static int menuTicker = 0x7f090072;
    public final static int message = 0x7f09001c;
    public final static int middletext = 0x7f090076;
    public final static int mobilestudy_id = 0x7f09007b;
    public final static int new_series = 0x7f0900b4;
    public final static int notnow_button = 0x7f090062;
    public final static int offLineAds = 0x7f09000f;
    public final static int offLineImageAds = 0x7f090010;
    public final static int owned_items = 0x7f090063;
    public final static int parentLayout = 0x7f09005b;
    public final static int passage_pl_description = 0x7f090088;
    public final static int passage_pl_image = 0x7f090087;
    public final static int passage_pl_title = 0x7f090086;
    /**
     * pencil_id, pencil_stroke, eraser_id and eraser_stroke hold the consecutive values 0xa4 to
     * 0xa7 in that order.
     */
    public final static int pencil_id = 0x7f0900a4;
    public final static int pencil_stroke = 0x7f0900a5;
    public final static int postOnFaceBookWall = 0x7f090094;
    public final static int practiseButton = 0x7f090068;
    public final static int promotionLL = 0x7f090015;
    public final static int qsetLL = 0x7f090011;
    public final static int question = 0x7f09006b;
    public final static int questionLL = 0x7f09006a;
    public final static int questionScrollView = 0x7f09001a;
    public final static int quickViewButton = 0x7f090069;
    public final static int relativeLayout = 0x7f09001f;
    public final static int relativeLayout1 = 0x7f090033;
    public final static int report_error = 0x7f090052;
    public final static int resultText = 0x7f09008a;
    public final static int right_arrow = 0x7f090017;
    public final static int rl_submenu = 0x7f0900a8;
    public final static int score = 0x7f090031;
    public final static int scoreText = 0x7f090080;
    public final static int sendPeerSMS = 0x7f090092;
    public final static int share = 0x7f090091;
    public final static int showDirectionButton = 0x7f09007e;
    public final static int showMenu = 0x7f090082;
    /**
     * The four sms_contact_ fields fill 0x98 to 0x9b as dataID, toptext, bottomtext, checkBox.
     */
    public final static int sms_contact_bottomtext = 0x7f09009a;
    public final static int sms_contact_checkBox = 0x7f09009b;
    public final static int sms_contact_dataID = 0x7f090098;
    public final static int sms_contact_toptext = 0x7f090099;
    public final static int splashScreen = 0x7f090007;
    public final static int stacktrace_message = 0x7f090051;
    public final static int startDate = 0x7f09002c;
    public final static int subMenuSubjectText = 0x7f0900a9;
    public final static int subjectText = 0x7f09007d;
    public final static int surface_view = 0x7f09007a;
    public final static int tableLayout = 0x7f090089;
    public final static int tableRow = 0x7f09002b;
    public final static int tabular = 0x7f090022;
    public final static int termsCondition = 0x7f0900ad;
    public final static int testButton = 0x7f090067;
    public final static int text = 0x7f090005;
    public final static int timeTaken = 0x7f09002d;
    public final static int title = 0x7f090059;
    public final static int titleLL = 0x7f09007c;
    public final static int toggle_button = 0x7f090070;
    public final static int tools = 0x7f09001e;
    public final static int transaction_id = 0x7f090009;
    /**
     * unAnswered (0x8f) and unanswered (0x30) differ only in case and hold unrelated values.
     * answered 0x8c, wrongAnswer 0x8d and correctAnswer 0x8e lie next to unAnswered, while correct
     * and incorrect sit at 0x2e and 0x2f beside unanswered.
     */
    public final static int unAnswered = 0x7f09008f;
    public final static int unRegisterId = 0x7f090084;
    public final static int unanswered = 0x7f090030;
    public final static int viewFlipper = 0x7f090083;
    /**
     * The digits in the widget names do not follow value order: widget31 is 0x0a, widget33 is
     * 0x0b, widget32 is 0x0c and widget35 is 0x0d.
     */
    public final static int widget29 = 0x7f090008;
    public final static int widget31 = 0x7f09000a;
    public final static int widget32 = 0x7f09000c;
    public final static int widget33 = 0x7f09000b;
    public final static int widget35 = 0x7f09000d;
    public final static int wrongAnswer = 0x7f09008d;
    public final static int xValue = 0x7f0900b1;
    public final static int yValue = 0x7f0900b2;
    /**
     * Last by name, yet its value 0x7f09005d falls mid-range, right after facebook at 0x5c and
     * before instructionSubjectText at 0x5e.
     */
    public final static int zoomview = 0x7f09005d;
}
