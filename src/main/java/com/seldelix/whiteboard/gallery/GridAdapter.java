/*
 * Adapter that shows each entry of grid.files as a thumbnail titled with the file name minus
 * ".jpg". It reads the array through the Grid on every call, so the grid shows a replaced array
 * once its views are invalidated.
 */
package com.seldelix.whiteboard.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelix.whiteboard.main.LayoutIds;
import com.seldelix.whiteboard.main.ViewIds;

public class GridAdapter extends BaseAdapter {

	final Grid grid;
	
	LayoutInflater inflater = null;

	public GridAdapter(Grid grid,Context context) {
		super();
		this.grid = grid;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count follows whatever array the Grid holds right now.
		return grid.files.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself; callers get files through grid.files, not through this
		// item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated and a bitmap decoded on every call; convertView is never reused.
		View view = inflater.inflate(LayoutIds.show_image,null);
		TextView txt = ((TextView) view.findViewById(ViewIds.title));
		ImageView image = ((ImageView) view.findViewById(ViewIds.image));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at one eighth of each dimension; an 800x480 image becomes a 100x60 thumbnail.
		options.inSampleSize = 8;
		Bitmap bmp = BitmapFactory.decodeFile(grid.files[position].getAbsolutePath() ,options);
		image.setImageBitmap(bmp);
		txt.setText(grid.files[position].getName().replace(".jpg", ""));
		// Grid's context menu reads this position back from the tag to set selectedIndex.
		view.setTag(position);
		return view;
	}
}
