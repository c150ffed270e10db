/*
 * Forwards every broadcast it receives to the owning AdLayout's setupView, which rechecks the
 * network and picks online or offline ads.
 */
package com.seldelix.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {

	final AdLayout adLayout;

	ConnectivityReceiver(AdLayout adLayout) {
		this.adLayout = adLayout;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		adLayout.setupView();
	}
}
