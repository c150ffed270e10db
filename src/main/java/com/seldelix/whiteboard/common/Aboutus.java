package com.seldelix.whiteboard.common;

import android.app.Activity;
import android.os.Bundle;

import com.seldelix.whiteboard.main.LayoutIds;

/**
 * The about screen that the board menu opens.
 */
public class Aboutus extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's content comes wholly from the aboutus layout.
        setContentView(LayoutIds.aboutus);
    }
}
