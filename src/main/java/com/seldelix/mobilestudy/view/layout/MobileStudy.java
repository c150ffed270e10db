/*
 * Runs a swipeable study or test screen over a parsed question bank. onCreate fixes the
 * orientation, parses and optionally shuffles the bank, and builds the first page (or two) through
 * createLayoutFor and the subclass's createQuestionLayout. It then posts a LayoutLoader to build
 * the remaining pages 200 ms later. Swipes, double taps and arrow clicks move the shared view
 * flipper and then call updateTitle to refresh the header and direction button. Answer taps record
 * the choice on the flipper; submitTest marks answers, stops the countdown and opens a details
 * dialog. Many fields are static and are overwritten by each onCreate.
 */
package com.seldelix.mobilestudy.view.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldelix.ads.AdLayout;
import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.model.item.BankIterator;
import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.MatchingItem;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.model.item.TextItem;
import com.seldelix.mobilestudy.qbank.ParseFormat;
import com.seldelix.mobilestudy.qbank.QBankLoader;
import com.seldelix.mobilestudy.view.AboutUs;
import com.seldelix.mobilestudy.view.AnimRes;
import com.seldelix.mobilestudy.view.BaseActivity;
import com.seldelix.mobilestudy.view.BoolRes;
import com.seldelix.mobilestudy.view.DrawableRes;
import com.seldelix.mobilestudy.view.Help;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.ResourceIds;
import com.seldelix.mobilestudy.view.SubMenuLoader;
import com.seldelix.mobilestudy.view.WebAndroidLayout;
import com.seldelix.mobilestudy.view.adapter.AppUtils;
import com.seldelix.mobilestudy.view.analytics.StatisticsHelper;
import com.seldelix.mobilestudy.view.billing.BillingHelper;
import com.seldelix.mobilestudy.view.billing.InappBillingButton;
import com.seldelix.mobilestudy.view.custom.ScrollTextView;
import com.seldelix.mobilestudy.view.custom.SeldelixViewFlipper;
import com.seldelix.mobilestudy.view.gesture.SwipeListener;
import com.seldelix.mobilestudy.view.gesture.SwipeTouchHandler;
import com.seldelix.mobilestudy.view.preference.SettingsActivity;
import com.seldelix.mobilestudy.view.review.Review;
import com.seldelix.mobilestudy.view.settings.AppConfig;
import com.seldelix.mobilestudy.view.webview.AnswerDescription;
import com.seldelix.whiteboard.main.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply the empty page shells and createQuestionLayout, which fills a shell with an
 * item's content; this class handles navigation, menus, dialogs, timing and submission.
 */
public abstract class MobileStudy
  extends BaseActivity
  implements SwipeListener
{
  private static final String TAG = MobileStudy.class.getName();
  /**
   * Parsed in onCreate. It is static so the static updateTitle can read its total; it is null
   * until the first onCreate runs.
   */
  private static BankIterator qBank = null;
  /**
   * Set to the current instance in initViews. Static methods use it to find views and strings, so
   * it refers to whichever screen ran initViews last.
   */
  public static Context context = null;
  /**
   * Holds one page per bank item plus the end screen. It also tracks the current, previous and
   * next items and the selected answer id.
   */
  public static SeldelixViewFlipper viewFlipper = null;
  static Button showDirectionButton = null;
  protected static LayoutInflater inflater = null;
  static TextView scoreText = null;
  static ProgressDialog progressDialog = null;
  static int screenWidth = 0;
  static int screenHeight = 0;
  /**
   * True when this screen runs in landscape; it picks the two-per-row answer layout and the rotate
   * menu label. It is cleared before leaving by restart or rotate so the next onCreate derives it
   * again.
   */
  static boolean isLandscape = false;
  /**
   * Header text for direction pages, read from configuration in initViews; if it is empty,
   * updateTitle falls back to the default direction string.
   */
  static String directionLabel = "";
  LinearLayout currentLayout = null;
  SubMenu menuConfig = null;
  TextView countDownTimeText = null;
  ScrollTextView subjectText = null;
  AlertDialog dialog = null;
  AdLayout adLayout = null;
  /**
   * Set by submitTest. Afterwards, answer taps open descriptions instead of selecting, and the
   * menus show the score entry.
   */
  private boolean isSubmitted = false;
  /**
   * Read from the TestClicked extra in onCreate. It enables the countdown, suppresses the
   * wrong-answer toast and the calculator entry, and makes submit save statistics.
   */
  private boolean isTestMode = false;
  /**
   * Read from the QuickViewClicked extra. It keeps the end-screen review and submit buttons hidden
   * and skips the details dialog after submit.
   */
  boolean isQuickView = false;
  CountDownTimer countDownTimer = null;
  Item currentQuestion = null;
  /**
   * Type code of the last item passed to createLayoutFor: 1 question set, 2 counted item, 3 text
   * item, 4 matching item. It is 0 before the first call and is left unchanged for any other item
   * type.
   */
  int questionType = 0;
  private Drawable backgroundDrawable = null;
  protected Object backgroundImage = null;
  private LinearLayout backgroundLayout = null;
  private Menu optionsMenu;
  private SwipeTouchHandler swipeDetector;
  /**
   * Set only after a timer is started. Each cancel call checks it, so cancel is never reached
   * while countDownTimer is still null.
   */
  boolean isTimerRunning = false;
  /**
   * Menu item ids of the options menu.
   */
  private final int menuReview = 1;
  private final int menuSubmit = 2;
  private final int menuCalculator = 3;
  private final int menuAboutUs = 4;
  private final int menuHint = 5;
  private final int menuHelp = 6;
  private final int menuShare = 7;
  private final int menuSettings = 8;
  private final int menuGoTo = 9;
  private final int menuRotate = 10;
  private final int menuBoard = 11;
  /**
   * These are defaults that initViews overwrites from the optional configuration. The end screen
   * and the options menu read them.
   */
  boolean showReviewButton = true;
  boolean showSubmitButton = true;
  boolean showCalculatorButton = true;
  Button reviewButton = null;
  Button submitButton = null;
  /**
   * When false, swipes and double taps go through moveToNext/moveToPrevious, and onCreate builds a
   * second page if the first item is a counted item.
   */
  boolean showDirection = true;
  /**
   * Pages built directly in onCreate: 1 normally, or 2 when a leading counted item is followed
   * immediately by the next item.
   */
  int pageCount = 1;
  
  /**
   * The timer starts only when both enabled and test mode hold; otherwise only the typeface of the
   * time text changes (when enabled).
   */
  void startCountDown(int minutes, boolean enabled)
  {
    if (enabled)
    {
      this.countDownTimeText.setTypeface(AppConfig.getTypeface());
      if (this.isTestMode)
      {
        // Minutes become milliseconds in int arithmetic, ticking every second; for example, 30
        // minutes gives 1,800,000 ms.
        this.countDownTimer = new StudyCountdownTimer(this, minutes * 60000, 1000L);
        this.countDownTimer.start();
        this.isTimerRunning = true;
      }
    }
  }
  
  /**
   * Inflates the final page, applies the app typeface to each control, sets up the billing button
   * for the current module's subjects, and inserts the page at index in the flipper. Review and
   * submit are made visible only outside quick view and when configured; otherwise they keep the
   * layout's own visibility. Both button references are kept so showScoreMode can change them
   * after submission.
   */
  final void addEndScreen(int index)
  {
    View endScreen = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.end_screen, null);
    this.reviewButton = ((Button)endScreen.findViewById(IdRes.endScreen_review));
    this.submitButton = ((Button)endScreen.findViewById(IdRes.endScreen_submit));
    TextView linkText = (TextView)endScreen.findViewById(IdRes.endScreen_link);
    this.reviewButton.setTypeface(AppConfig.getTypeface());
    this.submitButton.setTypeface(AppConfig.getTypeface());
    linkText.setTypeface(AppConfig.getTypeface());
    ((Button)endScreen.findViewById(IdRes.endScreen_restart)).setTypeface(AppConfig.getTypeface());
    ((Button)endScreen.findViewById(IdRes.endScreen_exit)).setTypeface(AppConfig.getTypeface());
    ((TextView)endScreen.findViewById(IdRes.data_txt)).setTypeface(AppConfig.getTypeface());
    InappBillingButton billingButton = (InappBillingButton)endScreen.findViewById(IdRes.inappBillingLayout);
    BillingHelper.updateButton(AppConfig.getSubjectList(AppConfig.getModuleId()), billingButton);
    billingButton.setTypeface(AppConfig.getTypeface());
    if (!this.isQuickView)
    {
      if (this.showReviewButton) {
        this.reviewButton.setVisibility(View.VISIBLE);
      }
      if (this.showSubmitButton) {
        this.submitButton.setVisibility(View.VISIBLE);
      }
    }
    // Two string resources are joined with an HTML line break and rendered through Html.fromHtml.
    linkText.setText(Html.fromHtml(getString(ResourceIds.endscreen_link_title) + "<br>" + getString(ResourceIds.endscreen_href_link)));
    viewFlipper.addView(endScreen, index);
  }
  
  /**
   * Jumps the flipper to page index and refreshes the header. It needs viewFlipper, scoreText and
   * context to have been set by onCreate.
   */
  public static void changeQuestionView(int index)
  {
    viewFlipper.setDisplayedChild(index);
    updateTitle();
  }
  
  /**
   * Binds the header, ad and background views and reads the display flags from menuConfig, so it
   * must run after onCreate sets menuConfig. An exception is logged, and every later step in the
   * try block is skipped, leaving those fields at their defaults.
   */
  private void initViews()
  {
    try
    {
      // Assigned first so the static helpers and the rest of setup have a context.
      context = this;
      // This screen is both the context and the listener of the swipe handler; dispatchTouchEvent
      // feeds it every touch.
      this.swipeDetector = new SwipeTouchHandler(this, this);
      scoreText = (TextView)findViewById(IdRes.scoreText);
      this.countDownTimeText = ((TextView)findViewById(IdRes.countDownTimeText));
      this.subjectText = ((ScrollTextView)findViewById(IdRes.subjectText));
      this.backgroundLayout = ((LinearLayout)findViewById(IdRes.mobilestudy_id));
      this.adLayout = ((AdLayout)findViewById(IdRes.unRegisterId));
      // On a phone the ad strip is shown only in portrait. On larger screens it uses a different
      // ad size and is rebuilt.
      if (getResources().getBoolean(BoolRes.isPhone))
      {
        if ((AppConfig.resolveFlag(this, false)) && (!isLandscape)) {
          this.adLayout.setVisibility(View.VISIBLE);
        }
      }
      else if (AppConfig.resolveFlag(this, false))
      {
        this.adLayout.setVisibility(View.VISIBLE);
        this.adLayout.setAdSizeStr("4");
        this.adLayout.removeAllViews();
        this.adLayout.initAds();
      }
      this.subjectText.setTypeface(AppConfig.getTypeface());
      // Each key defaults to true when it is absent from the optional configuration.
      this.showReviewButton = this.menuConfig.getOptionalConfiguration().getBoolean("ShowReviewButton", true);
      this.showSubmitButton = this.menuConfig.getOptionalConfiguration().getBoolean("ShowSubmitButton", true);
      this.showCalculatorButton = this.menuConfig.getOptionalConfiguration().getBoolean("ShowCalculatorButton", true);
      this.showDirection = this.menuConfig.getOptionalConfiguration().getBoolean("ShowDirection", true);
      directionLabel = this.menuConfig.getOptionalConfiguration().getString("DirectionLabel", context.getString(ResourceIds.direction));
      return;
    }
    catch (Exception e)
    {
      Log.e(TAG, e.getMessage(), e);
    }
  }
  
  /**
   * Stops the countdown and the ad connectivity receiver, finishes this screen, and opens the menu
   * layout. The intent carries the active configuration and the TestClicked/QuickViewClicked
   * extras this screen received, so the menu reopens in the same mode.
   */
  final void returnToMenu()
  {
    if ((this.isTestMode) && (this.isTimerRunning)) {
      this.countDownTimer.cancel();
    }
    // The receiver is unregistered only while it exists and is marked registered.
    if ((this.adLayout.connectivityReceiver != null) && (this.adLayout.receiverRegistered)) {
      this.adLayout.unregisterConnectivityReceiver();
    }
    finish();
    Intent intent = new Intent(this, WebAndroidLayout.class);
    intent.putExtra("MenuClass", AppConfig.getActiveConfig());
    intent.putExtra("TestClicked", getIntent().getBooleanExtra("TestClicked", false));
    intent.putExtra("QuickViewClicked", getIntent().getBooleanExtra("QuickViewClicked", false));
    startActivity(intent);
  }
  
  /**
   * Sets the header from the type of the flipper's current item. A question set shows its number
   * and the bank total, for example "3 of 20". A counted item shows the configured direction label
   * or the default. A text item shows the passage title and a matching item the advertisement
   * title; anything else shows the end-screen title. Each navigation path calls this after moving.
   */
  private static void updateTitle()
  {
    if ((viewFlipper.getCurrentQuestion() instanceof QuestionSet))
    {
      scoreText.setText(Html.fromHtml(viewFlipper.getQuestionNumber() + " of " + qBank.getTotal()));
    }
    else if ((viewFlipper.getCurrentQuestion() instanceof CountedItem))
    {
      if (directionLabel.length() > 0) {
        scoreText.setText(Html.fromHtml(directionLabel));
      } else {
        scoreText.setText(Html.fromHtml(context.getString(ResourceIds.direction)));
      }
    }
    else if ((viewFlipper.getCurrentQuestion() instanceof TextItem)) {
      scoreText.setText(Html.fromHtml(context.getString(ResourceIds.passage)));
    } else if ((viewFlipper.getCurrentQuestion() instanceof MatchingItem)) {
      scoreText.setText(Html.fromHtml(context.getString(ResourceIds.advertisement_title)));
    } else {
      scoreText.setText(Html.fromHtml(context.getString(ResourceIds.end_screen_title)));
    }
    scoreText.setTypeface(AppConfig.getTypeface());
    updateDirectionButton();
  }
  
  /**
   * The direction button is shown only on a question set whose getImage is non-null. Every other
   * page hides it with GONE so it takes no space.
   */
  private static void updateDirectionButton()
  {
    if ((viewFlipper.getCurrentQuestion() instanceof QuestionSet))
    {
      if (((QuestionSet)viewFlipper.getCurrentQuestion()).getImage() != null) {
        ((ImageView)((Activity)context).findViewById(IdRes.showDirectionButton)).setVisibility(View.VISIBLE);
      } else {
        ((ImageView)((Activity)context).findViewById(IdRes.showDirectionButton)).setVisibility(View.GONE);
      }
    }
    else {
      ((ImageView)((Activity)context).findViewById(IdRes.showDirectionButton)).setVisibility(View.GONE);
    }
  }
  
  /**
   * Goes back to the submenu. When the submenu count is above 1, a submenu loader is started with
   * FLAG_ACTIVITY_CLEAR_TOP (67108864); otherwise this screen simply finishes.
   */
  final void goToSubMenu()
  {
    if ((this.isTestMode) && (this.isTimerRunning)) {
      this.countDownTimer.cancel();
    }
    if ((this.adLayout.connectivityReceiver != null) && (this.adLayout.receiverRegistered)) {
      this.adLayout.unregisterConnectivityReceiver();
    }
    if (AppConfig.getSubMenuCount() > 1)
    {
      Intent intent = new Intent(context, SubMenuLoader.class);
      intent.putExtra("ConfigurationName", AppConfig.getCourseName());
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
    else
    {
      finish();
    }
    // Resetting to -1 makes the next onCreate choose the orientation from the screen size again.
    ReviewLayoutHelper.savedOrientation = -1;
  }
  
  /**
   * Casts the current item to a question set, so this must run only on question pages. The item
   * and the menu configuration travel to the description screen as intent extras.
   */
  private void showAnswerDescription()
  {
    QuestionSet questionSet = (QuestionSet)viewFlipper.getCurrentQuestion();
    Intent intent = new Intent(this, AnswerDescription.class);
    intent.putExtra("CurrentQset", questionSet);
    intent.putExtra("MenuClass", this.menuConfig);
    startActivity(intent);
  }
  
  /**
   * A new details dialog is built on each call and kept in dialog so onReviewDetailButtonClick can
   * dismiss it.
   */
  private void showReviewDialog()
  {
    this.dialog = ReviewLayoutHelper.createDetailsDialog(this, qBank, this.isTestMode, this.isSubmitted);
    this.dialog.show();
  }
  
  /**
   * Yes and No go to separate listener objects that receive this screen.
   */
  private void showSubmitDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(ResourceIds.submitConfirmation);
    builder.setPositiveButton(ResourceIds.yes, new StudySubmitListener(this));
    builder.setNegativeButton(ResourceIds.no, new StudySubmitCancelListener(this));
    builder.show();
  }
  
  /**
   * Used both by the end screen's exit button and by the Back key.
   */
  private void showExitDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(ResourceIds.exitConfirmation);
    builder.setPositiveButton(ResourceIds.yes, new StudyExitListener(this));
    builder.setNegativeButton(ResourceIds.no, new StudyExitCancelListener(this));
    builder.show();
  }
  
  /**
   * Fills the shell chosen by createLayoutFor with the item's content; type is the questionType
   * code.
   */
  public abstract LinearLayout createQuestionLayout(LinearLayout layout, Item item, int type);
  
  /**
   * Picks an empty page shell by item type and, as a side effect, records the type code in
   * questionType, which onCreate then passes to createQuestionLayout. A counted item gets a
   * passage shell only if it is not flagged, locked or hidden; otherwise it gets a direction
   * shell. For any other item, null is returned.
   */
  public LinearLayout createLayoutFor(Item item)
  {
    LinearLayout layout = null;
    if ((item instanceof QuestionSet))
    {
      this.questionType = 1;
      layout = createSingleChoiceLayout();
    }
    else if ((item instanceof CountedItem))
    {
      this.questionType = 2;
      if ((!item.isFlagged()) && (!item.isLocked()) && (!item.isHidden())) {
        layout = createPassageLayout();
      } else {
        layout = createDirectionLayout();
      }
    }
    else if ((item instanceof TextItem))
    {
      this.questionType = 3;
      layout = createEndLayout();
    }
    else if ((item instanceof MatchingItem))
    {
      this.questionType = 4;
      layout = createAdLayout();
    }
    return layout;
  }
  
  /**
   * Shows or hides the ad strip from the current flag only. Unlike initViews, it ignores
   * orientation and device size.
   */
  @Override
  public void refreshView()
  {
    if (this.adLayout != null) {
      if (AppConfig.resolveFlag(this, false)) {
        this.adLayout.setVisibility(View.VISIBLE);
      } else {
        this.adLayout.setVisibility(View.GONE);
      }
    }
  }
  
  /**
   * Vertical swipes show or hide the answer panel of the current page. Horizontal swipes move
   * pages with a slide animation and refresh the header. Any other direction value does nothing.
   */
  @Override
  public void onSwipe(int direction)
  {
    LinearLayout answers;
    switch (direction)
    {
    case SwipeTouchHandler.SWIPE_UP: 
      // Pages without an answer panel return null here, and the check skips them.
      answers = (LinearLayout)viewFlipper.getCurrentView().findViewById(IdRes.answerLL);
      if ((answers != null) && (!answers.isShown())) {
        answers.setVisibility(View.VISIBLE);
      }
      return;
    case SwipeTouchHandler.SWIPE_DOWN: 
      answers = (LinearLayout)viewFlipper.getCurrentView().findViewById(IdRes.answerLL);
      if ((answers != null) && (answers.isShown())) {
        answers.setVisibility(View.GONE);
      }
      return;
    case SwipeTouchHandler.SWIPE_LEFT: 
      viewFlipper.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.slide_left));
      // With directions shown, a plain page step is taken; otherwise moveToNext chooses between a
      // plain step and the flipper's question step.
      if (this.showDirection) {
        viewFlipper.showNext();
      } else {
        moveToNext();
      }
      updateTitle();
      return;
    case SwipeTouchHandler.SWIPE_RIGHT: 
      viewFlipper.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.slide_right));
      if (this.showDirection) {
        viewFlipper.showPrevious();
      } else {
        moveToPrevious();
      }
      updateTitle();
      return;
    }
  }
  
  /**
   * A double tap on the left half goes back and on the right half goes forward. On a
   * 720-pixel-wide screen, a tap at x=300 goes back and a tap at x=360 goes forward, because the
   * test is strictly less than 360.
   */
  @Override
  public void onDoubleTap(MotionEvent event)
  {
    if (event.getX() < AppConfig.getScreenWidth() / 2)
    {
      viewFlipper.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.slide_right));
      if (this.showDirection) {
        viewFlipper.showPrevious();
      } else {
        moveToPrevious();
      }
    }
    else
    {
      viewFlipper.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.slide_left));
      if (this.showDirection) {
        viewFlipper.showNext();
      } else {
        moveToNext();
      }
    }
    updateTitle();
  }
  
  /**
   * Creates one button per answer text. Each button gets the icon at the same position in
   * answerIconIds, stores that icon id as its tag, and gets ids 1..n in order; onAnswerButtonClick
   * relies on those ids to find the sibling buttons. The list must hold SpannableStringBuilder
   * items and must be no longer than answerIconIds.
   */
  public void addAnswerButtons(LinearLayout parent, List answers)
  {
    if (isLandscape)
    {
      // Answers are laid out two per row.
      LinearLayout row = new LinearLayout(context);
      ArrayList rowButtons = new ArrayList();
      int i = 0;
      Iterator iterator = answers.iterator();
      while (iterator.hasNext())
      {
        SpannableStringBuilder text = (SpannableStringBuilder)iterator.next();
        Button button = (Button)inflater.inflate(LayoutRes.answer_button, null);
        button.setCompoundDrawablesWithIntrinsicBounds(ReviewLayoutHelper.answerIconIds[i], 0, 0, 0);
        button.setGravity(19);
        button.setText(text);
        button.setTypeface(AppConfig.getTypeface());
        button.setTag(Integer.valueOf(ReviewLayoutHelper.answerIconIds[i]));
        i++;
        // Ids start at 1 because i is incremented first, so the third answer gets id 3.
        button.setId(i);
        rowButtons.add(button);
        // Each full pair moves into the current row and a fresh row is started. For five answers,
        // this gives rows of 2, 2 and 1.
        if (rowButtons.size() == 2)
        {
          Iterator rowIterator = rowButtons.iterator();
          while (rowIterator.hasNext())
          {
            Button rowButton = (Button)rowIterator.next();
            // Weight 1 on both buttons splits the row width equally.
            rowButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0F));
            row.addView(rowButton);
          }
          parent.addView(row);
          rowButtons.clear();
          row = new LinearLayout(context);
        }
      }
      // An odd answer count leaves one button for the last row.
      if (!rowButtons.isEmpty())
      {
        Button lastButton = (Button)rowButtons.get(0);
        lastButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0F));
        row.addView(lastButton);
        parent.addView(row);
      }
    }
    else
    {
      // In portrait, each button goes straight into parent, one per line, with the same icon, tag
      // and id rules.
      int index = 0;
      Iterator answerIterator = answers.iterator();
      while (answerIterator.hasNext())
      {
        SpannableStringBuilder answerText = (SpannableStringBuilder)answerIterator.next();
        Button answerButton = (Button)inflater.inflate(LayoutRes.answer_button, null);
        answerButton.setCompoundDrawablesWithIntrinsicBounds(ReviewLayoutHelper.answerIconIds[index], 0, 0, 0);
        answerButton.setGravity(19);
        answerButton.setText(answerText);
        answerButton.setTypeface(AppConfig.getTypeface());
        answerButton.setTag(Integer.valueOf(ReviewLayoutHelper.answerIconIds[index]));
        index++;
        answerButton.setId(index);
        parent.addView(answerButton);
      }
    }
  }
  
  public abstract LinearLayout createSingleChoiceLayout();
  
  public abstract LinearLayout createDirectionLayout();
  
  /**
   * Every touch reaches the swipe handler first and is then dispatched normally, so child views
   * still receive their clicks.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    this.swipeDetector.handleTouch(event);
    return super.dispatchTouchEvent(event);
  }
  
  public abstract LinearLayout createPassageLayout();
  
  public abstract LinearLayout createAdLayout();
  
  public abstract LinearLayout createEndLayout();
  
  /**
   * After submission, the end screen hides submit and turns review into a score button; before
   * submission, nothing changes. addEndScreen must have run so both buttons exist.
   */
  public void showScoreMode()
  {
    if (this.isSubmitted)
    {
      this.submitButton.setVisibility(View.GONE);
      this.reviewButton.setText(ResourceIds.option_menuItem_score);
      this.reviewButton.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_menu_score, 0, 0, 0);
    }
  }
  
  public BankIterator getQuestionBank()
  {
    return qBank;
  }
  
  /**
   * Returns the item last built in onCreate, not the item the flipper currently displays.
   */
  public Item getCurrentQuestion()
  {
    return this.currentQuestion;
  }
  
  /**
   * isSubmitted is set first, so the details dialog is built in submitted state. The helper then
   * highlights answers on the flipper's pages, the timer is stopped, the dialog is shown unless in
   * quick view, and statistics are saved only in test mode.
   */
  public void submitTest()
  {
    this.isSubmitted = true;
    ReviewLayoutHelper.highlightAnswers(qBank, viewFlipper, context, this.isTestMode, this.isQuickView);
    if ((this.isTestMode) && (this.isTimerRunning)) {
      this.countDownTimer.cancel();
    }
    if (!this.isQuickView)
    {
      this.dialog = ReviewLayoutHelper.createDetailsDialog(this, qBank, this.isTestMode, this.isSubmitted);
      this.dialog.show();
    }
    if (this.isTestMode) {
      StatisticsHelper.saveStatistics();
    }
  }
  
  /**
   * If the page before is a counted item, the flipper's question step is used; otherwise a plain
   * page step is taken.
   */
  public void moveToPrevious()
  {
    if ((viewFlipper.getPreviousQuestion() instanceof CountedItem)) {
      viewFlipper.showPreviousQuestion();
    } else {
      viewFlipper.showPrevious();
    }
  }
  
  public void moveToNext()
  {
    // A null next item falls through to a plain page step.
    Item nextItem = viewFlipper.getNextQuestion();
    if ((nextItem != null) && ((nextItem instanceof CountedItem))) {
      viewFlipper.showNextQuestion();
    } else {
      viewFlipper.showNext();
    }
  }
  
  /**
   * Before submission, the tapped button turns orange with a clear icon, the other buttons (ids
   * 1..answerCount) are reset, and the selection is toggled on the flipper. Tapping the selected
   * answer again clears it to 0. In practice mode, a new selection the helper grades as status 2
   * shows a toast and stays on the page; otherwise the next page follows after 300 ms.
   */
  public void onAnswerButtonClick(View view)
  {
    int answerMarkedWrong = 0;
    if (!this.isSubmitted)
    {
      QuestionSet questionSet = (QuestionSet)viewFlipper.getCurrentQuestion();
      LinearLayout answerLayout = (LinearLayout)((LinearLayout)viewFlipper.getCurrentView()).findViewById(IdRes.answerLL);
      int answerCount = questionSet.getAnswers().size();
      Button button = (Button)view;
      try
      {
        view.setBackgroundResource(DrawableRes.my_button_orange);
        // The tag holds the icon resource id set in addAnswerButtons, so parsing it restores the
        // left icon.
        button.setCompoundDrawablesWithIntrinsicBounds(Integer.parseInt(view.getTag().toString()), 0, DrawableRes.ic_btn_clear, 0);
        int k = 1;
        while (k <= answerCount)
        {
          // A missing id makes findViewById return null and this call throw; the catch below
          // prints the trace and the rest of the handling is skipped.
          if (!answerLayout.findViewById(k).equals(view))
          {
            Button otherButton = (Button)answerLayout.findViewById(k);
            otherButton.setBackgroundResource(DrawableRes.ms_ans_bg);
            otherButton.setCompoundDrawablesWithIntrinsicBounds(Integer.parseInt(otherButton.getTag().toString()), 0, 0, 0);
          }
          k++;
        }
        // Tapping the already selected answer undoes the highlight just applied and clears the
        // selection.
        if (viewFlipper.getSelectedAnswer() == view.getId())
        {
          viewFlipper.setSelectedAnswer(0);
          view.setBackgroundResource(DrawableRes.ms_ans_bg);
          button.setCompoundDrawablesWithIntrinsicBounds(Integer.parseInt(view.getTag().toString()), 0, 0, 0);
          answerMarkedWrong = 0;
        }
        else
        {
          viewFlipper.setSelectedAnswer(view.getId());
          if ((!this.isTestMode) && (ReviewLayoutHelper.getAnswerStatus(questionSet) == 2))
          {
            AppUtils.showToast(ResourceIds.incorrect_answer_message);
            answerMarkedWrong = 1;
          }
        }
        if (answerMarkedWrong == 0) {
          // The short delay lets the new highlight be drawn before NextPageRunnable moves on.
          new Handler().postDelayed(new NextPageRunnable(this), 300L);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else if (Boolean.valueOf(view.getTag().toString()).booleanValue())
    {
      showAnswerDescription();
    }
    else
    {
      Toast.makeText(context, ResourceIds.alreadySubmited, Toast.LENGTH_SHORT).show();
    }
  }
  
  /**
   * The left arrow steps back and any other view steps forward. Unlike swipes, this ignores
   * showDirection and always takes a plain page step.
   */
  public void onArrowClick(View view)
  {
    if (view.getId() == IdRes.left_arrow) {
      viewFlipper.showPrevious();
    } else {
      viewFlipper.showNext();
    }
    updateTitle();
  }
  
  /**
   * The order matters: orientation is fixed before the bank loads, menuConfig is read before
   * initViews uses it, and the flipper and inflater are set before the first page is built. Any
   * exception is logged and leaves the screen partly built.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    try
    {
      setContentView(LayoutRes.mobilestudy);
      progressDialog = ProgressDialog.show(this, "Please wait...", "Loading data ...");
      screenWidth = getWindowManager().getDefaultDisplay().getWidth();
      screenHeight = getWindowManager().getDefaultDisplay().getHeight();
      // A saved choice (0 landscape, 1 portrait) wins over the screen size. isLandscape is cleared
      // first for each new screen.
      isLandscape = false;
      if (ReviewLayoutHelper.savedOrientation != -1)
      {
        setRequestedOrientation(ReviewLayoutHelper.savedOrientation);
        if (ReviewLayoutHelper.savedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
          isLandscape = true;
        }
      }
      else if (screenWidth >= screenHeight)
      {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = true;
      }
      else
      {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
      File baseDir = AppConfig.getBaseDir();
      // Parses the current module's paper from the base directory in text format.
      qBank = QBankLoader.parseQBank(AppConfig.getModuleId(), AppConfig.getPaperId(), baseDir, ParseFormat.TEXT);
      this.menuConfig = ((SubMenu)getIntent().getSerializableExtra("MenuClass"));
      initViews();
      // Shuffling happens before the flipper receives the bank and before the first item is taken.
      if (this.menuConfig.getOptionalConfiguration().getBoolean("SHUFFLE", false)) {
        qBank.shuffle();
      }
      final int questionCount = qBank.getSize();
      viewFlipper = (SeldelixViewFlipper)findViewById(IdRes.viewFlipper);
      // One slot per bank item plus one for the end screen; for example, 20 items give 21.
      viewFlipper.setSize(qBank.getSize() + 1);
      viewFlipper.setqBankIterator(qBank);
      inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Only the first item is built now; the LayoutLoader posted below handles the rest.
      this.currentQuestion = getQuestionBank().next();
      this.currentLayout = createLayoutFor(this.currentQuestion);
      this.backgroundImage = this.menuConfig.getValue("BackGroundImage");
      // The drawable is also stored in AppConfig. The local copy is loaded only when an image is
      // configured; otherwise, the layout background is set to null.
      AppConfig.setBackgroundDrawable(AppConfig.loadDrawable(this, this.backgroundImage));
      if (this.backgroundImage != null) {
        this.backgroundDrawable = AppConfig.loadDrawable(this, this.backgroundImage);
      }
      this.backgroundLayout.setBackgroundDrawable(this.backgroundDrawable);
      viewFlipper.addView(createQuestionLayout(this.currentLayout, this.currentQuestion, this.questionType), 0);
      // When the first item is a counted item and directions are hidden, the next item is built as
      // well and the flipper moves to it.
      if ((this.questionType == 2) && (!this.showDirection))
      {
        this.currentQuestion = getQuestionBank().next();
        this.currentLayout = createLayoutFor(this.currentQuestion);
        viewFlipper.addView(createQuestionLayout(this.currentLayout, this.currentQuestion, this.questionType), 1);
        viewFlipper.showNext();
        this.pageCount = 2;
      }
      // The loader runs on this thread after onCreate returns, so it sees the mode flags set in
      // the following lines.
      new Handler().postDelayed(new LayoutLoader(this, questionCount), 200L);
      updateTitle();
      this.isTestMode = getIntent().getBooleanExtra("TestClicked", false);
      this.subjectText.setText(this.menuConfig.getValue("Name").toString());
      this.isQuickView = getIntent().getBooleanExtra("QuickViewClicked", false);
      // Timing starts here, recording is on only in test mode, and review mode is reset for this
      // new session.
      StatisticsHelper.startTime = new Date();
      StatisticsHelper.recording = this.isTestMode;
      ReviewLayoutHelper.reviewMode = false;
    }
    catch (Exception e)
    {
      Log.e(TAG, e.getMessage(), e);
    }
  }
  
  /**
   * Review and submit appear only when the bank total is positive and the flags allow them; the
   * calculator also requires practice mode. Board, about, help, share, settings, go-to and rotate
   * are always added, with order values fixing their position. The menu is kept for
   * onPrepareOptionsMenu.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    this.optionsMenu = menu;
    if (qBank.getTotal() > 0)
    {
      if (this.showReviewButton) {
        menu.add(0, menuReview, 1, ResourceIds.option_menuItem_review).setIcon(DrawableRes.ic_menu_review);
      }
      if (this.showSubmitButton) {
        menu.add(0, menuSubmit, 2, ResourceIds.option_menuItem_finish).setIcon(DrawableRes.ic_menu_mark);
      }
    }
    if ((this.showCalculatorButton) && (!this.isTestMode) && (qBank.getTotal() > 0)) {
      menu.add(0, menuCalculator, 3, ResourceIds.option_menuItem_calculator).setIcon(DrawableRes.ic_menu_calculator);
    }
    menu.add(0, menuBoard, 11, ResourceIds.option_menuItem_board).setIcon(android.R.drawable.ic_menu_add);
    menu.add(0, menuAboutUs, 10, ResourceIds.option_menuItem_aboutUs).setIcon(DrawableRes.ic_menu_aboutus);
    menu.add(0, menuHelp, 9, ResourceIds.help).setIcon(DrawableRes.ic_menu_help);
    menu.add(0, menuShare, 8, ResourceIds.option_menuItem_share).setIcon(DrawableRes.ic_menu_share);
    this.optionsMenu.add(0, menuSettings, 7, ResourceIds.settings_title).setIcon(DrawableRes.ic_menu_settings);
    this.optionsMenu.add(0, menuGoTo, 6, ResourceIds.option_menuItem_goTo).setIcon(DrawableRes.ic_menu_agenda);
    // The rotate entry is labelled with the orientation it switches to.
    if (isLandscape) {
      this.optionsMenu.add(0, menuRotate, 5, ResourceIds.option_menuItem_potrait).setIcon(DrawableRes.ic_menu_rotate);
    } else {
      this.optionsMenu.add(0, menuRotate, 5, ResourceIds.option_menuItem_landscape).setIcon(DrawableRes.ic_menu_rotate);
    }
    return true;
  }
  
  /**
   * Cancels a running countdown so it stops ticking once the screen is gone.
   */
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if ((this.isTestMode) && (this.isTimerRunning)) {
      this.countDownTimer.cancel();
    }
    finish();
  }
  
  /**
   * Dispatches by view id. Restart saves the current orientation so the next study screen reopens
   * the same way, and then returns to the menu.
   */
  public void onEndScreenClick(View view)
  {
    int id = view.getId();
    if (id == IdRes.endScreen_review) {
      showReviewDialog();
    } else if (id == IdRes.endScreen_submit) {
      showSubmitDialog();
    } else if (id == IdRes.endScreen_exit) {
      showExitDialog();
    } else if (id == IdRes.endScreen_restart) {
      if (isLandscape) {
        ReviewLayoutHelper.savedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      } else {
        ReviewLayoutHelper.savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
      }
      // Cleared so the next onCreate sets it from the saved orientation.
      isLandscape = false;
      returnToMenu();
    }
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back asks for confirmation instead of closing; returning true consumes the key.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      showExitDialog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Each handled id returns true and any unknown id returns false.
    super.onOptionsItemSelected(item);
    switch (item.getItemId())
    {
    case menuSubmit: 
      showSubmitDialog();
      break;
    case menuAboutUs: 
      startActivity(new Intent(this, AboutUs.class));
      break;
    case menuHelp: 
      startActivity(new Intent(this, Help.class));
      break;
    case menuSettings: 
      startActivity(new Intent(this, SettingsActivity.class));
      break;
    case menuReview: 
      showReviewDialog();
      break;
    case menuCalculator: 
      Intent calculatorIntent = new Intent();
      // Opens the stock calculator by package name. If that app is absent, a toast says so.
      calculatorIntent.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");
      try {
        startActivity(calculatorIntent);
      } catch (ActivityNotFoundException e) {
        AppUtils.showToast(ResourceIds.calculator_not_found);
      }
      break;
    case menuHint: 
      showAnswerDescription();
      break;
    case menuGoTo: 
      ReviewLayoutHelper.createDetailsDialog(this, qBank, this.isTestMode, this.isSubmitted);
      Intent reviewIntent = new Intent(this, Review.class);
      reviewIntent.putExtra("clickedButton", 10);
      startActivity(reviewIntent);
      break;
    case menuBoard: 
      startActivity(new Intent(context, Main.class));
      break;
    // The stored orientation is the opposite of the current one, so the listener applies the
    // flip.
    case menuRotate: 
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(ResourceIds.layout_change_confirmation_title);
      builder.setMessage(ResourceIds.layout_change_confirmation_message);
      builder.setPositiveButton(ResourceIds.ok, new StudyRotateListener(this));
      builder.setNegativeButton(ResourceIds.cancel, new StudyRotateCancelListener(this));
      builder.show();
      if (isLandscape) {
        ReviewLayoutHelper.savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
      } else {
        ReviewLayoutHelper.savedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      }
      isLandscape = false;
      break;
    case menuShare: 
      // The current item's share text is followed by a line-separator marker and the
      // SHARE_TEMPLATE message, then sent with the item's MIME type.
      String mimeType = viewFlipper.getCurrentQuestion().getMimetype();
      String template = "{LINESEPARATOR}" + AppUtils.loadTemplateMessage(context, "SHARE_TEMPLATE");
      ReviewLayoutHelper.shareText(viewFlipper.getCurrentQuestion().getShareText().concat(template), mimeType, this);
      break;
    default: 
      return false;
    }
    return true;
  }
  
  /**
   * Runs before each menu display and adjusts entries to the current state. After submission,
   * review and submit give way to a score entry when allowed. The hint appears after submission or
   * when ShowHintButtonAlways is set, and then only on a question set with a non-empty
   * description. Share is hidden for image/png items or when there is no current item.
   */
  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    super.onPrepareOptionsMenu(menu);
    boolean showReview = this.menuConfig.getOptionalConfiguration().getBoolean("ShowReviewButton", true);
    boolean showScore = this.menuConfig.getOptionalConfiguration().getBoolean("ShowScoreButton", true);
    boolean showHint = this.menuConfig.getOptionalConfiguration().getBoolean("ShowHintButton", true);
    boolean showCalculator = this.menuConfig.getOptionalConfiguration().getBoolean("ShowCalculatorButton", true);
    if ((this.isSubmitted) && (qBank.getTotal() > 0))
    {
      // Each entry is removed before it is re-added, so repeated calls never leave duplicates.
      this.optionsMenu.removeItem(menuReview);
      this.optionsMenu.removeItem(menuSubmit);
      if (showScore) {
        this.optionsMenu.add(0, menuReview, 1, ResourceIds.option_menuItem_score).setIcon(DrawableRes.ic_menu_score);
      }
    }
    if (((this.isSubmitted) && (qBank.getTotal() > 0)) || (this.menuConfig.getOptionalConfiguration().getBoolean("ShowHintButtonAlways", false)))
    {
      this.optionsMenu.removeItem(menuHint);
      if ((showHint) && ((viewFlipper.getCurrentQuestion() instanceof QuestionSet) || (viewFlipper.getCurrentQuestion() != null)) && (viewFlipper.getCurrentQuestion() instanceof QuestionSet) && (((QuestionSet)viewFlipper.getCurrentQuestion()).getDescription().getItems().size() > 0))
      {
        this.optionsMenu.add(0, menuHint, 5, ResourceIds.option_menuItem_hint).setIcon(DrawableRes.ic_menu_info_details);
      }
    }
    if ((showCalculator) && (!this.isTestMode) && (qBank.getTotal() > 0))
    {
      this.optionsMenu.removeItem(menuCalculator);
      menu.add(0, menuCalculator, 3, ResourceIds.option_menuItem_calculator).setIcon(DrawableRes.ic_menu_calculator);
    }
    // The score entry shares the review id, so in quick view it is removed too.
    if ((showReview) && (this.isQuickView) && (qBank.getTotal() > 0)) {
      this.optionsMenu.removeItem(menuReview);
    }
    if (viewFlipper.getCurrentQuestion() != null)
    {
      if (viewFlipper.getCurrentQuestion().getMimetype().equals("image/png"))
      {
        this.optionsMenu.removeItem(menuShare);
      }
      else
      {
        this.optionsMenu.removeItem(menuShare);
        this.optionsMenu.add(0, menuShare, 8, ResourceIds.option_menuItem_share).setIcon(DrawableRes.ic_menu_share);
      }
    }
    else {
      this.optionsMenu.removeItem(menuShare);
    }
    return true;
  }
  
  /**
   * Shows a confirmation whose OK listener receives the tapped view; Cancel goes to its own
   * listener.
   */
  public void onPromotionButtonClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(ResourceIds.promotion_title);
    String message = "";
    // View id 1 builds the SMS message and id 2 the call message; each replaces the "$%$" marker
    // with a phone number. Any other id leaves the message empty.
    if (view.getId() == 1) {
      message = org.apache.commons.lang.StringUtils.replace(getString(ResourceIds.promotion_sms_message), "$%$", ReviewLayoutHelper.promotionSmsNumber);
    } else if (view.getId() == 2) {
      message = org.apache.commons.lang.StringUtils.replace(getString(ResourceIds.promotion_call_message), "$%$", ReviewLayoutHelper.promotionCallNumber);
    }
    builder.setMessage(message);
    builder.setPositiveButton(ResourceIds.ok, new CallOrSmsListener(this, view));
    builder.setNegativeButton(ResourceIds.cancel, new PromotionCancelListener(this));
    builder.show();
  }
  
  /**
   * A zero count shows a toast and keeps the dialog open. Otherwise, the details dialog is
   * dismissed and the review screen opens with the button id as clickedButton, so dialog must
   * already have been created by the review or submit path.
   */
  public void onReviewDetailButtonClick(View view)
  {
    int count = ReviewLayoutHelper.getCountForButton(view);
    if (count == 0)
    {
      Toast.makeText(this, ResourceIds.noDataToView, Toast.LENGTH_SHORT).show();
    }
    else
    {
      Intent intent = new Intent(this, Review.class);
      intent.putExtra("clickedButton", view.getId());
      this.dialog.dismiss();
      startActivity(intent);
    }
  }
  
  /**
   * The button is visible only on a question set with a non-null direction item. As in
   * createLayoutFor, a flagged, locked or hidden direction uses a direction layout and any other
   * uses a passage layout. The arrow inside is hidden before the layout is shown in a dialog.
   */
  public void onShowDirectionButtonClick(View view)
  {
    CountedItem direction = ((QuestionSet)viewFlipper.getCurrentQuestion()).getImage();
    LinearLayout layout;
    if ((direction.isFlagged()) || (direction.isLocked()) || (direction.isHidden()))
    {
      layout = createDirectionLayout();
      ReviewLayoutHelper.populateDirection(layout, direction, context);
    }
    else
    {
      layout = createPassageLayout();
      AndroidLayout.showDirection(layout, direction, context);
    }
    if (layout != null) {
      layout.findViewById(IdRes.directionArrow).setVisibility(View.GONE);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(layout);
    builder.setNegativeButton(ResourceIds.ok, new DirectionCloseListener(this));
    builder.show();
  }
  
  /**
   * Opens the options menu from an on-screen button, so onPrepareOptionsMenu runs first.
   */
  public void showMenuButtonClick(View view)
  {
    openOptionsMenu();
  }
}
