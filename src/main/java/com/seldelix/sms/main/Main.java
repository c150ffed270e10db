package com.seldelix.sms.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldelix.sms.SMS;
import com.seldelix.sms.model.Message;

/**
 * Launcher that starts the SMS activity with a sample Message under the extra key the SMS
 * activity reads.
 */
public class Main extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, SMS.class);
		Message message = new Message();
		message.setMessage("test message");
		// This sample puts a phone number in the name field.
		message.setName("5550000000");
		intent.putExtra("seldelixMessageObj", message); 
		startActivity(intent);
	}
}
