/*
 * Full-screen gallery activity that lists the files in Main.storePath in a GridView and opens a
 * tapped image in a zoom dialog. A long press opens a context menu with delete and share.
 * onCreateContextMenu reads the pressed cell's position from its view tag into selectedIndex, and
 * the menu handlers, DeleteListener and shareSelected all read it later. GridAdapter and the
 * listeners reach files, context and gridView through package access. A deletion shows up by
 * replacing files and invalidating the grid's views.
 */
package com.seldelix.whiteboard.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.seldelix.whiteboard.main.DrawableRes;
import com.seldelix.whiteboard.main.LayoutIds;
import com.seldelix.whiteboard.main.Main;
import com.seldelix.whiteboard.main.MenuIds;
import com.seldelix.whiteboard.main.StringIds;
import com.seldelix.whiteboard.main.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Grid extends Activity {

	File[] files = null; 
	Context context = null;
	
	/**
	 * Copies the array into a new list, removes entries for which File.equals holds (same path)
	 * and returns a new array. The argument array itself is not changed, and null input gives an
	 * empty array.
	 */
	public static File[] removeFile(File[] files,File file) {
		if (files != null) {
			List<File> fileList = new ArrayList<File>(Arrays.asList(files));
			for (int index = 0; index < fileList.size(); index++) {
				if(fileList.get(index).equals(file))
					fileList.remove(index);
			}
			return fileList.toArray(new File[0]);
		} else {
			return new File[0];
		}
	}
	
	/**
	 * Position of the long-pressed cell, set in onCreateContextMenu before any menu handler reads
	 * it.
	 */
	int selectedIndex = 0;
	GridView gridView = null; 
	private GridAdapter gridAdapter = null;
	
	public void shareSelected()
	{
		ArrayList<Uri> loc = new ArrayList<Uri>();
		// Sends one file as a one-element stream list, with subject and body text taken from
		// string resources.
		Intent it = new Intent(Intent.ACTION_SEND_MULTIPLE);
		it.putExtra(Intent.EXTRA_SUBJECT,getString(StringIds.email_subject));
		it.putExtra(Intent.EXTRA_TEXT,getString(StringIds.email_text));
		it.setType("text/html");
		loc.add(Uri.fromFile(files[selectedIndex]));
		it.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM,loc);
		startActivity(it);
	}
	
	public void onBackBtnClick( View view )
	{
		finish() ;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == ViewIds.itemDelete) {
			// Nothing is deleted here; DeleteListener does the work only if the user confirms with
			// OK.
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(StringIds.delete_confirmation);
			
			builder.setPositiveButton(StringIds.ok, new DeleteListener(this)) ;
			builder.setNegativeButton(StringIds.cancel, new CancelListener(this)) ;
			
			builder.show();
		} else if (itemId == ViewIds.itemShare) {
			shareSelected();
		} else {
			// Returning false leaves unknown items to other handlers; true marks the item as
			// handled.
			return false;
		}
		return true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to be called before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(LayoutIds.grid);
		context =  this;
		gridView = ((GridView) findViewById(ViewIds.boardGrid));
		// listFiles returns null when the folder is missing or unreadable; the grid is then empty.
		files = (new File(Main.storePath))
				.listFiles();
		if (files == null)
			files = new File[0];
		// Registering the grid makes a long press on a cell call onCreateContextMenu.
		registerForContextMenu(gridView);
		// The adapter is created after files is set, because getCount reads grid.files.length
		// straight away.
		gridAdapter = new GridAdapter(this, this);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new ImageClickListener(this));
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// The tag is the Integer position that GridAdapter.getView stored; toString and parseInt
		// turn it back into an int.
		selectedIndex = Integer.parseInt(info.targetView
				.getTag().toString());
		menu.setHeaderIcon(DrawableRes.ic_launcher);
		menu.setHeaderTitle(StringIds.option);
		getMenuInflater().inflate(MenuIds.grid_context_menu,menu);
	}

}
