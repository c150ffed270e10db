package com.seldelix.sms.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldelix.sms.SMS;
import com.seldelix.sms.model.Message2;

/**
 * Launcher that starts the SMS activity with a sample Message2 under the extra key the SMS
 * activity reads.
 */
public class Main extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, SMS.class);
		com.seldelix.sms.model.Message2 message = new Message2();
		message.setMessage("test message");
		// This sample puts a phone number in the name field.
		message.setName("5550000000");
		intent.putExtra("seldelixMessageObj", message); 
		startActivity(intent);
	}
}
