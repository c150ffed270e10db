/*
 * Positive-button handler for Grid's delete confirmation. It deletes the file at
 * grid.selectedIndex, swaps in an array without that file and redraws the grid, or shows a
 * not-found toast if the file no longer exists.
 */
package com.seldelix.whiteboard.gallery;

import android.content.DialogInterface;
import android.widget.Toast;

import com.seldelix.whiteboard.main.StringIds;

import java.io.File;

class DeleteListener implements DialogInterface.OnClickListener {

	final Grid grid;
	DeleteListener(Grid grid)
	{
		this.grid = grid;
		
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		File file = grid.files[grid.selectedIndex];
		if (file.exists()) {
			file.delete();
			// The new array has every later file moved down one position, which matches the
			// positions the redrawn cells will tag.
			grid.files = Grid.removeFile(grid.files,grid.files[grid.selectedIndex]);
			grid.gridView.invalidateViews();
			System.out.println("Imfffffffffff : "+grid.files.length);
		} else {
			Toast.makeText(grid.context,StringIds.file_not_found,
					Toast.LENGTH_LONG).show();
		}

	}
	
}
