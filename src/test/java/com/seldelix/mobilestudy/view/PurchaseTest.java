/*
 * Drives the app through StudyApp to the purchase screen for the first module's locked paper and
 * checks the flow against host.AppStoreBilling. setUp clears static state so each test starts with
 * billing supported and no transactions. The tests cover a store error that leaves the paper
 * locked, a reported purchase that unlocks it and a refund that locks it again, the background
 * restore at start-up along with the no-network message, and the dialog shown when billing is
 * unsupported. settle runs the main-thread queue after each step so answers posted by billing
 * threads take effect before the checks.
 */
package com.seldelix.mobilestudy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.seldelix.mobilestudy.database.DbConstants;
import com.seldelix.mobilestudy.database.SystemPropertiesTable;
import com.seldelix.mobilestudy.view.billing.BillingHelper;
import com.seldelix.mobilestudy.view.billing.InappBilling;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import host.AppStoreBilling;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	private static final String PRODUCT = "com.seldelix.organic.chemistry.androidapp.1.billing";

	@Before
	public void setUp() throws Exception {
		// Clears the database manager, screen preferences and the store's flags and transactions
		// left by an earlier test.
		StudyApp.reset();
	}

	private static InappBilling openPurchaseScreen() throws Exception {
		// Accepts the terms if asked, then opens the module at position 0, whose loaded submenu
		// shows a locked paper.
		SubMenuLoader loader = StudyApp.openModule(StudyApp.launchAgreed(), 0);
		View buy = loader.findViewById(IdRes.inappBillingLayout);
		assertEquals("a locked paper shows the buy button", View.VISIBLE, buy.getVisibility());
		buy.performClick();
		InappBilling billing = StudyApp.next(loader, InappBilling.class);
		// The purchase screen receives the product to buy through its intent.
		assertEquals(PRODUCT, billing.getIntent().getStringExtra("productId"));
		StudyApp.settle();
		return billing;
	}

	@Test
	public void buyingThroughTheStoreLeavesThePaperLocked() throws Exception {
		InappBilling billing = openPurchaseScreen();
		Button buy = (Button) billing.findViewById(IdRes.buy_button);
		assertTrue(buy.isEnabled());
		// With no purchase state reported, the store answers the request with an error, so billing
		// stays off and the log records RESULT_ERROR.
		buy.performClick();
		StudyApp.settle();
		assertFalse(BillingHelper.isBillingEnabled());
		assertTrue(((TextView) billing.findViewById(IdRes.log)).getText().toString().contains("request purchase returned RESULT_ERROR"));
		assertEquals(billing.getString(ResourceIds.buy_message), ((TextView) billing.findViewById(IdRes.buy_message)).getText().toString());
	}

	@Test
	public void aReportedPurchaseUnlocksAndARefundLocksAgain() throws Exception {
		InappBilling billing = openPurchaseScreen();
		// resolveFlag returns true while the product is unpaid.
		assertTrue("the ad strip shows while unpaid", AppConfig.resolveFlag(billing, false));
		// The store reports the product as purchased, which must set both the billing state and
		// the stored purchase flag.
		AppStoreBilling.reportPurchaseState(PRODUCT, "PURCHASED");
		StudyApp.settle();
		assertTrue(BillingHelper.isBillingEnabled());
		assertTrue(BillingHelper.isPurchaseFlagSet());
		assertFalse("the ad strip turns off", AppConfig.resolveFlag(billing, false));
		// After the purchase the screen finishes, which returns the user to the menu.
		assertTrue("back to the menu", billing.isFinishing());

		// A refund reverses the purchase: billing turns off and the flag resolves to true again.
		AppStoreBilling.reportPurchaseState(PRODUCT, "REFUNDED");
		StudyApp.settle();
		assertFalse(BillingHelper.isBillingEnabled());
		assertTrue(AppConfig.resolveFlag(billing, false));
	}

	@Test
	public void backgroundRestoreRunsAtStartWhenAPaperIsLocked() throws Exception {
		// background_data set to true allows the restore to run when the app starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("background_data", true).commit();
		StudyApp.launchAgreed();
		StudyApp.settle();
		// After start-up the properties table records that the restore ran.
		assertEquals("true", new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE).getValue(DbConstants.RESTORED_KEY));

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the next launch shows the no-connectivity toast.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		StudyApp.launch();
		assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIds.inappbilling_no_connectivity), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unsupportedBillingShowsItsDialog() throws Exception {
		// This is set before the screen opens, so the billing check made while opening sees
		// billing as unsupported.
		AppStoreBilling.setBillingSupported(false);
		InappBilling billing = openPurchaseScreen();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		assertEquals(billing.getString(ResourceIds.billing_not_supported_title), shadowOf(dialog).getTitle().toString());
		assertFalse(billing.findViewById(IdRes.buy_button).isEnabled());
	}
}
