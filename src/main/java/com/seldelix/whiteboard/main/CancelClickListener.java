package com.seldelix.whiteboard.main;

import android.content.DialogInterface;

/**
 * Click listener for "cancel" button on save dialog.
 *
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel closes the dialog and nothing is saved.
        dialog.dismiss();
    }
}
