/*
 * Drives the app's start-up screens under Robolectric: the first launch and its terms dialog, the
 * main menu, the submenu, the main options menu and the billing screen. Each test starts from
 * StudyApp.reset() and reaches the main menu through StudyApp.launch or launchAgreed. From there
 * it follows each screen a click starts by building it with StudyApp.next. Within a test, state
 * carries from step to step through the "Cred_Pref" preferences, the files under
 * AppConfig.getBaseDir() and the score table.
 */
package com.seldelix.mobilestudy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.seldelix.config.Configuration;
import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.database.ScoreSummaryTable;
import com.seldelix.mobilestudy.view.analytics.ChartActivity;
import com.seldelix.mobilestudy.view.billing.CustomBilling;
import com.seldelix.mobilestudy.view.facebook.FacebookView;
import com.seldelix.mobilestudy.view.instruction.Instruction;
import com.seldelix.mobilestudy.view.preference.SettingsActivity;
import com.seldelix.mobilestudy.view.settings.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StudyStartTest {

	@Before
	public void setUp() throws Exception {
		StudyApp.reset();
	}

	/**
	 * Resolves a string resource through the application, so the assertions compare against
	 * whatever the resources hold rather than a copy of the text.
	 */
	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void firstStartAsksForTermsOnce() throws Exception {
		Main main = StudyApp.launch();
		// The first launch has already unpacked the course into the base directory, the settings
		// file and paper 101 of module 1 among it, before the terms dialog is answered.
		assertTrue(new File(AppConfig.getBaseDir(), "settings_1.xml").isFile());
		assertTrue(new File(AppConfig.getBaseDir(), "module_1/101.qp").isFile());
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(ResourceIds.termsAndCondition_title), shadowOf(terms).getTitle().toString());
		terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The menu list is built after agreeing, so the test polls with StudyApp.waitFor until
		// listView is set.
		StudyApp.waitFor(() -> main.listView != null);
		// Two configurations load, in the order of their head ids "1" and "2"; index 1 is the one
		// openConfiguration(1) opens further on.
		assertEquals(2, Main.configurations.size());
		assertEquals("1", ((Configuration) Main.configurations.get(0)).getHead().getId());
		assertEquals("2", ((Configuration) Main.configurations.get(1)).getHead().getId());

		// Clearing the latest dialog first lets the null check below prove that the second launch
		// showed no terms dialog, because the agreement was kept.
		ShadowAlertDialog.reset();
		Main again = StudyApp.launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(again.listView);
	}

	@Test
	public void disagreeingClosesTheApp() throws Exception {
		Main main = StudyApp.launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// settle lets the work queued by the click run before isFinishing is read.
		StudyApp.settle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void mainMenuSwitchesViewsShowsTickerAndOpensModules() throws Exception {
		Main main = StudyApp.launchAgreed();
		View grid = main.findViewById(IdRes.gridView);
		// The list is the starting view and the toggle button swaps it for the grid.
		assertEquals(View.VISIBLE, main.listView.getVisibility());
		assertEquals(View.GONE, grid.getVisibility());
		View toggle = main.findViewById(IdRes.toggle_button);
		toggle.performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, main.listView.getVisibility());
		TextView ticker = (TextView) main.findViewById(IdRes.menuTicker);
		assertEquals(View.VISIBLE, ticker.getVisibility());
		assertTrue(ticker.getText().toString().contains("two practice papers"));

		// Module 0 opens a submenu with three rows, while configuration 1, which has a single
		// paper, goes straight to its instruction screen with subject "Combustion".
		SubMenuLoader loader = StudyApp.openModule(main, 0);
		assertEquals(3, loader.menuItems.size());
		main.openConfiguration(1);
		Instruction instruction = StudyApp.next(main, Instruction.class);
		assertEquals("Combustion", ((TextView) instruction.findViewById(IdRes.instructionSubjectText)).getText().toString());
		assertTrue(((TextView) instruction.findViewById(IdRes.instructionText)).getText().toString().contains("shuffled"));
	}

	@Test
	public void submenuListsPapersLocksAndOpensEntries() throws Exception {
		Main main = StudyApp.launchAgreed();
		SubMenuLoader loader = StudyApp.openModule(main, 0);
		ListView list = loader.subMenuList;
		// Row 0 is an ordinary paper and row 2 an entry of file type "facebook" that opens a web
		// page instead of a paper.
		assertEquals("Carbon bonds", ((SubMenu) list.getAdapter().getItem(0)).getName());
		assertEquals("facebook", ((SubMenu) list.getAdapter().getItem(2)).getFileType());
		assertTrue(list.getAdapter().isEnabled(0));
		assertFalse("a locked, unpaid paper can't be opened", list.getAdapter().isEnabled(1));

		list.performItemClick(list.getChildAt(0), 0, 0);
		Instruction instruction = StudyApp.next(loader, Instruction.class);
		// The instruction screen receives the clicked SubMenu under the "MenuClass" extra; row 0
		// is paper 101.
		assertEquals("101", ((SubMenu) instruction.getIntent().getSerializableExtra("MenuClass")).getId());

		View analytics = list.getChildAt(0).findViewById(IdRes.analytics);
		// With no saved attempt the analytics button only toasts; one ScoreSummaryTable row for
		// module "1" and paper "101" is enough for the second click to open the chart.
		loader.onButtonClick(analytics);
		assertEquals(text(ResourceIds.no_test), ShadowToast.getTextOfLatestToast());
		android.content.ContentValues attempt = new android.content.ContentValues();
		attempt.put(ScoreSummaryTable.COLUMN_MODULE_ID, "1");
		attempt.put(ScoreSummaryTable.COLUMN_QP_ID, "101");
		attempt.put(ScoreSummaryTable.COLUMN_TIME_TAKEN, "1:00");
		new ScoreSummaryTable(ScoreSummaryTable.TABLE_NAME).insert(attempt);
		loader.onButtonClick(analytics);
		StudyApp.next(loader, ChartActivity.class);

		list.performItemClick(list.getChildAt(2), 2, 2);
		FacebookView page = StudyApp.next(loader, FacebookView.class);
		assertEquals("https://m.facebook.com/", page.getIntent().getStringExtra("FacebookUrl"));
		// With the active network cleared, the same row toasts the offline message and starts
		// nothing, so its page needs an active network.
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals(text(ResourceIds.offline_message), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(loader).getNextStartedActivity());

		loader.findViewById(IdRes.toggle_button).performClick();
		assertEquals(View.VISIBLE, loader.findViewById(IdRes.gridView_submenu).getVisibility());
		// a grid cell that showed the facebook entry, reused for a paper, shows its analytics icon
		GridView cells = (GridView) loader.findViewById(IdRes.gridView_submenu);
		// Position 2's cell is handed back as convertView for position 0, the same reuse a
		// scrolling grid performs.
		View reused = cells.getAdapter().getView(0, cells.getAdapter().getView(2, null, cells), cells);
		assertEquals(View.VISIBLE, reused.findViewById(IdRes.analytics).getVisibility());
		// With more than one module, back from the submenu starts nothing; with
		// AppConfig.setModuleCount(1), back starts Main with "killApp" set, and a Main built from
		// that intent finishes at once.
		loader.onBackPressed();
		assertNull("Back returns to the main menu", shadowOf(loader).getNextStartedActivity());
		AppConfig.setModuleCount(1);
		loader.onBackPressed();
		Intent kill = shadowOf(loader).getNextStartedActivity();
		assertTrue("Back closes the app when the main menu was skipped", kill.getBooleanExtra("killApp", false));
		assertTrue(Robolectric.buildActivity(Main.class, kill).setup().get().isFinishing());
	}

	@Test
	public void optionsMenuOpensHelpSettingsAndAbout() throws Exception {
		Main main = StudyApp.launchAgreed();
		// Main options items 1, 2 and 3 open Help, Settings and About.
		shadowOf(main).clickMenuItem(1);
		Help help = StudyApp.next(main, Help.class);
		assertTrue(((TextView) help.findViewById(IdRes.helpContent_text)).getText().toString().contains("Main menu"));

		shadowOf(main).clickMenuItem(2);
		SettingsActivity settings = StudyApp.next(main, SettingsActivity.class);
		assertNotNull(settings.findPreference("font_size"));
		// The committed "screen_on" change must reach the open settings screen, which then sets
		// FLAG_KEEP_SCREEN_ON on its window without being rebuilt.
		PreferenceManager.getDefaultSharedPreferences(settings).edit().putBoolean("screen_on", true).commit();
		assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		// A transaction id stored under CustomBilling.transactionIdKey in "Cred_Pref" makes About
		// show its id row, the text ending with that id.
		main.getSharedPreferences("Cred_Pref", 0).edit().putString(CustomBilling.transactionIdKey, "T-42").commit();
		main.onOptionsItemSelected(new RoboMenuItem(3));
		AboutUs about = StudyApp.next(main, AboutUs.class);
		TextView transaction = (TextView) about.findViewById(IdRes.transaction_id);
		assertEquals(View.VISIBLE, transaction.getVisibility());
		assertTrue(transaction.getText().toString().endsWith("T-42"));
	}

	@Test
	public void aboutDescribesTheWholeStudyApp() throws Exception {
		Main main = StudyApp.launchAgreed();
		main.onOptionsItemSelected(new RoboMenuItem(3));
		String about = ((TextView) StudyApp.next(main, AboutUs.class).findViewById(IdRes.widget29)).getText().toString();
		assertTrue(about, about.contains("study papers") && about.contains("results") && about.contains("whiteboard"));
	}

	@Test
	public void tamperFlagLeadsBothMenusToCustomBilling() throws Exception {
		// The "user_tried_to_hack" flag is set before any screen is built, so Main and
		// SubMenuLoader each start CustomBilling as soon as they are set up.
		RuntimeEnvironment.getApplication().getSharedPreferences("Cred_Pref", 0).edit().putBoolean("user_tried_to_hack", true).commit();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		CustomBilling custom = StudyApp.next(main, CustomBilling.class);
		SubMenuLoader loader = Robolectric.buildActivity(SubMenuLoader.class).setup().get();
		StudyApp.next(loader, CustomBilling.class);

		// The billing button finishes its screen but leaves the flag true, so a fresh Main is sent
		// to CustomBilling again.
		custom.findViewById(IdRes.custom_billing_button).performClick();
		assertTrue(custom.isFinishing());
		assertTrue(custom.getSharedPreferences("Cred_Pref", 0).getBoolean("user_tried_to_hack", false));
		StudyApp.next(Robolectric.buildActivity(Main.class).setup().get(), CustomBilling.class);
	}
}
