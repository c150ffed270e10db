package com.seldelix.whiteboard.main;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Click listener for the "ok" button on save dialog.
 *
 */
class SaveClickListener implements DialogInterface.OnClickListener {
    
    /**
     * The field is read only when OK is pressed, so the text saved is whatever is in it at that
     * moment.
     */
    private final EditText textField;
    
    SaveClickListener (EditText editTextField) {
        this.textField = editTextField;
    };
    
    /**
     * Gets the required file name from dialog edittext and saves it to file system.
     */
    @Override
    public void onClick (DialogInterface dialog, int which) {
        // An empty field saves to storePath + ".jpg". Saving is done on the calling thread.
        BoardUtils.saveBitmap(textField.getText().toString());
    }
}
