/*
 * Manual Robolectric run that launches an activity named by a system property, then follows each
 * activity it starts in turn. For the final screen it prints the visible texts of that screen and
 * of any showing dialog, and writes a PNG of the screen. settle gives the app's background loaders
 * time between launches. The contacts provider is registered before anything starts, so the app
 * can query it.
 */
package com.seldelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.ContactsProvider;

/**
 * Starts the activity named by -Dstart= as the host would, prints what shows and saves the screen
 * as target/start.png. Not part of the default test run: mvn test -Dtest=AppStart -Dstart=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Robolectric.setupContentProvider(ContactsProvider.class, "contacts");
		// Without -Dstart the chemistry app's Main is used.
		String name = System.getProperty("start", "com.seldelix.organic.chemistry.androidapp.Main");
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		settle();
		Intent next;
		// Each started intent is launched as given, so its extras reach the next activity. The
		// loop stops at the first activity that starts nothing.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, next).setup().get();
			settle();
		}
		System.out.println("Activity: " + activity.getClass().getName());
		System.out.println("Title: " + activity.getTitle());
		print(activity.getWindow().getDecorView());
		// Only the latest dialog is inspected, and only if it is still showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		View screen = activity.getWindow().getDecorView();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			if (dialog instanceof AlertDialog) {
				System.out.println("Message: " + shadowOf((AlertDialog) dialog).getMessage());
				// Buttons that are absent or not visible are left out of the output.
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
					Button button = ((AlertDialog) dialog).getButton(which);
					if (button != null && button.getVisibility() == View.VISIBLE) {
						System.out.println("Button: " + button.getText());
					}
				}
			}
			print(dialog.getWindow().getDecorView());
		}
		// The bitmap takes the decor view's laid-out size. A zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Runs the main thread's queue, giving the app's loader threads time to post their results. */
	private static void settle() throws InterruptedException {
		// Twenty rounds of idling and sleeping 100 ms give other threads about two seconds to post
		// work. The final idle runs whatever they posted during the last pause.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void print(View view) {
		// A view that is not visible skips its whole subtree, so children of hidden containers are
		// never printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("Text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
