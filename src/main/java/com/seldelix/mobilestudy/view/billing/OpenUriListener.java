/*
 * Dialog click listener that, whichever button is pressed, opens its fixed Uri by starting an
 * ACTION_VIEW intent through the InappBilling instance's startActivity.
 */
package com.seldelix.mobilestudy.view.billing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUriListener implements DialogInterface.OnClickListener {

	final InappBilling billing;
    private final Uri uri;

    OpenUriListener(InappBilling billing, Uri uri) {
    	this.billing = billing; 
        this.uri = uri;
    }

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		billing.startActivity(intent);        
	}

}
