/*
 * Checks what a submitted paper shows and offers: answer marks, the results dialog and its counts,
 * the review list, hints, the chart of saved attempts, and the share, peer SMS and wall-post
 * actions. Most tests start from submitted(), which walks the StudyPath helpers from the launcher
 * into paper 101, answers question 1 wrongly and question 2 rightly, and submits through options
 * item 2. The results dialog is read through details(), the latest dialog's view, and each action
 * is checked by the intent it starts. Paper 101's flipper pages are the direction, question 1,
 * question 2, a passage, question 3, a promotion, question 4 and the end screen, so questions 1 to
 * 4 sit on pages 1, 2, 4 and 6.
 */
package com.seldelix.mobilestudy.view.layout;

import static com.seldelix.mobilestudy.view.layout.StudyPath.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldelix.config.SubMenu;
import com.seldelix.facebook.PostOnWall;
import com.seldelix.mobilestudy.view.DrawableRes;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.StudyApp;
import com.seldelix.mobilestudy.view.WebAndroidLayout;
import com.seldelix.mobilestudy.view.analytics.ChartActivity;
import com.seldelix.mobilestudy.view.analytics.StatisticsHelper;
import com.seldelix.mobilestudy.view.facebook.FacebookView;
import com.seldelix.mobilestudy.view.review.Review;
import com.seldelix.mobilestudy.view.sms.PeerSmsLauncher;
import com.seldelix.mobilestudy.view.webview.AnswerDescription;
import com.seldelix.sms.SMS;
import com.seldelix.sms.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Results of paper 101 (and 201), from the launcher through a paper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealViewAnimator.class)
public class ResultsTest {

	/**
	 * The text that both share and the wall post carry for paper 101 of the Carbon module.
	 */
	private static final String SHARED = "Shared from Organic Chemistry (com.seldelix.organic.chemistry.androidapp), Carbon and Alkanes: Carbon bonds";

	@Before
	public void freshProcess() throws Exception {
		// These static fields can outlive a test that rotated the screen, so each test starts
		// again from -1 and portrait.
		StudyApp.reset();
		ReviewLayoutHelper.savedOrientation = -1;
		MobileStudy.isLandscape = false;
	}

	private static Button answer(int page, int order) {
		// Each answer button's id is its answer number, looked up in the answer row of the given
		// flipper page rather than the page on screen; answer(2, 4) is answer 4 of question 2.
		return (Button) MobileStudy.viewFlipper.getChildAt(page).findViewById(IdRes.answerLL).findViewById(order);
	}

	private static int background(View view) {
		// The resource id the background drawable was built from, so marks compare directly with
		// DrawableRes ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** A test of paper 101 with question 1 wrong, question 2 right, 3 and 4 left, submitted. */
	private static WebAndroidLayout submitted(int button) throws Exception {
		// Questions 1 and 2 have right answers 2 and 4, so answer 1 on page 1 is wrong and answer
		// 4 on page 2 is right; the 400 ms idle lets the move that follows an answer run, and
		// BUTTON_POSITIVE confirms the submit prompt.
		WebAndroidLayout study = paper(CARBON, button);
		goTo(study, "1 of 4");
		answer(1, 1).performClick();
		goTo(study, "2 of 4");
		answer(2, 4).performClick();
		idle(400);
		shadowOf(study).clickMenuItem(2);
		press(AlertDialog.BUTTON_POSITIVE);
		return study;
	}

	private static View details() {
		return shadowOf((AlertDialog) dialog()).getView();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void submitMarksAnswersShowsDetailsAndSavesATest() throws Exception {
		submitted(IdRes.testButton);
		// Red marks the chosen wrong answer and green the right one on the same page.
		assertEquals(DrawableRes.my_button_red, background(answer(1, 1)));
		assertEquals(DrawableRes.my_button_green, background(answer(1, 2)));
		assertEquals(Boolean.TRUE, answer(1, 2).getTag()); // its description: the solution mark
		assertNotNull(answer(1, 2).getCompoundDrawables()[2]);
		assertEquals(DrawableRes.my_button_green, background(answer(2, 4)));
		assertFalse(Boolean.TRUE.equals(answer(2, 4).getTag())); // no description
		assertEquals(DrawableRes.my_button_green, background(answer(4, 1))); // not attempted: its right answer
		View details = details();
		assertEquals("Correct Answer: 1 (1)", text(details, IdRes.correctAnswer));
		assertEquals("Incorrect Answer: 1 (0)", text(details, IdRes.wrongAnswer));
		assertEquals("Not Attempted: 2", text(details, IdRes.unAnswered));
		// With 1 right and 1 wrong of 2 attempted, the score is 1 and accuracy 1 / 2 = 50%; the
		// two unattempted questions do not lower it.
		assertEquals("Score : 1", text(details, IdRes.score));
		assertEquals("Accuracy : 50%", text(details, IdRes.accuracy));
		assertEquals("A start. Review the hints and try again.", text(details, IdRes.resultText));
		// Submitting saves exactly one attempt, which the chart reads later.
		assertEquals(1, StatisticsHelper.loadAttempts().size());
	}

	@Test
	public void reviewListsACountsQuestionsAndGoesToOne() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.practiseButton);
		// Before any submit, options item 1 shows the same details dialog; tapping the
		// wrong-answer count with none to show toasts and starts nothing.
		shadowOf(study).clickMenuItem(1);
		details().findViewById(IdRes.wrongAnswer).performClick();
		assertEquals("There are no questions to show.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(study).getNextStartedActivity());

		study = submitted(IdRes.practiseButton);
		// The unattempted count closes the dialog and opens Review with one button per unattempted
		// question.
		details().findViewById(IdRes.unAnswered).performClick();
		assertFalse(dialog().isShowing());
		Review review = (Review) next(study);
		TableRow row = (TableRow) ((TableLayout) review.findViewById(IdRes.tableLayout)).getChildAt(0);
		assertEquals(2, row.getChildCount()); // questions 3 and 4
		Button fourth = (Button) ((TableRow) row.getChildAt(1)).getChildAt(0);
		assertEquals("4", fourth.getText().toString());
		// Tapping a question number finishes Review and leaves the study screen on that question.
		fourth.performClick();
		assertTrue(review.isFinishing());
		assertEquals("4 of 4", title(study));
	}

	@Test
	public void hintShowsTheDescriptionClosesOnSwipeOrDoubleTapAndShares() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.practiseButton);
		goTo(study, "1 of 4");
		// Options item 5 opens the hint of the current question, titled and filled from question
		// 1's description.
		shadowOf(study).clickMenuItem(5);
		AnswerDescription hint = (AnswerDescription) next(study);
		assertEquals("Carbon is in group 14, so it has four valence electrons.", text(hint.getWindow().getDecorView(), IdRes.ansDescription));
		assertEquals("Further Information on Q # 1", text(hint.getWindow().getDecorView(), IdRes.title));
		// The hint's own item 1 shares its text through a chooser, whose wrapped intent holds the
		// description.
		shadowOf(hint).clickMenuItem(1);
		Intent shared = shadowOf(hint).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Carbon is in group 14"));
		swipe(hint, 250, 150, 250, 40); // upwards: stays
		assertFalse(hint.isFinishing());
		// A 240-pixel move to the right, from x 40 to 280, closes the hint.
		swipe(hint, 40, 150, 280, 150);
		assertTrue(hint.isFinishing());

		goTo(study, "3 of 4"); // its description has markup: the web layout
		shadowOf(study).clickMenuItem(5);
		hint = (AnswerDescription) next(study);
		// A description with markup is shown in a WebView, so its HTML keeps the sub tags.
		assertTrue(html(hint.findViewById(IdRes.ansDescription)).contains("n = 1 gives CH<sub>4</sub>"));
		doubleTap(hint, 150, 150, 150);
		assertTrue(hint.isFinishing());

		// after submitting, the solution mark on an answer opens the hint too
		study = submitted(IdRes.practiseButton);
		goTo(study, "1 of 4");
		answer(1, 2).performClick();
		// After submitting, tapping question 1's right answer, the one with the solution mark,
		// starts AnswerDescription.
		assertEquals(AnswerDescription.class.getName(), shadowOf(study).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chartListsSavedAttemptsFromResultsAndSubmenu() throws Exception {
		WebAndroidLayout study = submitted(IdRes.testButton);
		// The results dialog's analytics item opens the chart; row 1 holds the attempt from
		// submitted(), 1 correct and 2 unanswered.
		details().findViewById(IdRes.analytics).performClick();
		ChartActivity chart = (ChartActivity) next(study);
		TableLayout table = (TableLayout) chart.findViewById(IdRes.tableLayout);
		assertEquals(2, table.getChildCount()); // the heading and the attempt
		assertEquals("1", text(table.getChildAt(1), IdRes.correct));
		assertEquals("2", text(table.getChildAt(1), IdRes.unanswered));

		// The submenu's row 0 analytics button reaches the same chart, since the attempt saved
		// above stays in the score table.
		Activity submenu = submenu();
		((ListView) submenu.findViewById(IdRes.listView_submenu)).getChildAt(0).findViewById(IdRes.analytics).performClick();
		chart = (ChartActivity) next(submenu);
		assertEquals(2, ((TableLayout) chart.findViewById(IdRes.tableLayout)).getChildCount());
	}

	/** On the 320-pixel portrait screen every cell of a row shows, whole words, its text apart from the next. */
	@Test
	public void chartColumnsFitThePortraitScreenApart() throws Exception {
		WebAndroidLayout study = submitted(IdRes.testButton);
		details().findViewById(IdRes.analytics).performClick();
		TableLayout table = (TableLayout) next(study).findViewById(IdRes.tableLayout);
		// A short idle lets the chart lay out its table before cell bounds are read.
		idle(10);
		assertEquals(320, table.getRootView().getWidth());
		for (int r = 0; r < 2; r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			// textEnd starts at -3 so the first cell need only start at x 0 or later; afterwards
			// it holds the right edge of the widest line so far.
			int textEnd = -3;
			for (int c = 0; c < row.getChildCount(); c++) {
				TextView cell = (TextView) row.getChildAt(c);
				String text = cell.getText().toString();
				// Example: if the cells so far end their text at x 100, the next cell's left edge
				// must be at 103 or more, and no cell may pass the 320-pixel edge.
				assertTrue(text, cell.getRight() <= 320 && cell.getLeft() >= textEnd + 3);
				for (int line = 0; line < cell.getLineCount(); line++) {
					int end = cell.getLayout().getLineEnd(line);
					// A line may break only at the end of the text or after whitespace, so no word
					// is split across lines.
					assertTrue(text, end == text.length() || Character.isWhitespace(text.charAt(end - 1)));
					textEnd = Math.max(textEnd, cell.getLeft() + (int) Math.ceil(cell.getLayout().getLineWidth(line)));
				}
				// The text must also end inside the cell, before its right padding.
				assertTrue(text, textEnd <= cell.getRight() - cell.getPaddingRight());
			}
		}
	}

	@Test
	public void shareResultsPeerSmsAndWallPost() throws Exception {
		WebAndroidLayout study = submitted(IdRes.practiseButton);
		details().findViewById(IdRes.share).performClick();
		// Share starts a chooser wrapping an intent whose text is SHARED.
		Intent chooser = shadowOf(study).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(SHARED, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		details().findViewById(IdRes.sendPeerSMS).performClick();
		// Peer SMS starts the SMS activity with a Message built from the counts, module and paper
		// names.
		Intent sms = shadowOf(study).getNextStartedActivity();
		assertEquals(SMS.class.getName(), sms.getComponent().getClassName());
		assertEquals("I got 1 of 4 right (1 wrong) in Carbon bonds of Carbon and Alkanes with Organic Chemistry.",
				((Message) sms.getSerializableExtra("seldelixMessageObj")).getMessage());
		details().findViewById(IdRes.postOnFaceBookWall).performClick();
		// The wall post starts PostOnWall with the same text as share.
		Intent wall = shadowOf(study).getNextStartedActivity();
		assertEquals(PostOnWall.class.getName(), wall.getComponent().getClassName());
		assertEquals(SHARED, wall.getStringExtra("seldelixMessageObjPostOnWall"));
		// After these three actions the results dialog is no longer showing.
		assertFalse(dialog().isShowing());

		// paper 201: PEER_SMS and FACEBOOK off
		study = paper(REACTIONS, IdRes.practiseButton);
		shadowOf(study).clickMenuItem(2);
		press(AlertDialog.BUTTON_POSITIVE);
		// The two hidden rows leave share as the only sending action, and PeerSmsLauncher called
		// directly only toasts and starts nothing.
		assertEquals(View.GONE, details().findViewById(IdRes.sendPeerSMS).getVisibility());
		assertEquals(View.GONE, details().findViewById(IdRes.postOnFaceBookWall).getVisibility());
		assertEquals(View.VISIBLE, details().findViewById(IdRes.share).getVisibility());
		PeerSmsLauncher.launchPeerSms(study);
		assertEquals("Peer SMS is not activiated", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(study).getNextStartedActivity());
	}

	/** Reactions has one paper, opened straight from the main menu. */
	@Test
	public void onlyPaperOfAModuleRestartsAndSharesItself() throws Exception {
		// SHARE_TEMPLATE is set on the paper before it opens and its placeholders are filled in,
		// so "{MODULE_ID}: {QP_ID}" becomes "Reactions: Combustion".
		WebAndroidLayout study = paper(REACTIONS, IdRes.practiseButton, "SHARE_TEMPLATE", "{MODULE_ID}: {QP_ID}".getBytes());
		shadowOf(study).clickMenuItem(2);
		press(AlertDialog.BUTTON_POSITIVE);
		details().findViewById(IdRes.share).performClick();
		Intent chooser = shadowOf(study).getNextStartedActivity();
		assertEquals("Reactions: Combustion", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		goTo(study, "End of paper");
		study.findViewById(IdRes.endScreen_restart).performClick();
		// Restart on the end screen starts paper 201 again, carried as the "MenuClass" extra.
		assertEquals("201", ((SubMenu) shadowOf(study).getNextStartedActivity().getSerializableExtra("MenuClass")).getId());
	}

	@Test
	public void submenuFacebookEntryOpensItsPage() throws Exception {
		Activity submenu = submenu();
		// Row 2 of the Carbon submenu is the web-page entry; its page is a WebView, the first
		// child of the content view, which loads the page address.
		shadowOf((ListView) submenu.findViewById(IdRes.listView_submenu)).performItemClick(2);
		FacebookView page = (FacebookView) next(submenu);
		WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://m.facebook.com/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void fullMarksGiveTheLastResultText() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.testButton);
		// Questions 1 to 4 sit on pages 1, 2, 4 and 6 with right answers 2, 4, 1 and 2, so every
		// tap is right; the idle after each lets the screen move on before goTo reads the title.
		int[] pages = { 1, 2, 4, 6 }, right = { 2, 4, 1, 2 };
		for (int i = 0; i < 4; i++) {
			goTo(study, (i + 1) + " of 4");
			answer(pages[i], right[i]).performClick();
			idle(400);
		}
		shadowOf(study).clickMenuItem(2);
		press(AlertDialog.BUTTON_POSITIVE);
		// 4 right of 4 gives accuracy 100% and the last of the result texts.
		assertEquals("Perfect score!", text(details(), IdRes.resultText));
		assertEquals("Accuracy : 100%", text(details(), IdRes.accuracy));
	}
}
