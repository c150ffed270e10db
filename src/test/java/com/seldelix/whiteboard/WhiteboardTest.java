/*
 * Robolectric tests for the whiteboard, run with native graphics so strokes drawn into the board's
 * bitmap can be read back pixel by pixel. Each test starts Main with a fresh temp folder as the
 * store path and takes the board from the static Main.board. Input goes through the activity's
 * real options menu, its dialogs and touch events sent to the board. Results are read from the
 * board's paint, its bitmap, the shared preferences named Main.settingsName and the files in the
 * store folder. Main's static fields outlive a test, so the sound flag is reset first and one test
 * sets the static store path itself.
 */
package com.seldelix.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.seldelix.mobilestudy.view.zoom.TouchImageView;
import com.seldelix.whiteboard.common.Aboutus;
import com.seldelix.whiteboard.custom.Board;
import com.seldelix.whiteboard.gallery.Grid;
import com.seldelix.whiteboard.main.DrawableIds;
import com.seldelix.whiteboard.main.Main;
import com.seldelix.whiteboard.main.StringIds;
import com.seldelix.whiteboard.main.ViewIds;
import com.seldelix.whiteboard.view.ColorPickerDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteboardTest {

	/**
	 * The folder and everything saved in it are deleted after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File store;
	private Main main;
	private Board board;

	@Before
	public void start() throws Exception {
		store = tmp.newFolder("content");
		// The chalk test needs the sound to count as not loaded until it reports the load itself.
		Main.soundLoaded = false;
		// The separator is added so saved boards land directly inside the store folder, where the
		// tests look for them.
		Intent intent = new Intent().putExtra(Main.storePathKey, store.getPath() + File.separator);
		main = Robolectric.buildActivity(Main.class, intent).setup().get();
		idle();
		board = Main.board;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks an item of the activity's own options menu. */
	private void menu(int id) {
		// The popup menu only supplies an empty Menu for the activity to fill.
		Menu menu = new PopupMenu(main, board).getMenu();
		main.onCreateOptionsMenu(menu);
		// Fails with a plain assertion, not a null pointer, if the activity does not offer the
		// item.
		assertNotNull(menu.findItem(id));
		main.onOptionsItemSelected(menu.findItem(id));
		idle();
	}

	private void stroke(float x0, float y, float x1) {
		// Down, moves and up share one timestamp. For stroke(40, 100, 200) the moves fall at 50,
		// 60 … 200, then up at 200, so the line crosses the point pixel() reads.
		long t = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
		for (float x = x0 + 10; x <= x1; x += 10) {
			board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y, 0));
	}

	private int pixel() {
		// The point (120, 100) lies on every stroke drawn at y = 100 from 40 to 200.
		return board.bitmap.getPixel(120, 100);
	}

	private SharedPreferences prefs() {
		return main.getSharedPreferences(Main.settingsName, 0);
	}

	private void save(String name) {
		menu(ViewIds.itemSave);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText field = (EditText) shadowOf(dialog).getView();
		// The save dialog suggests the name "board" before the test types its own.
		assertEquals("board", field.getText().toString());
		field.setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static View findColor(View view, int color) {
		// Depth-first search for the first view whose background is a ColorDrawable of that
		// colour; returns null when none matches.
		if (view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == color)
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findColor(((ViewGroup) view).getChildAt(i), color);
				if (found != null)
					return found;
			}
		return null;
	}

	private void pickColor(int item, int color) {
		menu(item);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ColorPickerDialog);
		findColor(dialog.getWindow().getDecorView(), color).performClick();
		idle();
		// Picking a swatch must also close the picker.
		assertFalse(dialog.isShowing());
	}

	private SeekBar[] openStrokes() {
		menu(ViewIds.itemStrokes);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Index 0 is the pencil bar and index 1 the eraser bar.
		return new SeekBar[] { (SeekBar) dialog.findViewById(ViewIds.pencil_stroke), (SeekBar) dialog.findViewById(ViewIds.eraser_stroke) };
	}

	@Test
	public void startFillsDisplayDrawsAndPlaysChalkOnceLoaded() {
		View screen = main.getWindow().getDecorView();
		assertEquals(screen.getWidth(), board.getWidth());
		assertEquals(screen.getHeight(), board.getHeight());
		assertEquals(Main.display.getWidth(), board.bitmap.getWidth());
		assertEquals(Color.WHITE, board.paint.getColor());

		stroke(40, 100, 200);
		assertEquals(Color.WHITE, pixel());
		// While the sound is not loaded, drawing plays nothing.
		assertFalse(shadowOf(Main.soundPool).wasResourcePlayed(DrawableIds.chalk));

		// Reports the chalk sound as loaded; later strokes must then play it.
		shadowOf(Main.soundPool).notifyResourceLoaded(DrawableIds.chalk, true);
		idle();
		stroke(40, 150, 200);
		assertTrue(shadowOf(Main.soundPool).wasResourcePlayed(DrawableIds.chalk));
	}

	@Test
	public void eraserClearsAndPencilComesBackFromStoredSettings() {
		ToggleButton tool = (ToggleButton) main.findViewById(ViewIds.tools);
		stroke(40, 100, 200);
		// Toggling switches to the eraser, whose width here is 15.
		tool.performClick();
		assertEquals(15f, board.paint.getStrokeWidth(), 0);
		stroke(40, 100, 200);
		// Erasing clears pixels to fully transparent rather than painting the board colour.
		assertEquals(0, Color.alpha(pixel()));

		// Settings are written straight to the preferences, so switching back must read the
		// pencil's colour and width from them.
		prefs().edit().putInt(Main.pencilColorKey, Color.RED).putInt(Main.pencilStrokeKey, 7).commit();
		tool.performClick();
		// The pencil draws with no transfer mode set.
		assertNull(board.paint.getXfermode());
		assertEquals(Color.RED, board.paint.getColor());
		assertEquals(7f, board.paint.getStrokeWidth(), 0);
		stroke(40, 100, 200);
		assertEquals(Color.RED, pixel());
	}

	@Test
	public void strokeWidthBarOfActiveToolSetsAndStoresWidth() {
		SeekBar[] bars = openStrokes();
		// Only the bar of the active tool can be moved.
		assertTrue(bars[0].isEnabled());
		assertFalse(bars[1].isEnabled());
		bars[0].setProgress(30);
		assertEquals(30f, board.paint.getStrokeWidth(), 0);
		assertEquals(30, prefs().getInt(Main.pencilStrokeKey, 0));
	}

	@Test
	public void pencilAndBoardColoursArePickedUsedAndStored() {
		pickColor(ViewIds.itemPencilColour, Color.RED);
		assertEquals(Color.RED, board.paint.getColor());
		assertEquals(Color.RED, prefs().getInt(Main.pencilColorKey, 0));
		stroke(40, 100, 200);
		assertEquals(Color.RED, pixel());

		pickColor(ViewIds.itemBoardColour, Color.BLUE);
		// After the board colour changes, the pixel under the earlier stroke reads blue.
		assertEquals(Color.BLUE, pixel());
		assertEquals(Color.BLUE, prefs().getInt(Main.boardColorKey, 0));
	}

	@Test
	public void clearBoardRepaintsWithBoardColour() {
		stroke(40, 100, 200);
		menu(ViewIds.itemClearBoard);
		// After clearing, the board colour equals this value and the stroked pixel takes it.
		assertEquals(0xFF1B4D2E, board.backgroundColor);
		assertEquals(board.backgroundColor, pixel());
	}

	@Test
	public void saveWritesNamedJpegAndRefusesNameOutsideStore() {
		stroke(40, 100, 200);
		save("lesson");
		Bitmap saved = BitmapFactory.decodeFile(new File(store, "lesson.jpg").getPath());
		assertEquals(Main.display.getWidth(), saved.getWidth());
		// JPEG is lossy, so the red stroke is checked by a high red channel rather than an exact
		// colour.
		assertTrue(Color.red(saved.getPixel(120, 100)) > 200);

		save("../x");
		// "../x" would point into the store's parent; no file may appear there.
		assertFalse(new File(store.getParentFile(), "x.jpg").exists());
	}

	@Test
	public void galleryListsShowsDeletesAndSharesBoards() {
		save("alpha");
		save("beta");
		menu(ViewIds.itemGrid);
		Grid grid = Robolectric.buildActivity(Grid.class, shadowOf(main).getNextStartedActivity()).setup().get();
		idle();
		GridView cells = (GridView) grid.findViewById(ViewIds.boardGrid);
		assertEquals(2, cells.getChildCount());
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			names.add(((TextView) cells.getChildAt(i).findViewById(ViewIds.title)).getText().toString());
			assertNotNull(((ImageView) cells.getChildAt(i).findViewById(ViewIds.image)).getDrawable());
		}
		// containsAll is used because the order of the cells is not checked.
		assertTrue(names.containsAll(Arrays.asList("alpha", "beta")));

		cells.performItemClick(cells.getChildAt(0), 0, 0);
		ViewGroup shown = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertNotNull(((TouchImageView) shown.getChildAt(0)).getDrawable());

		File first = new File(store, names.get(0) + ".jpg");
		// In the long-press menu, the item at place 1 shares the board and the item at place 0
		// deletes it.
		contextItem(cells, 0, 1);
		Intent share = shadowOf(grid).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		assertEquals(Arrays.asList(Uri.fromFile(first)), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

		contextItem(cells, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(first.exists());
		// After a delete, the grid holds one fewer cell and shows the remaining board.
		assertEquals(1, cells.getChildCount());
		assertEquals(names.get(1), ((TextView) cells.getChildAt(0).findViewById(ViewIds.title)).getText().toString());

		// The file behind the remaining cell is removed first, so the delete must end in the
		// file-not-found toast.
		new File(store, names.get(1) + ".jpg").delete();
		contextItem(cells, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(grid.getString(StringIds.file_not_found), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void galleryOpensEmptyWhenStoreFolderIsMissing() {
		// The static store path points at a folder that was never created.
		Main.storePath = new File(store, "missing").getPath() + File.separator;
		Grid grid = Robolectric.buildActivity(Grid.class).setup().get();
		idle();
		assertEquals(0, ((GridView) grid.findViewById(ViewIds.boardGrid)).getCount());
	}

	@Test
	public void strokeDialogLeavesWidthsUntilTheActiveBarMoves() {
		openStrokes();
		// Merely opening the dialog leaves the pencil width at 12.
		assertEquals(12f, board.paint.getStrokeWidth(), 0);
		((ToggleButton) main.findViewById(ViewIds.tools)).performClick();
		SeekBar[] bars = openStrokes();
		assertFalse(bars[0].isEnabled());
		assertTrue(bars[1].isEnabled());
		assertEquals(15f, board.paint.getStrokeWidth(), 0);
		bars[1].setProgress(25);
		assertEquals(25f, board.paint.getStrokeWidth(), 0);
		assertEquals(25, prefs().getInt(Main.eraserStrokeKey, 0));
		// Moving the eraser bar writes only the eraser width; the pencil key stays absent.
		assertFalse(prefs().contains(Main.pencilStrokeKey));
	}

	@Test
	public void saveRefusesNamesThatResolveOutsideStoreFolder() throws Exception {
		File sibling = tmp.newFolder("content2");
		File outside = tmp.newFolder("outside");
		// A link inside the store leads outside it, so "link/y" resolves out of the folder even
		// though it has no "..".
		Files.createSymbolicLink(new File(store, "link").toPath(), outside.toPath());
		save("../content2/x");
		save("link/y");
		assertEquals(0, sibling.list().length);
		// Neither escape route may write a file.
		assertEquals(0, outside.list().length);
	}

	/** Long-presses a cell and picks the context menu's item at the given place. */
	private static void contextItem(GridView cells, int cell, int item) {
		// The long press opens the context menu as an alert dialog holding a list.
		cells.getChildAt(cell).performLongClick();
		idle();
		ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
		shadowOf(items).performItemClick(item);
		idle();
	}

	@Test
	public void aboutOpensItsScreen() {
		menu(ViewIds.itemAboutus);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Aboutus.class.getName(), next.getComponent().getClassName());
		Activity about = Robolectric.buildActivity(Aboutus.class, next).setup().get();
		// The about screen shows the app's version string.
		assertEquals(about.getString(StringIds.version), ((TextView) about.findViewById(ViewIds.widget31)).getText().toString());
	}
}
