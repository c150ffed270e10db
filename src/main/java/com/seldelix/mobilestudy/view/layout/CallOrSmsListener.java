package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.View;

/**
 * A promotion dialog's OK: the call button (id 2) calls the call section's number, the SMS button
 * (id 1) sends the SMS section's message to its number.
 */
class CallOrSmsListener implements DialogInterface.OnClickListener {

	final MobileStudy activity;
	final View button;

	CallOrSmsListener(MobileStudy activity, View button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Any other button id only closes the dialog. The dialog is always dismissed before the
		// call or the SMS starts.
		if (button.getId() == 2) {
			activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ReviewLayoutHelper.promotionCallNumber)));
		} else if (button.getId() == 1) {
			// A null service centre uses the default one. The null intents mean no sent or
			// delivery report comes back.
			SmsManager.getDefault().sendTextMessage(ReviewLayoutHelper.promotionSmsNumber, null,
					ReviewLayoutHelper.promotionSmsText, null, null);
		}
	}
}
