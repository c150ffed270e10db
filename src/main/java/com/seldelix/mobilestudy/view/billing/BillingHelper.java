/*
 * Static helpers that decide whether the in-app purchase button is shown and whether a stored
 * purchase flag counts. buildProductId must run first, because productId is static state shared by
 * updateButton and isBillingEnabled and stays null until then. isBillingEnabled looks up a system
 * property keyed by the decrypted product id. isPurchaseFlagSet reads a second key and uses its
 * value only when isBillingEnabled returns true.
 */
package com.seldelix.mobilestudy.view.billing;

import java.util.List;

import android.view.View;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.database.DbConstants;
import com.seldelix.mobilestudy.database.SystemPropertiesTable;
import com.seldelix.mobilestudy.crypto.CipherUtil;

/**
 * 
 * To update the the purchase button and perform the purchase related checks
 * 
 */
public class BillingHelper {
	private static String productId;    
	public static void buildProductId(String app, String topMenuName) {
        // For example, app "study" and topMenuName "Math" give "study.math.billing". A null
        // topMenuName throws at toLowerCase.
        productId = app + "." + topMenuName.toLowerCase() + ".billing";
	}
    
	public static void updateButton(List<SubMenu> subMenus, InappBillingButton buyButton) {
		// The button is made visible only when billing is not yet enabled and at least one submenu
		// is locked; this method never hides it.
		if (!isBillingEnabled() && anyLocked(subMenus))
			buyButton.setVisibility(View.VISIBLE);

		// The product id is assigned whether or not the button became visible, and is null if
		// buildProductId was never called.
		buyButton.setProductId(productId);	
	}	
	
	public static boolean isBillingEnabled() {
		SystemPropertiesTable systemProperties = new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE);
		String enabledValue = systemProperties.getPropertyValue(CipherUtil.decryptString(productId));
		// The first fallback runs on a missing or blank value; the second runs only if the
		// decrypted fallback is itself blank.
		if (org.apache.commons.lang.StringUtils.isBlank(enabledValue)) {
			// inapp had no key
			enabledValue = CipherUtil.decryptString("false");
		}
		// if flag is wrong set to false
		if (org.apache.commons.lang.StringUtils.isBlank(enabledValue))
			enabledValue = "false";

		// Boolean.valueOf gives true only for "true" in any letter case; any other string, or
		// null, gives false.
		final Boolean readyToBillWithPlay = Boolean.valueOf(CipherUtil.encryptString(enabledValue));
		return readyToBillWithPlay;
	}

	public static boolean isLocked(SubMenu subMenu) {
		boolean result = false;
		Object lockedValue = subMenu.getValue("Locked");
		if (lockedValue != null) {
			// Any value whose toString is "true" in any case counts as locked, and a missing
			// "Locked" entry counts as unlocked.
			result = Boolean.valueOf(lockedValue.toString());
		}
		return result;
	}

	/**
	 * Applies the same test as isLocked to each submenu and stops at the first locked one. An
	 * empty list gives false.
	 */
	public static boolean anyLocked(List<SubMenu> subMenus) {
		boolean result = false;
		for (int index = 0; index < subMenus.size(); index++) {
			SubMenu subMenu = (SubMenu) subMenus.get(index);
			Object lockedValue = subMenu.getValue("Locked");
			if (lockedValue != null) {
				if (Boolean.valueOf(lockedValue.toString())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public static boolean isPurchaseFlagSet() {
		SystemPropertiesTable systemProperties = new SystemPropertiesTable(
				DbConstants.SYSTEM_PROPERTIES_TABLE);
		// Uses getValue here, while isBillingEnabled uses getPropertyValue.
		String restoredValue = systemProperties.getValue(CipherUtil.decryptString(InappBilling.adsEnabledKey));
		if (org.apache.commons.lang.StringUtils.isBlank(restoredValue))
			// inapp had no key
			restoredValue = CipherUtil.decryptString("false");

		// the stored flag only counts when isBillingEnabled() holds
		final String flagToSet = isBillingEnabled() ? restoredValue : CipherUtil.decryptString("false");
		return Boolean.valueOf( CipherUtil.encryptString( flagToSet));
	}
	
}
