/*
 * Closes the stroke-width dialog built in Main when its ok button is pressed; the sliders have
 * already stored the widths.
 */
package com.seldelix.whiteboard.main;

import android.content.DialogInterface;

/**
 * Dismisses the strokes dialog.
 *
 */
class StrokeDialogDismissListener implements DialogInterface.OnClickListener {    
    final Main mainActivity;
    
    StrokeDialogDismissListener (Main mainAct){
        this.mainActivity = mainAct;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }        
}
