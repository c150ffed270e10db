/*
 * Exercises the study screen, WebAndroidLayout, on paper 101 of the Carbon module and paper 201 of
 * Reactions. It covers page order and navigation by arrows, swipes and double taps, answering in
 * practice and test, the countdown, the end screen, the options menu, the promotion page, and the
 * media players reached through a page's JavaScript bridge. Each test reaches the screen through
 * the StudyPath helpers, then acts on MobileStudy.viewFlipper, whose current child is the page on
 * screen. A VideoView shadow counts loads, so a resumed video can be told apart from one loaded
 * again. Paper options are changed through paper()'s option and value.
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
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.seldelix.mobilestudy.crypto.DesCipher;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.view.AboutUs;
import com.seldelix.mobilestudy.view.Help;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.StudyApp;
import com.seldelix.mobilestudy.view.SubMenuLoader;
import com.seldelix.mobilestudy.view.WebAndroidLayout;
import com.seldelix.mobilestudy.view.preference.SettingsActivity;
import com.seldelix.mobilestudy.view.review.Review;
import com.seldelix.mobilestudy.view.settings.AppConfig;
import com.seldelix.mobilestudy.view.webview.MediaPlayerHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;

/** The study screen, from the launcher through the menus into paper 101 (and 201). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { RealViewAnimator.class, StudyScreenTest.LoadCountingVideoView.class })
public class StudyScreenTest {

	/** Counts the loads of a video view, so that a resume can be told from a load. */
	@Implements(VideoView.class)
	public static class LoadCountingVideoView extends ShadowVideoView {
		/**
		 * Counts setVideoURI calls on this view: one on opening the player and one more for each
		 * reload.
		 */
		int loads;

		@Implementation
		protected void setVideoURI(Uri uri) {
			loads++;
			// Calling super keeps the stock shadow's behaviour, so getVideoURIString still returns
			// the URI.
			super.setVideoURI(uri);
		}
	}

	@Before
	public void freshProcess() throws Exception {
		StudyApp.reset();
		// Static orientation fields can survive a landscape test, so each test starts again from
		// -1 and portrait.
		ReviewLayoutHelper.savedOrientation = -1;
		MobileStudy.isLandscape = false;
	}

	private static List<String> menu(Activity study) {
		// Runs create and then prepare on a fresh RoboMenu, since items such as Hint, Share and
		// Submit depend on the page and on whether the paper was submitted; only the titles are
		// returned.
		RoboMenu menu = new RoboMenu(study);
		study.onCreateOptionsMenu(menu);
		study.onPrepareOptionsMenu(menu);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++)
			titles.add(menu.getItem(i).getTitle().toString());
		return titles;
	}

	private static Button answer(Activity study, int order) {
		// Answer buttons of the page on screen, looked up by answer number.
		return (Button) page(study).findViewById(IdRes.answerLL).findViewById(order);
	}

	@Test
	public void instructionOpensPracticeTestAndQuickView() throws Exception {
		Activity instruction = instruction(CARBON, 0, null, null);
		assertEquals("Carbon bonds", ((TextView) instruction.findViewById(IdRes.instructionSubjectText)).getText().toString());
		int[] buttons = { IdRes.practiseButton, IdRes.testButton, IdRes.quickViewButton };
		// Index 0, 1 and 2 is practice, test and quick view: TestClicked is set only for 1 and
		// QuickViewClicked only for 2.
		for (int i = 0; i < 3; i++) {
			click(instruction, buttons[i]);
			Intent intent = shadowOf(instruction).getNextStartedActivity();
			assertEquals(WebAndroidLayout.class.getName(), intent.getComponent().getClassName());
			assertEquals("101", ((com.seldelix.config.SubMenu) intent.getSerializableExtra("MenuClass")).getId());
			assertEquals(i == 1, intent.getBooleanExtra("TestClicked", false));
			assertEquals(i == 2, intent.getBooleanExtra("QuickViewClicked", false));
			// Each mode is built straight from the intent, and the idle lets it load.
			Activity study = Robolectric.buildActivity(WebAndroidLayout.class, intent).setup().get();
			idle(1000);
			assertEquals("Carbon bonds", ((TextView) study.findViewById(IdRes.subjectText)).getText().toString());
			// the mode shows: the calculator only outside a test, the clock only in a test, and
			// a quick view's end screen has no review or submit
			assertEquals(i != 1, menu(study).contains("Calculator"));
			assertEquals(i == 1, ((TextView) study.findViewById(IdRes.countDownTimeText)).getText().length() > 0);
			goTo(study, "End of paper");
			assertEquals(i == 2 ? View.GONE : View.VISIBLE, study.findViewById(IdRes.endScreen_submit).getVisibility());
		}
	}

	@Test
	public void pagesInOrderWithSwipesDoubleTapsArrowsAndTheDirectionButton() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.practiseButton);
		String[] titles = { "Direction", "1 of 4", "2 of 4", "Passage", "3 of 4", "Promotion", "4 of 4", "End of paper" };
		// The flipper holds the 8 pages in titles; 8 right-arrow clicks pass each once and wrap
		// back to the direction.
		assertEquals(8, MobileStudy.viewFlipper.getChildCount());
		for (String title : titles) {
			assertEquals(title, title(study));
			click(study, IdRes.right_arrow);
		}
		assertEquals("Direction", title(study));
		assertTrue(((TextView) page(study).findViewById(IdRes.direction_textview)).getText().toString().startsWith("Carbon has six electrons"));
		assertEquals(View.GONE, study.findViewById(IdRes.showDirectionButton).getVisibility());
		// Swipes that drift 10 pixels vertically still count as horizontal.
		swipe(study, 280, 150, 40, 160); // to the left: next
		assertEquals("1 of 4", title(study));
		swipe(study, 40, 150, 280, 140); // to the right: previous
		assertEquals("Direction", title(study));
		// On the 320-pixel-wide screen x 250 is in the right half, so two double taps move two
		// pages forward.
		doubleTap(study, 250, 150, 150); // right half: next
		doubleTap(study, 250, 150, 150);
		assertEquals("2 of 4", title(study));
		doubleTap(study, 50, 150, 150); // left half: previous
		assertEquals("1 of 4", title(study));
		// Two left arrows from question 1 go to the direction and then wrap to the end of the
		// paper; two right arrows wrap back to question 1.
		click(study, IdRes.left_arrow);
		click(study, IdRes.left_arrow);
		assertEquals("End of paper", title(study));
		click(study, IdRes.right_arrow);
		click(study, IdRes.right_arrow);
		assertTrue(html(page(study).findViewById(IdRes.question)).contains("How many outer electrons"));

		// a question linked to the direction shows it in a dialog, without the arrow
		assertEquals(View.VISIBLE, study.findViewById(IdRes.showDirectionButton).getVisibility());
		click(study, IdRes.showDirectionButton);
		View shown = shadowOf((AlertDialog) dialog()).getView();
		assertTrue(((TextView) shown.findViewById(IdRes.direction_textview)).getText().toString().startsWith("Carbon has six electrons"));
		assertEquals(View.GONE, shown.findViewById(IdRes.directionArrow).getVisibility());
		goTo(study, "Passage");
		assertTrue(((TextView) page(study).findViewById(IdRes.passage_pl_title)).getText().toString().startsWith("Alkanes are saturated"));
		assertEquals(View.GONE, study.findViewById(IdRes.showDirectionButton).getVisibility());

		// ShowDirection off: the paper opens on its first question and steps over the direction
		study = paper(CARBON, IdRes.practiseButton, "ShowDirection", false);
		// With the direction left out, a right swipe from question 1 wraps straight to the end of
		// the paper and a left swipe comes back to question 1.
		assertEquals("1 of 4", title(study));
		swipe(study, 40, 150, 280, 150);
		assertEquals("End of paper", title(study));
		swipe(study, 280, 150, 40, 150);
		assertEquals("1 of 4", title(study));

		// SHUFFLE (paper 201): the pages follow the shuffled bank, all four questions numbered
		study = paper(REACTIONS, IdRes.practiseButton);
		for (int i = 0; i < 4; i++) {
			assertEquals((i + 1) + " of 4", title(study));
			// Page i of paper 201 shows bank item i; the question view may be a WebView or a
			// TextView, so the first 20 characters of the raw message are looked for in either.
			QuestionSet item = (QuestionSet) study.getQuestionBank().getAt(i);
			View question = page(study).findViewById(IdRes.question);
			String text = question instanceof WebView ? html(question) : ((TextView) question).getText().toString();
			assertTrue(text.contains(item.getQuestion().getRawMessage().substring(0, 20)));
			click(study, IdRes.right_arrow);
		}
	}

	@Test
	public void answeringSelectsClearsWarnsInPracticeAndMovesOn() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.practiseButton);
		goTo(study, "2 of 4"); // correct answer: 4
		// The current QuestionSet records the chosen answer number as its order, 0 when none is
		// chosen.
		QuestionSet question = (QuestionSet) MobileStudy.viewFlipper.getCurrentQuestion();
		answer(study, 1).performClick();
		assertEquals(1, question.getOrder());
		assertNotNull(answer(study, 1).getCompoundDrawables()[2]); // the clear mark
		assertEquals("That answer is not right. Try again.", ShadowToast.getTextOfLatestToast());
		// 400 ms pass without leaving the page, so in practice a wrong answer keeps the question
		// on screen.
		idle(400);
		assertEquals("2 of 4", title(study));
		answer(study, 1).performClick(); // a second tap clears it, and the screen moves on
		assertEquals(0, question.getOrder());
		assertNull(answer(study, 1).getCompoundDrawables()[2]);
		idle(400);
		assertEquals("Passage", title(study));
		click(study, IdRes.left_arrow);
		// Back on question 2, the right answer 4 is kept and the screen moves on to the passage.
		answer(study, 4).performClick();
		idle(400);
		assertEquals(4, question.getOrder());
		assertEquals("Passage", title(study));

		// in a test a wrong answer moves on too, with no warning
		ShadowToast.reset();
		study = paper(CARBON, IdRes.testButton);
		goTo(study, "2 of 4");
		answer(study, 2).performClick();
		idle(400);
		assertEquals("Passage", title(study));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void testCountdownRunsFromTheTimerAndSubmitsAtTheEnd() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.testButton); // Timer 5 for paper 101
		TextView clock = (TextView) study.findViewById(IdRes.countDownTimeText);
		// Timer 5 gives five minutes, so the clock starts at 05:00 or just under; after 60 s it
		// reads 04:00 or a little less.
		assertTrue(clock.getText().toString(), clock.getText().toString().matches("0[45]:[0-5][0-9]"));
		idle(60000);
		assertTrue(clock.getText().toString(), clock.getText().toString().matches("0[34]:[0-5][0-9]"));
		assertFalse(dialog().isShowing()); // only the loading dialog, closed
		// 60 + 240 = 300 s, the whole five minutes: the clock reaches 00:00 and the results dialog
		// opens, so the timer has submitted the paper and the end screen hides submit.
		idle(240000);
		assertEquals("00:00", clock.getText().toString());
		assertTrue(dialog().isShowing()); // the results
		goTo(study, "End of paper");
		assertEquals(View.GONE, study.findViewById(IdRes.endScreen_submit).getVisibility());
	}

	@Test
	public void testWithoutTimerSubmitsExitsAndClosesWithNoClock() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.testButton, "Timer", 0);
		TextView clock = (TextView) study.findViewById(IdRes.countDownTimeText);
		// With Timer 0 the clock keeps its first text, even across 60 s.
		String shown = clock.getText().toString();
		shadowOf(study).clickMenuItem(2);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(dialog().isShowing()); // the results
		idle(60000);
		assertEquals(shown, clock.getText().toString());
		goTo(study, "End of paper");
		click(study, IdRes.endScreen_exit);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(SubMenuLoader.class.getName(), shadowOf(study).getNextStartedActivity().getComponent().getClassName());
		study.onDestroy();
	}

	@Test
	public void endScreenReviewSubmitRestartExitAndBack() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.practiseButton);
		goTo(study, "End of paper");
		assertEquals("the module's locked paper shows the buy button", View.VISIBLE, study.findViewById(IdRes.inappBillingLayout).getVisibility());
		click(study, IdRes.endScreen_review);
		// The end screen's review shows the details dialog with the unattempted count.
		assertNotNull(shadowOf((AlertDialog) dialog()).getView().findViewById(IdRes.unAnswered));
		dialog().dismiss();
		click(study, IdRes.endScreen_submit);
		assertEquals("Submit your answers now?", shadowOf((AlertDialog) dialog()).getMessage().toString());
		// The negative button cancels the submit and keeps the submit button; the positive one
		// submits, hides it and shows the score.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, study.findViewById(IdRes.endScreen_submit).getVisibility());
		click(study, IdRes.endScreen_submit);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.GONE, study.findViewById(IdRes.endScreen_submit).getVisibility());
		assertNotNull(shadowOf((AlertDialog) dialog()).getView().findViewById(IdRes.score));

		click(study, IdRes.endScreen_restart);
		// Restart finishes this screen and starts a new WebAndroidLayout for paper 101.
		assertTrue(study.isFinishing());
		Intent again = shadowOf(study).getNextStartedActivity();
		assertEquals(WebAndroidLayout.class.getName(), again.getComponent().getClassName());
		assertEquals("101", ((com.seldelix.config.SubMenu) again.getSerializableExtra("MenuClass")).getId());

		study = paper(CARBON, IdRes.practiseButton);
		study.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back asks before leaving; the negative button keeps the paper open.
		assertEquals("Leave this paper?", shadowOf((AlertDialog) dialog()).getMessage().toString());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(study.isFinishing());
		goTo(study, "End of paper");
		click(study, IdRes.endScreen_exit);
		press(AlertDialog.BUTTON_POSITIVE);
		Intent back = shadowOf(study).getNextStartedActivity();
		assertEquals(SubMenuLoader.class.getName(), back.getComponent().getClassName());
		// Exit returns to the submenu with FLAG_ACTIVITY_CLEAR_TOP, so screens above an existing
		// submenu are cleared.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void optionsMenuItemsAndWhatTheyOpen() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.practiseButton);
		goTo(study, "1 of 4"); // a picture page, with a hint (ShowHintButtonAlways)
		List<String> items = menu(study);
		for (String item : new String[] { "Review", "Submit", "Calculator", "Hint", "Help", "About", "Settings", "Go to", "Landscape", "Board" })
			assertTrue(item + " in " + items, items.contains(item));
		// Share is absent on question 1 and present on question 2, the reverse of Hint.
		assertFalse(items.contains("Share"));
		goTo(study, "2 of 4"); // no hint here, but a share
		items = menu(study);
		assertFalse(items.contains("Hint"));
		assertTrue(items.contains("Share"));

		// Item ids and the activities they start pair up by index: 3 the calculator, 6 Help, 4
		// About, 8 Settings, 9 Review and 11 the board.
		int[] ids = { 3, 6, 4, 8, 9, 11 };
		String[] opened = { "com.android.calculator2.Calculator", Help.class.getName(), AboutUs.class.getName(),
				SettingsActivity.class.getName(), Review.class.getName(), com.seldelix.whiteboard.main.Main.class.getName() };
		for (int i = 0; i < ids.length; i++) {
			shadowOf(study).clickMenuItem(ids[i]);
			assertEquals(opened[i], shadowOf(study).getNextStartedActivity().getComponent().getClassName());
		}
		// on a device without that calculator the item says so
		shadowOf(study.getApplication()).checkActivities(true);
		// With checkActivities on, starting an activity that nothing installed resolves throws,
		// and the item turns that into a toast; it is switched off again for the items that
		// follow.
		shadowOf(study).clickMenuItem(3);
		assertEquals("No calculator was found on this device.", ShadowToast.getTextOfLatestToast());
		shadowOf(study.getApplication()).checkActivities(false);
		// Item 7 shares the current question: the text starts with the question and ends with the
		// same shared-from suffix as the results.
		shadowOf(study).clickMenuItem(7);
		Intent chooser = shadowOf(study).getNextStartedActivity();
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("How many covalent bonds does a carbon atom usually form?"));
		assertTrue(text, text.endsWith("Shared from Organic Chemistry (com.seldelix.organic.chemistry.androidapp), Carbon and Alkanes: Carbon bonds"));
		// Item 1 is the details dialog and item 2 the submit prompt; once submitted, Submit leaves
		// the menu.
		shadowOf(study).clickMenuItem(1);
		assertNotNull(shadowOf((AlertDialog) dialog()).getView().findViewById(IdRes.correctAnswer));
		shadowOf(study).clickMenuItem(2);
		assertEquals("Submit your answers now?", shadowOf((AlertDialog) dialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(menu(study).contains("Submit"));

		// rotate: after confirmation the paper reopens, now in landscape
		shadowOf(study).clickMenuItem(10);
		// Confirming item 10 restarts the paper, which then asks for landscape and offers
		// Portrait.
		press(AlertDialog.BUTTON_POSITIVE);
		Intent reopened = shadowOf(study).getNextStartedActivity();
		assertEquals(WebAndroidLayout.class.getName(), reopened.getComponent().getClassName());
		Activity landscape = Robolectric.buildActivity(WebAndroidLayout.class, reopened).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
		assertTrue(menu(landscape).contains("Portrait"));
		// left by the back key, the next paper takes the portrait screen's layout again
		landscape.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Confirming the back prompt ends the landscape paper.
		press(AlertDialog.BUTTON_POSITIVE);

		// a test has no calculator; without ShowHintButtonAlways the hint comes after submitting
		study = paper(CARBON, IdRes.testButton, "ShowHintButtonAlways", false);
		// The next paper offers Landscape again, so leaving restored the portrait layout.
		assertTrue(menu(study).contains("Landscape"));
		goTo(study, "1 of 4");
		assertFalse(menu(study).contains("Calculator"));
		assertFalse(menu(study).contains("Hint"));
		shadowOf(study).clickMenuItem(2);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu(study).contains("Hint"));
	}

	@Test
	public void promotionCallsOrSendsItsSms() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.practiseButton);
		goTo(study, "Promotion");
		// The promotion page shows its advertisement as HTML, with a call button and a text button
		// below it.
		assertTrue(html(page(study).findViewById(IdRes.advertisement)).contains("Stuck on a question? Call or text a tutor."));
		LinearLayout buttons = (LinearLayout) page(study).findViewById(IdRes.promotionLL);
		Button call = (Button) buttons.getChildAt(0), sms = (Button) buttons.getChildAt(1);
		assertEquals("Call a tutor", call.getText().toString());
		assertEquals("Text a tutor", sms.getText().toString());
		call.performClick();
		// Call asks first, then starts ACTION_CALL with a tel: URI of the number it asked about.
		assertEquals("Call 5550100 now?", shadowOf((AlertDialog) dialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		Intent dial = shadowOf(study).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals(Uri.parse("tel:5550100"), dial.getData());
		sms.performClick();
		// Declining the SMS prompt sends nothing; accepting sends the message through SmsManager
		// to the number in the prompt.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
		sms.performClick();
		assertEquals("Send the message to 5550101 now?", shadowOf((AlertDialog) dialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("5550101", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Please send me the alkane notes", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	/** The first argument that the page's function(...) call hands on, as the script reads it. */
	private static String call(String html, String function) {
		// [^']* stops at the first single quote, so only the first argument of the first such call
		// is taken; for "player('a.wav','AUDIO')" and "player" it returns a.wav, with JavaScript
		// escapes undone.
		Matcher m = Pattern.compile(function + "\\('([^']*)'").matcher(html);
		assertTrue(html, m.find());
		return StringEscapeUtils.unescapeJavaScript(m.group(1));
	}

	@Test
	public void mediaZoomsPicturesAndPlaysAudioAndVideo() throws Exception {
		// paper 201 has a question with a picture, an audio and a video part
		WebAndroidLayout study = paper(REACTIONS, IdRes.practiseButton);
		// Up to 4 right arrows, stopping at the first flagged question, whose page is then read as
		// a WebView.
		for (int i = 0; i < 4 && !MobileStudy.viewFlipper.getCurrentQuestion().isFlagged(); i++)
			click(study, IdRes.right_arrow);
		WebView page = (WebView) page(study).findViewById(IdRes.question);
		// The page registers a MediaPlayerHelper under that name, and the test calls it as the
		// page's script would.
		MediaPlayerHelper bridge = (MediaPlayerHelper) shadowOf(page).getJavascriptInterface("MediaPlayerHelper");
		String picture = call(html(page), "zoom"); // what the page's zoom(...) hands on
		assertTrue(new File(picture).isFile());
		// showImage opens a dialog whose WebView holds an img with the same path; a path with no
		// file behind it only toasts.
		bridge.showImage(picture);
		WebView zoomed = (WebView) ((LinearLayout) shadowOf((AlertDialog) dialog()).getView()).getChildAt(0);
		assertTrue(html(zoomed).contains("src=\"" + picture + "\""));
		assertTrue(html(zoomed).contains("margin-left: -32px"));
		bridge.showImage(picture.replace("flame", "missing"));
		assertEquals("The picture could not be found.", ShadowToast.getTextOfLatestToast());

		// The first player(...) call is the audio one, as the next line checks; for the video,
		// replaceAll keeps only the text "player('...','VIDEO'", so call() finds that call
		// instead.
		String audio = call(html(page), "player"), video = call(html(page).replaceAll("(?s).*(player\\('[^']*','VIDEO').*", "$1"), "player");
		assertTrue(html(page).contains("player('" + StringEscapeUtils.escapeJavaScript(audio) + "','AUDIO')"));
		assertTrue(new File(audio).isFile() && new File(video).isFile());
		// Registering a 500 ms duration lets the shadow player prepare this source; the listener
		// collects every MediaPlayer created from here on.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(study, Uri.parse(audio)), new ShadowMediaPlayer.MediaInfo(500, 0));
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(created));
		bridge.openPlayer(audio, "AUDIO");
		View player = shadowOf((AlertDialog) dialog()).getView();
		ImageButton play = (ImageButton) player.findViewById(IdRes.media_player_play_id), pause = (ImageButton) player.findViewById(IdRes.media_player_pause_id);
		assertEquals(View.GONE, play.getVisibility()); // it plays at once
		pause.performClick();
		assertEquals(View.VISIBLE, play.getVisibility());
		play.performClick();
		assertEquals(View.GONE, play.getVisibility());
		player.findViewById(IdRes.media_player_stop_id).performClick();
		assertEquals(View.VISIBLE, play.getVisibility());
		// play after stop: the stopped player is released, and the new one shows play at its end
		play.performClick();
		// The first player is released, state END, when play follows stop.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		// 600 ms is longer than the 500 ms clip, so the new player completes and play shows again.
		idle(600);
		assertEquals(View.VISIBLE, play.getVisibility());
		press(AlertDialog.BUTTON_NEGATIVE);
		// the back key closes the dialog and releases its player as well
		bridge.openPlayer(audio, "AUDIO");
		// cancel acts as the back key; the 10 ms idle lets the release run, so the newest player
		// ends.
		dialog().cancel();
		idle(10);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());

		bridge.openPlayer(video, "VIDEO");
		player = shadowOf((AlertDialog) dialog()).getView();
		// The video dialog's VideoView is given the file path as its URI.
		assertEquals(video, shadowOf((VideoView) player.findViewById(IdRes.surface_view)).getVideoURIString());
		player.findViewById(IdRes.media_player_pause_id).performClick();
		assertEquals(View.VISIBLE, player.findViewById(IdRes.media_player_play_id).getVisibility());
		// after stop, play loads the video again once; a later pause and play resumes it
		LoadCountingVideoView surface = Shadow.extract(player.findViewById(IdRes.surface_view));
		player.findViewById(IdRes.media_player_stop_id).performClick();
		player.findViewById(IdRes.media_player_play_id).performClick();
		player.findViewById(IdRes.media_player_pause_id).performClick();
		player.findViewById(IdRes.media_player_play_id).performClick();
		// One load on opening and one on the play after stop make 2; pause then play resumes
		// without loading.
		assertEquals(2, surface.loads);

		// A missing file gives the not-found toast.
		bridge.openPlayer(audio.replace("tone", "missing"), "AUDIO");
		assertEquals("The media file could not be found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aQuestionWithMediaOnlyInItsHintShowsOnTheWebPage() throws Exception {
		// mainMenu is called for its unpacking, so the file rewritten next is not overwritten
		// later by it.
		mainMenu(); // unpacks the course; the Reactions paper is then rewritten
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		// The line is encrypted the way the paper files are read; its only media tag sits in the
		// last field, so the question's own text has none.
		new DesCipher().encrypt(new ByteArrayInputStream("Which gas burns in air?#$#Methane#@#Argon#$#1#$#Listen: <AUDIO>tone.wav</AUDIO>".getBytes()), "".getBytes(), line);
		FileUtils.writeByteArrayToFile(new File(AppConfig.getBaseDir(), "module_2/201.qp"), line.toByteArray());
		WebAndroidLayout study = paper(REACTIONS, IdRes.practiseButton);
		View question = page(study).findViewById(IdRes.question);
		// Even with no media in the question text, the page is a WebView.
		assertTrue(question instanceof WebView);
		assertTrue(html(question).contains("Which gas burns in air?"));
	}

	@Test
	public void shortMovesAndSlowTapsAreNoGesturesAndVerticalSwipesToggleTheAnswers() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.practiseButton);
		goTo(study, "2 of 4");
		View answers = page(study).findViewById(IdRes.answerLL);
		// Vertical drags of 240 pixels toggle the answer row instead of turning the page.
		swipe(study, 160, 60, 160, 300); // downwards: the answers hide
		assertEquals(View.GONE, answers.getVisibility());
		swipe(study, 160, 300, 160, 60); // upwards: they show again
		assertEquals(View.VISIBLE, answers.getVisibility());
		// A 30-pixel horizontal move is too short to turn the page, and taps 600 ms apart are too
		// slow for a double tap, so the title stays.
		swipe(study, 200, 100, 170, 100);
		doubleTap(study, 250, 100, 600);
		assertEquals("2 of 4", title(study));
	}

	@Test
	public void aTestSubmittedByHandStopsItsClock() throws Exception {
		WebAndroidLayout study = paper(CARBON, IdRes.testButton);
		shadowOf(study).clickMenuItem(2);
		press(AlertDialog.BUTTON_POSITIVE);
		String left = ((TextView) study.findViewById(IdRes.countDownTimeText)).getText().toString();
		// 400 s is longer than the five-minute timer, yet the clock stays frozen and the score
		// table holds a single attempt, so the timer did not submit again.
		idle(400000);
		assertEquals(left, ((TextView) study.findViewById(IdRes.countDownTimeText)).getText().toString());
		assertEquals(1, com.seldelix.mobilestudy.view.analytics.StatisticsHelper.loadAttempts().size());
	}
}
