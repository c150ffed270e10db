/*
 * Robolectric tests of AdLayout, the ad strip that shows an AdView while a network is connected
 * and otherwise rotates offline text or picture ads. Helpers fake the connectivity state, start
 * com.seldelix.ads.Main, find the views, and count ad load requests through the "AdView" log tag.
 * They also advance the main looper's clock so rotation steps can be checked without real waiting.
 * Further tests cover extracting the offline archive once per version code and retrying after a
 * failure, switching views on connectivity broadcasts, and rotation going on past an hour.
 */
package com.seldelix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdStripTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static void network(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Builds Wi-Fi network info whose detailed and plain states agree, either connected or
		// disconnected. The 0 is the subtype and true marks it available.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** Starts com.seldelix.ads.Main and returns the AdLayout of its test layout. */
	private static AdLayout start() {
		Activity main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Expects the AdLayout to be the first child of the content frame; any other root view
		// fails the cast.
		return (AdLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static View adView(AdLayout layout) {
		ViewGroup ads = (ViewGroup) layout.findViewById(ViewIds.adsLayout);
		for (int i = 0; i < ads.getChildCount(); i++) {
			if (ads.getChildAt(i) instanceof AdView) {
				return ads.getChildAt(i);
			}
		}
		// Throwing rather than returning null turns a missing AdView into a test failure with a
		// clear message.
		throw new AssertionError("no ad view");
	}

	private static int loadRequests() {
		// Each log entry under the AdView tag counts as one load request, so counts add up across
		// activities started in the same test.
		return ShadowLog.getLogsForTag("AdView").size();
	}

	private static void seconds(int seconds) {
		// idleFor moves the looper clock forward and runs the delayed messages that fall due, so
		// no real time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static TextView offlineText(AdLayout layout) {
		return (TextView) layout.findViewById(ViewIds.offLineAds);
	}

	@Test
	public void startShowsAdViewOnlineAndOfflineViewWithoutNetwork() {
		network(true);
		AdLayout online = start();
		assertEquals(View.VISIBLE, adView(online).getVisibility());
		assertEquals(View.GONE, offlineText(online).getVisibility());
		assertEquals(1, loadRequests());

		network(false);
		AdLayout offline = start();
		assertEquals(View.GONE, adView(offline).getVisibility());
		assertEquals(View.VISIBLE, offlineText(offline).getVisibility());
		// Still 1, because the offline start made no request of its own.
		assertEquals(1, loadRequests());
	}

	@Test
	public void offlineAdsRotateTextsAndPicturesOfTheirSize() {
		network(false);
		String[] texts = app().getResources().getStringArray(MenuIds.offlineAds_list);
		int interval = Integer.parseInt(app().getString(StringResources.offlineAds_interval));
		TextView text = offlineText(start());
		// Runs one step past the list length so the last check shows the rotation wrapping. With
		// three texts, for example, it expects entries 0, 1, 2 and then 0 again.
		for (int i = 0; i <= texts.length; i++) {
			assertEquals(texts[i % texts.length], text.getText().toString());
			seconds(interval);
		}

		// Both attributes set to "2" give a picture layout whose images come from the folder "2"
		// under offlineDirPath, as the next assertions check.
		AdLayout images = new AdLayout(text.getContext(), Robolectric.buildAttributeSet()
				.addAttribute(StyleableAttributes.com_seldelix_ads_AdLayout[0], "2")
				.addAttribute(StyleableAttributes.com_seldelix_ads_AdLayout[1], "2").build());
		ImageView image = (ImageView) images.findViewById(ViewIds.offLineImageAds);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertEquals(new File(images.offlineDirPath, "2").list().length, images.bitmaps.size());
		assertEquals(2, images.bitmaps.size());
		// Lets the first picture's posted update run before comparing.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i <= 2; i++) {
			// assertSame checks identity, so the shown drawable must wrap one of the loaded
			// bitmaps themselves, alternating 0, 1, 0.
			assertSame(images.bitmaps.get(i % 2), ((BitmapDrawable) image.getDrawable()).getBitmap());
			seconds(interval);
		}
	}

	@Test
	public void archiveIsExtractedOncePerVersionCode() {
		String version = app().getString(StringResources.Version_Code);
		File picture = new File(start().offlineDirPath, "1/ad1.png");
		assertTrue(picture.isFile());
		// The stored version_code records which app version's archive has already been extracted.
		assertEquals(version, PreferenceManager.getDefaultSharedPreferences(app()).getString("version_code", null));

		assertTrue(picture.delete());
		start();
		// With the stored version unchanged, the second start skips extraction, so the deleted
		// file stays gone.
		assertFalse(picture.exists());

		// A different stored version forces extraction again on the next start.
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("version_code", "0").commit();
		start();
		assertTrue(picture.isFile());
		assertEquals(version, PreferenceManager.getDefaultSharedPreferences(app()).getString("version_code", null));
	}

	@Test
	public void connectivityChangeSwitchesBetweenOnlineAndOfflineView() {
		network(true);
		AdLayout layout = start();
		String first = app().getResources().getStringArray(MenuIds.offlineAds_list)[0];

		network(false);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, adView(layout).getVisibility());
		assertEquals(View.VISIBLE, offlineText(layout).getVisibility());
		// Going offline starts the text rotation from its first entry.
		assertEquals(first, offlineText(layout).getText().toString());

		network(true);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, adView(layout).getVisibility());
		assertEquals(View.GONE, offlineText(layout).getVisibility());
		// Reconnecting loads the AdView again, adding a second request to the first start's one.
		assertEquals(2, loadRequests());
	}

	@Test
	public void rotationGoesOnAfterItsHourEnds() {
		network(false);
		TextView text = offlineText(start());
		// Runs the clock past one hour plus ten seconds, then checks that one more interval still
		// changes the text.
		seconds(3600 + 10);
		String shown = text.getText().toString();
		seconds(Integer.parseInt(app().getString(StringResources.offlineAds_interval)));
		assertNotEquals(shown, text.getText().toString());
	}

	/** A layout without the type attribute, and one made in code, show the offline text ads. */
	@Test
	public void layoutWithoutTypeOrMadeInCodeShowsTextAds() {
		network(false);
		Context main = offlineText(start()).getContext();
		String first = app().getResources().getStringArray(MenuIds.offlineAds_list)[0];
		// Only the first attribute is given, without the second, and text ads are expected.
		AdLayout noType = new AdLayout(main, Robolectric.buildAttributeSet()
				.addAttribute(StyleableAttributes.com_seldelix_ads_AdLayout[0], "1").build());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(first, offlineText(noType).getText().toString());
		AdLayout inCode = new AdLayout(main);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(first, offlineText(inCode).getText().toString());
	}

	/** Offline again restarts the one rotation, and online stops it. */
	@Test
	public void repeatedConnectivityChangesKeepOneRotationThatStopsOnline() {
		network(false);
		String[] texts = app().getResources().getStringArray(MenuIds.offlineAds_list);
		int interval = Integer.parseInt(app().getString(StringResources.offlineAds_interval));
		TextView text = offlineText(start());
		// At interval + 2 the second text shows, and the broadcast restarts the rotation at the
		// first. If the old timer survived, it would fire at 2 × interval, two seconds before
		// interval - 1 has passed, and change the text.
		seconds(interval + 2);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		seconds(interval - 1);
		assertEquals(texts[0], text.getText().toString());

		network(true);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// A full interval online with the first text still showing means the rotation stopped.
		seconds(interval);
		assertEquals(texts[0], text.getText().toString());
	}

	/** An extraction that fails part way is tried again on the next start. */
	@Test
	public void failedExtractionIsTriedAgain() {
		String version = app().getString(StringResources.Version_Code);
		File picture = new File(start().offlineDirPath, "1/ad1.png");
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("version_code", "0").commit();
		// Putting a directory where the picture file was makes writing that file fail during
		// extraction.
		assertTrue(picture.delete() && picture.mkdir());
		start();
		// The failed extraction leaves the old stored version, so the next start tries again.
		assertEquals("0", PreferenceManager.getDefaultSharedPreferences(app()).getString("version_code", null));

		assertTrue(picture.delete());
		start();
		assertTrue(picture.isFile());
		assertEquals(version, PreferenceManager.getDefaultSharedPreferences(app()).getString("version_code", null));
	}
}
