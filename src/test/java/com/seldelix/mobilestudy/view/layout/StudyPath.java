/*
 * Helpers that take the Robolectric-built app from its launcher into a paper the way a user taps
 * through it, shared by the layout tests. Each screen is reached by clicking on the previous one
 * and building the activity it started with next(), so a step that starts nothing fails there.
 * idle() and settle() advance the main looper where the app posts delayed work or waits on its
 * loader thread. The dialog helpers read ShadowDialog's latest dialog, which is whichever dialog
 * the app showed last.
 */
package com.seldelix.mobilestudy.view.layout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.WebAndroidLayout;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Walks the study app as a user does: launcher, terms, main menu, submenu, instruction, paper. */
final class StudyPath {

	static final int CARBON = 0, REACTIONS = 1; // main menu rows, sorted by title

	static void idle(long millis) {
		// Advances the main looper's clock by the given time and runs every task that falls due,
		// such as the delayed move after an answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the main menu's loader thread finish and its result reach the screen. */
	static void settle() throws InterruptedException {
		// 40 rounds of 20 ms give about 800 ms of real time for the loader's own thread; after
		// each pause the main looper runs what that thread has posted.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static Activity next(Activity from) {
		// getNextStartedActivity consumes the intent, so each started screen is built once; with
		// nothing started the intent is null and the call fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// The intent's component names the class, which is built with that intent and taken
			// through setup, so it is created, started and resumed.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The main menu, after agreeing to the terms where they show (the first start). */
	static Activity mainMenu() throws InterruptedException {
		// The launcher activity starts the main menu, which next() builds; the terms dialog shows
		// on a first start, so it is agreed to when present.
		Activity main = next(Robolectric.buildActivity(com.seldelix.organic.chemistry.androidapp.Main.class).setup().get());
		settle();
		if (ShadowDialog.getLatestDialog() != null) {
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			settle();
		}
		return main;
	}

	static Activity submenu() throws InterruptedException {
		Activity main = mainMenu();
		shadowOf((ListView) main.findViewById(IdRes.listView)).performItemClick(CARBON);
		return next(main);
	}

	/** A paper's instruction screen: a row of the Carbon submenu, or Reactions' only paper. */
	static Activity instruction(int module, int row, String option, Object value) throws InterruptedException {
		Activity menu = module == CARBON ? submenu() : mainMenu();
		if (module == CARBON)
			shadowOf((ListView) menu.findViewById(IdRes.listView_submenu)).performItemClick(row);
		else
			shadowOf((ListView) menu.findViewById(IdRes.listView)).performItemClick(REACTIONS);
		if (option != null)
			((SubMenu) shadowOf(menu).peekNextStartedActivity().getSerializableExtra("MenuClass")).getOptionalConfiguration().setValue(option, value);
		return next(menu);
	}

	/** Paper 101 (or Reactions' 201) opened with one of the instruction screen's buttons. */
	static WebAndroidLayout paper(int module, int button) throws InterruptedException {
		return paper(module, button, null, null);
	}

	static WebAndroidLayout paper(int module, int button, String option, Object value) throws InterruptedException {
		Activity instruction = instruction(module, 0, option, value);
		// The button clicked, practise, test or quick view, decides the mode; the second of idle
		// time lets the study screen finish loading.
		instruction.findViewById(button).performClick();
		WebAndroidLayout study = (WebAndroidLayout) next(instruction);
		idle(1000);
		return study;
	}

	static String title(Activity study) {
		return ((TextView) study.findViewById(IdRes.scoreText)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Moves right arrow by right arrow until the title reads as given. */
	static void goTo(Activity study, String title) {
		// At most 10 right-arrow clicks: paper 101 has 8 pages and the arrows wrap, so 10 reach
		// any of its titles; the assertion fails if none matches.
		for (int i = 0; i < 10 && !title(study).equals(title); i++)
			click(study, IdRes.right_arrow);
		org.junit.Assert.assertEquals(title, title(study));
	}

	static View page(Activity study) {
		return MobileStudy.viewFlipper.getCurrentView();
	}

	static String html(View view) {
		// The data of the last loadDataWithBaseURL call, the HTML the page was given.
		return shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
	}

	static void swipe(Activity activity, float fromX, float fromY, float toX, float toY) {
		long t = SystemClock.uptimeMillis();
		// Only a down and an up event, 120 ms apart, with no move events between them.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	static void doubleTap(Activity activity, float x, float y, long gap) {
		long t = SystemClock.uptimeMillis();
		// Two taps of 40 ms each, the second starting gap ms after the first.
		for (long at : new long[] { t, t + gap }) {
			activity.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, x, y, 0));
		}
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void press(int which) {
		((AlertDialog) dialog()).getButton(which).performClick();
		// The 10 ms idle lets work posted by the button's handler run.
		idle(10);
	}
}
