/*
 * Runs the whiteboard screen. onCreate fills the static fields display, appContext, board,
 * storePath and soundPool, which BoardUtils and the listener classes read, so it must run before
 * any save or preference call. Menu items open dialogs whose callbacks come back here: colour
 * choices arrive in onColorSelected tagged with a target number, and the stroke sliders report
 * through onProgressChanged. Each tool, width or colour change updates board.paint at once and is
 * stored with BoardUtils.setPref. Later reads go through getPrefOrDefault, which treats a stored 0
 * as unset. The pencilMode flag, set by the toggle button, decides which slider the stroke dialog
 * enables.
 */
package com.seldelix.whiteboard.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.seldelix.whiteboard.common.Aboutus;
import com.seldelix.whiteboard.custom.Board;
import com.seldelix.whiteboard.gallery.Grid;
import com.seldelix.whiteboard.view.ColorChangeListener;
import com.seldelix.whiteboard.view.ColorPickerDialog;

import java.io.File;

/**
 * Main activity class
 */
public class Main extends Activity implements SeekBar.OnSeekBarChangeListener, ColorChangeListener {
    /**
     * Read by BoardUtils.saveBitmap to size the saved bitmap to the screen's width and height.
     */
    public static Display display = null; 
    /**
     * Set to this activity in onCreate; BoardUtils uses it to build dialogs and to open the
     * settings preferences file.
     */
    public static Context appContext = null;
    /**
     * Board view found in onCreate; the handlers below change its paint, canvas and width fields
     * directly.
     */
    public static Board board = null;
    /**
     * Intent extra name that, when present, overrides the default board folder.
     */
    public static String storePathKey = "path_to_store_board";
    /**
     * Folder for saved boards; saveBitmap appends the file name straight onto it, so it needs a
     * trailing separator.
     */
    public static String storePath = ""; 
    /**
     * Name of the SharedPreferences file that setPref and getPref open in private mode.
     */
    public static String settingsName = "settings";
    /**
     * Preference keys under which the pencil width and colour, the eraser width and the board
     * colour are stored as ints.
     */
    public static String pencilStrokeKey = "mPencilStroke";
    public static String pencilColorKey = "mPencilColor";
    public static String eraserStrokeKey = "mEraserStroke";
    public static String boardColorKey = "mBoardStroke";  
    /**
     * Created in loadSounds. soundLoaded turns true only when SoundLoadListener hears that a load
     * has finished, and chalkSoundId is the id that load returned.
     */
    public static SoundPool soundPool = null;
    public static boolean soundLoaded = false;
    public static int chalkSoundId = 0;
    /**
     * Tags passed to ColorPickerDialog and handed back to onColorSelected, so one callback can
     * tell a pencil colour (1) from a board colour (2).
     */
    private static int pencilTarget = 1, boardTarget = 2; 
    
    // true while the pencil is selected, false while the eraser is
    private boolean pencilMode = true;
    
    
    /**
     * Loads layout, board components, creates required directories, sound pool etc..
     */
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Main.display = this.getWindowManager().getDefaultDisplay();
        // Window features must be requested before setContentView or the framework throws, so this
        // call comes before the layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Main.appContext = this;
        // The layout must be set before findViewById, which would otherwise return null for the
        // board.
        this.setContentView(LayoutIds.board);
        board = (Board) findViewById(ViewIds.board);
        // Runs on every creation, so an intent extra given on a later start replaces the previous
        // path.
        this.initStoragePath();
        this.loadSounds();
    }
    
    
    /**
     * Loads sounds
     */
    private void loadSounds() {
        // While this activity is in front, the hardware volume keys adjust the music stream, the
        // same stream the chalk sound plays on.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // This allows up to four sounds to play at once on the music stream. The music stream is
        // also the one the volume keys control. The pool of an earlier start is released first.
        if (soundPool != null)
            soundPool.release();
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        // Loading is asynchronous: the returned id is usable at once, but soundLoaded stays false
        // until SoundLoadListener is called.
        chalkSoundId = soundPool.load(this, DrawableIds.chalk, 1);
    }
    
    
    /**
     * Initiates storage path variable and creates required directories on storage device.
     */
    private void initStoragePath() {
        // An extra under path_to_store_board takes priority; otherwise a folder under the
        // package's external data path is used. The default ends with a slash, so saving "board"
        // writes .../files/content/board.jpg.
        if (this.getIntent().getStringExtra(storePathKey) != null)
            storePath = this.getIntent().getStringExtra(storePathKey);
        else
            storePath = "/mnt/sdcard/Android/data/" + this.getPackageName() + "/files/content/";
        // mkdirs also creates any missing parent folders; nothing is created when the folder
        // already exists.
        if (!new File(storePath).exists())
            new File(storePath).mkdirs();
    }
    
    
    /**
     * Inflates the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(MenuIds.board_menu, menu);
        return true;
    }
    
    
    /**
     * Handles options menu item clicks
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Items are matched by comparing ids in an if chain. The method returns true for every
        // item, matched or not, so each selection counts as handled.
        int id = item.getItemId();
        if (id == ViewIds.itemSave) {
            BoardUtils.showSaveDialog();
        } else if (id == ViewIds.itemGrid) {
            this.startActivity(new Intent(appContext, Grid.class));
        } else if (id == ViewIds.itemClearBoard) {
            // Clears the drawing by flooding the whole canvas with the board colour: the stored
            // colour if it is non-zero, otherwise board.backgroundColor. invalidate then asks the
            // view to redraw.
            board.canvas.drawColor(BoardUtils.getPrefOrDefault(boardColorKey, board.backgroundColor));
            board.invalidate();
        } else if (id == ViewIds.itemPencilColour) {
            // Opens the picker at the paint's current colour; the choice comes back through
            // onColorSelected with pencilTarget.
            new ColorPickerDialog(this, this, board.paint.getColor(), pencilTarget).show();
        } else if (id == ViewIds.itemStrokes) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View strokeView = inflater.inflate(LayoutIds.stroke_width, null);
            
            SeekBar pencilStrokeBar = (SeekBar)strokeView.findViewById(ViewIds.pencil_stroke);
            // The listeners are set after setProgress, so showing the stored values neither
            // writes the preferences nor resets the paint width.
            pencilStrokeBar.setProgress(BoardUtils.getPrefOrDefault(pencilStrokeKey, board.strokeWidth));
            pencilStrokeBar.setOnSeekBarChangeListener(this);
            
            SeekBar eraserBar = (SeekBar)strokeView.findViewById(ViewIds.eraser_stroke);
            eraserBar.setProgress(BoardUtils.getPrefOrDefault(eraserStrokeKey, board.eraserWidth));
            eraserBar.setOnSeekBarChangeListener(this);
            
            // Only the slider for the active tool can be moved, so onProgressChanged only ever
            // changes the width of the tool the paint is using.
            if (pencilMode) {
                pencilStrokeBar.setEnabled(true);
                eraserBar.setEnabled(false);
            } else {
                pencilStrokeBar.setEnabled(false);
                eraserBar.setEnabled(true);
            }
            new AlertDialog.Builder(appContext);
            AlertDialog.Builder alert = new AlertDialog.Builder(appContext);
            alert.setTitle(StringIds.stroke_width);
            alert.setView(strokeView);
            // The single button only closes the dialog; the widths were already stored as the
            // sliders moved.
            alert.setNegativeButton(StringIds.ok, new StrokeDialogDismissListener(this));
            alert.show();
        } else if (id == ViewIds.itemBoardColour) {
            // Starts the picker from the stored board colour, so a stored 0 shows
            // board.backgroundColor instead.
            new ColorPickerDialog(this, this, BoardUtils.getPrefOrDefault(boardColorKey, board.backgroundColor), boardTarget).show();
        } else if (id == ViewIds.itemAboutus) {
            this.startActivity(new Intent(this, Aboutus.class));
        }
        return true;
    }
    
    
    /**
     * Called whenever color has been selected by the user on color picker dialog.
     */
    @Override
    public void onColorSelected (int color, int target) {
        // A pencil colour is applied to the paint at once and stored. A board colour repaints the
        // whole canvas, covering any drawing, and is stored so Clear board reuses it. Any other
        // target value is ignored.
        if (target == pencilTarget) {
            board.paint.setColor(color);
            BoardUtils.setPref(pencilColorKey, color);
        } else if (target == boardTarget) {
            board.canvas.drawColor(color);
            board.invalidate();
            BoardUtils.setPref(boardColorKey, color);
        }
    }
    
    
    /**
     * Handles pencil/eraser toggle button click.
     *  
     * @param v toggle button selected.
     */
    public void onToolBtnClick (View v) {
        ToggleButton tb = (ToggleButton) v;
        // Unchecked means eraser: the CLEAR transfer mode makes strokes clear the destination
        // pixels instead of painting colour, and the width comes from the eraser preference. While
        // erasing, the button shows the pencil drawable, and it shows the eraser drawable while
        // the pencil is active.
        if (!tb.isChecked()) {
            tb.setBackgroundResource(DrawableRes.pencil);
            board.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            board.paint.setStrokeWidth(BoardUtils.getPrefOrDefault(eraserStrokeKey, board.eraserWidth));
            board.invalidate();
            pencilMode = false;
        } else {
            tb.setBackgroundResource(DrawableRes.eraser);
            // Removing the transfer mode restores normal drawing. Width and colour are reloaded
            // from preferences, with board.strokeWidth and board.color as fallbacks, because the
            // eraser branch changed the width.
            board.paint.setXfermode(null);
            board.paint.setStrokeWidth(BoardUtils.getPrefOrDefault(pencilStrokeKey, board.strokeWidth));
            board.paint.setColor(BoardUtils.getPrefOrDefault(pencilColorKey, board.color));
            board.invalidate();
            pencilMode = true;
        }
    }
    
    
    /**
     * Called when the strokes progress bar value changed
     */
    @Override
    public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
        // Each change sets the board field, stores it, and sets the paint width from the stored
        // value, which equals progress: dragging the pencil slider to 12 stores 12 and draws at
        // width 12. A progress of 0 is stored too; getPrefOrDefault later reads it as unset and
        // falls back to the board field, which this method also set to 0.
        int id = seekBar.getId();
        if (id == ViewIds.pencil_stroke) {
            board.strokeWidth = progress;
            BoardUtils.setPref(pencilStrokeKey, board.strokeWidth);
            board.paint.setStrokeWidth(BoardUtils.getPref(pencilStrokeKey));
        } else if (id == ViewIds.eraser_stroke) {
            board.eraserWidth = progress;
            BoardUtils.setPref(eraserStrokeKey, board.eraserWidth);
            board.paint.setStrokeWidth(BoardUtils.getPref(eraserStrokeKey));
        }
        board.invalidate();
    }
    
    
    /**
     * Called when the strokes progress bar tracking started
     */
    @Override
    public void onStartTrackingTouch (SeekBar seekBar) {}
    
    
    /**
     * Called when the strokes progress bar tracking stopped
     */
    @Override
    public void onStopTrackingTouch (SeekBar seekBar) {}
}
