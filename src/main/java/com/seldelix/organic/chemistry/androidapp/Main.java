/*
 * Acts as a launcher that at once starts the mobilestudy Main activity and passes it this
 * package's name.
 */
package com.seldelix.organic.chemistry.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Main extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, com.seldelix.mobilestudy.view.Main.class);
        intent.putExtra("packageName", getPackageName());
        startActivity(intent);       
    }
    
    @Override
    protected void onPause()
    {    	
    	super.onPause();
    	// Finishing on pause keeps this launcher off the back stack.
    	finish();
    	
    }
}
