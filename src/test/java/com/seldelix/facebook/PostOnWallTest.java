/*
 * Robolectric tests of the wall-posting screen that Main opens: login, credential storage, posting
 * on a background thread, and the toasts that report the result. The fake service class keeps a
 * static feed list that the tests measure before and after a click. storedToken reads the saved
 * credentials through CredentialStore into a new client. Since the result toasts come from another
 * thread, waitFor alternates short sleeps with runs of the main looper.
 */
package com.seldelix.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostOnWallTest {
	/**
	 * These must match the screen's toast texts exactly, since the tests compare the latest toast
	 * with them.
	 */
	private static final String POSTED = "Message posted on your wall!";
	private static final String FAILED = "Unable to post your message on the wall. Please try again - Press Menu/Score";

	/** Each test is a fresh start of the app: the registry's static lists start empty. */
	@Before
	public void freshRegistry() throws Exception {
		// Reflection swaps both static lists for new empty ones, because a listener left by an
		// earlier test would otherwise react to this test's login.
		for (String name : new String[] { "statusListeners", "authCallbacks" }) {
			Field field = ListenerRegistry.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, new LinkedList());
		}
	}

	private static PostOnWall start() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Main starts PostOnWall when it opens; launching that started intent gives the screen the
		// same extras.
		return Robolectric.buildActivity(PostOnWall.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Runs the main looper until the posting thread's work has shown. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 250 rounds of 20 ms, about five seconds, before the final assertion fails the
		// test.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static String storedToken() {
		// The placeholder id does not matter here; only the restored token is read, and null means
		// nothing is stored.
		com.b.a.b client = new com.b.a.b("any");
		CredentialStore.restore(client, RuntimeEnvironment.getApplication());
		return client.getAccessToken();
	}

	private static int feedSize() {
		synchronized (com.b.a.b.class) {
			return com.b.a.b.feed.size();
		}
	}

	@Test
	public void startShowsSampleTextWithOkAndCancel() {
		PostOnWall wall = start();
		assertEquals("this is to test", ((EditText) wall.findViewById(ViewIds.faceBookMessage)).getText().toString());
		assertEquals("OK", ((Button) wall.findViewById(ViewIds.btn_ok)).getText().toString());
		assertEquals("Cancel", ((Button) wall.findViewById(ViewIds.btn_cancel)).getText().toString());
	}

	@Test
	public void okWithoutSessionLogsInSavesCredentialsAndPosts() throws Exception {
		PostOnWall wall = start();
		// a() false means there is no session yet, so the click has to log in before posting.
		assertFalse(wall.session.getFacebook().a());
		int before = feedSize();
		wall.findViewById(ViewIds.btn_ok).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 0);

		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertTrue(wall.isFinishing());
		assertEquals(before + 1, feedSize());
		// The posted text is the message, then " at ", then something containing a digit.
		assertTrue(com.b.a.b.feed.get(before).matches("this is to test at .*\\d.*"));
		assertNotNull(storedToken());
		assertEquals(wall.session.getFacebook().getAccessToken(), storedToken());
	}

	@Test
	public void rejectedPostShowsFailureAndClearsCredentials() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Saves a token that the fake service rejects, so the post takes the rejection path.
		com.b.a.b earlier = new com.b.a.b("220776927953736");
		earlier.setAccessToken("token-the-service-no-longer-knows");
		CredentialStore.save(earlier, app);
		PostOnWall wall = start();
		int before = feedSize();
		wall.findViewById(ViewIds.btn_ok).performClick();
		// Waits for both the toast and the cleared credentials, since they may appear at different
		// moments.
		waitFor(() -> ShadowToast.shownToastCount() > 0 && storedToken() == null);

		assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
		assertEquals(before, feedSize());
		assertFalse(wall.session.getFacebook().a());
		// A fresh screen also starts without a session, showing the clearing was stored, not just
		// applied in memory.
		assertFalse(start().session.getFacebook().a());
	}

	@Test
	public void laterStartRestoresSessionAndPostsWithoutLogin() throws Exception {
		start().findViewById(ViewIds.btn_ok).performClick();
		// The first click logs in and saves the token that the later screen restores.
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		String token = storedToken();

		PostOnWall later = start();
		assertTrue(later.session.getFacebook().a());
		int before = feedSize();
		later.findViewById(ViewIds.btn_ok).performClick();
		waitFor(() -> ShadowToast.shownToastCount() == 2);

		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, feedSize());
		// The same token as before shows that no new login took place.
		assertEquals(token, later.session.getFacebook().getAccessToken());
	}

	/** A poster screen that logged in earlier and closed does not post again on a later login. */
	@Test
	public void laterLoginPostsOnlyFromTheScreenThatAskedForIt() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		start().findViewById(ViewIds.btn_ok).performClick();
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		com.b.a.b service = new com.b.a.b("220776927953736");
		CredentialStore.restore(service, app);
		service.a(app); // the stored token ends
		start().findViewById(ViewIds.btn_ok).performClick();
		// The second screen's post fails with the ended token and clears the stored credentials.
		waitFor(() -> ShadowToast.shownToastCount() == 2 && storedToken() == null);

		PostOnWall wall = start();
		int before = feedSize();
		wall.findViewById(ViewIds.btn_ok).performClick();
		waitFor(() -> ShadowToast.shownToastCount() >= 3);
		// An extra 300 ms and another idle give any stray post from the earlier screens time to
		// show as a fourth toast, which the count of three rules out.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, feedSize());
		assertEquals(wall.session.getFacebook().getAccessToken(), storedToken());
	}

	@Test
	public void cancelClosesWithoutPosting() throws Exception {
		PostOnWall wall = start();
		int before = feedSize();
		wall.findViewById(ViewIds.btn_cancel).performClick();
		// Waits long enough that a post started by mistake would have shown a toast.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(wall.isFinishing());
		assertEquals(before, feedSize());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void loginErrorsAndCancelShowAsStatusToastsAndSaveNothing() {
		PostOnWall wall = start();
		// Status toasts appear only through a registered listener, so one is added for this
		// screen.
		ListenerRegistry.addStatusListener(new StatusToastListener(wall));
		FacebookAuthListener login = new FacebookAuthListener(wall.session);

		// Calls the auth listener's callbacks directly: two error types, then a cancel, each of
		// which should become one toast.
		login.a(new com.b.a.e("Invalid application id"));
		assertEquals("Invalid application id", ShadowToast.getTextOfLatestToast());
		login.a(new com.b.a.a("Login page failed to load"));
		assertEquals("Login page failed to load", ShadowToast.getTextOfLatestToast());
		login.a();
		assertEquals("Action Canceled", ShadowToast.getTextOfLatestToast());
		assertNull(storedToken());
		assertFalse(wall.isFinishing());
	}

	@Test
	public void okPostsTheEditedText() throws Exception {
		PostOnWall wall = start();
		((EditText) wall.findViewById(ViewIds.faceBookMessage)).setText("my own words");
		int before = feedSize();
		wall.findViewById(ViewIds.btn_ok).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 0);

		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertTrue(com.b.a.b.feed.get(before).startsWith("my own words at "));
	}

	@Test
	public void networkFailureShowsFailureNotSuccess() throws Exception {
		PostOnWall wall = start();
		// Swaps in a client whose request method throws, so the post fails in the network call
		// rather than through a rejected token.
		wall.session.facebook = new com.b.a.b("220776927953736") {
			@Override
			public String a(String graphPath, Bundle parameters, String httpMethod) throws IOException {
				throw new IOException("network unreachable");
			}
		};
		// A token is set so the click goes to posting instead of logging in.
		wall.session.facebook.setAccessToken("a-token");
		wall.findViewById(ViewIds.btn_ok).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 0);

		assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
	}
}
