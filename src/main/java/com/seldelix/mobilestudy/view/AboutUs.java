/*
 * About screen that sets up its layout and styles five text views with the app's font and size. It
 * then shows a stored transaction id when one exists.
 */
package com.seldelix.mobilestudy.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.seldelix.mobilestudy.view.billing.CustomBilling;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import org.apache.commons.lang.StringUtils;

/**
 * Activity representing about us section
 * 
 */
public class AboutUs extends BaseActivity {
	
	SharedPreferences prefs = null;
	
	/**
	 * Reads the text set in the layout and parses it as HTML, so markup in that text shows as
	 * formatting. The typeface and size come from AppConfig.
	 */
	private void applyStyle(TextView tv){
		tv.setText(Html.fromHtml(tv.getText().toString()));
		tv.setTypeface(AppConfig.getTypeface());
		tv.setTextSize(AppConfig.getQuestionFontSize());
	}

	@Override
	public void refreshView() {

	}

	private void showTransactionId(){
		
		// The view is made visible only when a non-blank id is stored under the billing key. Its
		// text is the title string followed directly by the id.
		if(StringUtils.isNotBlank(prefs.getString(CustomBilling.transactionIdKey, "")) ){
					TextView transactionIdView = (TextView)findViewById(IdRes.transaction_id);
					transactionIdView.setVisibility(View.VISIBLE);
					transactionIdView.setText(getString(ResourceIds.trans_id_title) + prefs.getString(CustomBilling.transactionIdKey, ""));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(LayoutRes.aboutus);
			// This must run before showTransactionId, which reads prefs.
			prefs = this.getSharedPreferences("Cred_Pref", Context.MODE_PRIVATE);
		
			applyStyle((TextView) this.findViewById(IdRes.widget29));
			applyStyle((TextView) this.findViewById(IdRes.widget31));
			applyStyle((TextView) this.findViewById(IdRes.widget33));
			applyStyle((TextView) this.findViewById(IdRes.widget32));
			applyStyle((TextView) this.findViewById(IdRes.widget35));
			showTransactionId();
	}
	
}
