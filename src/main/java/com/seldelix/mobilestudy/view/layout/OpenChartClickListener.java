/*
 * Opens ChartActivity with an explicit intent from the stored context, then dismisses the dialog
 * that held the button; the clicked view is not used.
 */
package com.seldelix.mobilestudy.view.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldelix.mobilestudy.view.analytics.ChartActivity;

class OpenChartClickListener implements View.OnClickListener {

	private final Context context;
	private final AlertDialog dialog;

	OpenChartClickListener(Context context, AlertDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		Intent in = new Intent(context, ChartActivity.class);
		context.startActivity(in);
		dialog.dismiss();
	}

}
