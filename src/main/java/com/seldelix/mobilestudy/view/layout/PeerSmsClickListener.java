/*
 * Hands each click to PeerSmsLauncher with the context captured at construction; the clicked view
 * plays no part.
 */
package com.seldelix.mobilestudy.view.layout;

import android.content.Context;
import android.view.View;

import com.seldelix.mobilestudy.view.sms.PeerSmsLauncher;

class PeerSmsClickListener implements View.OnClickListener {

	private final Context context;

	PeerSmsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		PeerSmsLauncher.launchPeerSms(context);
	}

}
