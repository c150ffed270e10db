/*
 * Reports the delivery result of one sent text: it unregisters itself, then on RESULT_OK sets
 * SmsHelper.smsDelivered and shows a toast, and on RESULT_CANCELED shows a failure toast.
 */
package com.seldelix.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class DeliveryReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		// Each send has its own receiver and reports once.
		context.unregisterReceiver(this);
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			SmsHelper.smsDelivered = true;
			Toast.makeText(context, ResourceIds.sms_delivered, Toast.LENGTH_SHORT).show();
			break;
		// Any other result code shows nothing and leaves the flag unchanged.
		case Activity.RESULT_CANCELED:
			Toast.makeText(context, ResourceIds.sms_not_delivered, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
