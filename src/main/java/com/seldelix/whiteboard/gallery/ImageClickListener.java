/*
 * Opens the tapped grid file full size in an alert dialog, inside a centered LinearLayout at least
 * as large as the display and holding a zoomable TouchImageView. An OK button dismisses the
 * dialog.
 */
package com.seldelix.whiteboard.gallery;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.seldelix.mobilestudy.view.zoom.TouchImageView;
import com.seldelix.whiteboard.main.StringIds;

class ImageClickListener implements AdapterView.OnItemClickListener {

	final Grid grid;

	ImageClickListener(Grid grid) {
		this.grid = grid;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		
		// The dialog and its views are built on the Grid activity's context.
		AlertDialog.Builder builder = new AlertDialog.Builder(grid.context);

		LinearLayout layout = new LinearLayout(grid.context);
		// A minimum size equal to the display makes the dialog content cover the whole screen.
		layout.setMinimumHeight(grid.getWindowManager().getDefaultDisplay()
				.getHeight());
		layout.setMinimumWidth(grid.getWindowManager().getDefaultDisplay()
				.getWidth());
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		TouchImageView imgZoomView = new TouchImageView(grid.context);
		// The image is decoded at full resolution with no sampling, unlike the grid thumbnails,
		// and passed with the display width and height.
		imgZoomView.setImage(BitmapFactory.decodeFile(grid.files[position].getAbsolutePath()),
				grid.getWindowManager().getDefaultDisplay().getWidth(), grid.getWindowManager().getDefaultDisplay().getHeight());
		imgZoomView.setLayoutParams(new Gallery.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Keeps a 5-pixel margin on each side between the image and the dialog edge.
		imgZoomView.setPadding(5, 5, 5, 5);
		layout.addView(imgZoomView);
		builder.setView(layout);
		// Code for image dismissal...
		builder.setNegativeButton(StringIds.ok, new DismissListener(this)) ;
		builder.show();
	}

} /* end class ImageClickListener */
