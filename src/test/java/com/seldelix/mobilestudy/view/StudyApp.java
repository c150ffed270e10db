package com.seldelix.mobilestudy.view;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.seldelix.mobilestudy.database.DatabaseManager;

import host.AppStoreBilling;

/**
 * Drives the study app as the host would: starts its launcher, waits for its loader threads and
 * creates each activity that a shown one starts.
 */
public final class StudyApp {

	/** Clears what a previous test's run left in static fields of the app and the store. */
	public static void reset() throws Exception {
		// a database left open would be closed later by the collector, on another thread
		if (DatabaseManager.getInstance() != null)
			DatabaseManager.getInstance().closeDatabase();
		// Nulled so no test gets the previous test's database instance.
		setStatic(DatabaseManager.class, "instance", null);
		setStatic(com.seldelix.mobilestudy.view.settings.ScreenSettings.class, "preferences", null);
		// Every test starts with billing supported; a test turns it off only for itself.
		setStatic(AppStoreBilling.class, "billingSupported", true);
		((Map<?, ?>) field(AppStoreBilling.class, "transactions").get(null)).clear();
	}

	/**
	 * Reaches private static fields by name; a renamed field fails here with NoSuchFieldException.
	 */
	private static Field field(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		field(type, name).set(null, value);
	}

	/** Runs the main thread's queue until the condition holds, letting loader threads finish. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 20 ms, about 4 s of real time. It returns without failing if the
		// condition never holds, so callers assert afterwards.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Runs whatever a thread posted after the last check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Gives posted answers and loader threads a moment, running what they queue. */
	public static void settle() throws InterruptedException {
		// Always ten rounds, about 200 ms, with no condition; slower work needs waitFor.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Creates the activity that the given one started last, as Android would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so a second call for the same start returns
		// null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the app and agrees to the terms when they are asked for. */
	public static Main launchAgreed() throws Exception {
		Main main = launch();
		// No list and a dialog means the terms prompt; on later starts the list is set and nothing
		// is clicked.
		if (main.listView == null && ShadowDialog.getLatestDialog() instanceof AlertDialog) {
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			waitFor(() -> main.listView != null);
		}
		return main;
	}

	/** Picks a module of the main menu and returns its submenu once its entries have loaded. */
	public static SubMenuLoader openModule(Main main, int position) throws Exception {
		main.openConfiguration(position);
		SubMenuLoader loader = next(main, SubMenuLoader.class);
		waitFor(() -> loader.subMenuList != null);
		return loader;
	}

	/** Starts the app's launcher and returns the study Main once its content has loaded. */
	public static Main launch() throws Exception {
		// The app's own launcher, which only starts the study Main; that Main is built from the
		// started intent.
		Activity launcher = Robolectric.buildActivity(com.seldelix.organic.chemistry.androidapp.Main.class).setup().get();
		Main main = next(launcher, Main.class);
		// Loading ends in one of three ways: the menu list, a dialog such as the terms, or another
		// started activity.
		waitFor(() -> main.listView != null || ShadowDialog.getLatestDialog() != null || shadowOf(main).peekNextStartedActivity() != null);
		return main;
	}
}
