/*
 * Reports the send result of one text: it unregisters itself, then on RESULT_OK sets
 * SmsHelper.smsSent and shows a toast, and for each of four SmsManager error codes it shows a
 * matching toast.
 */
package com.seldelix.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

class SentReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		// Each send has its own receiver and reports once.
		context.unregisterReceiver(this);
		// Any other result code shows no toast and leaves smsSent unchanged.
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			SmsHelper.smsSent = true;
			Toast.makeText(context, ResourceIds.sms_sent, Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
			Toast.makeText(context, ResourceIds.generic_failure, Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_NO_SERVICE:
			Toast.makeText(context, ResourceIds.no_service, Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_NULL_PDU:
			Toast.makeText(context, ResourceIds.null_pdu, Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_RADIO_OFF:
			Toast.makeText(context, ResourceIds.radio_off, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
