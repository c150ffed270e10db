package com.seldelix.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Once the app is started the PostOnWall activity will be loaded.
 */
public class Main extends Activity {
    /** Called when the activity is first created. */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        Post on a wall section
        Intent postOnWall = new Intent(this, PostOnWall.class);
        postOnWall.putExtra("seldelixMessageObjPostOnWall", "this is to test");
        startActivity(postOnWall);
    }
}
