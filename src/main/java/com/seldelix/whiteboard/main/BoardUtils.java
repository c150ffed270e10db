package com.seldelix.whiteboard.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Abstracts main board functions like save, set preference, store bitmap etc.
 *
 */
public class BoardUtils {
    
    /**
     * This is the default name shown in the save dialog. It also gives the sample file used to
     * find the store folder.
     */
    private static String defaultName = "board";
    
    /**
     * Show dialog to get board name to be saved.
     */
    public static void showSaveDialog () {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Main.appContext);
        final EditText editTextField = new EditText(Main.appContext);
        editTextField.setText(defaultName);
        alertBuilder.setView(editTextField);
        alertBuilder.setTitle(StringIds.save_title);
        alertBuilder.setPositiveButton(StringIds.ok, new SaveClickListener(editTextField));
        alertBuilder.setNegativeButton(StringIds.cancel, new CancelClickListener());
        alertBuilder.show();
    }
    

    /**
     * Stores a display-sized bitmap of the board on the storage device in JPEG format.
     * @param fileName the file name without extension
     */
    public static void saveBitmap (String fileName)  {    
        FileOutputStream out = null;
        try {
            // The name is used exactly as typed and ".jpg" is added. For example, "board" becomes
            // storePath + "board.jpg".
            File target = new File(Main.storePath + fileName + ".jpg");
            // This rejects names that leave the store folder. For example, "../x" becomes
            // storePath's parent + "/x.jpg".
            if (!isInsideStoreFolder(target))
                throw new IOException("Invalid board name: " + fileName);
            out = new FileOutputStream(target);
            // The bitmap is the full display size, no matter how big the board view is.
            Bitmap bitmap = Bitmap.createBitmap(Main.display.getWidth(), Main.display.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Main.board.draw(canvas);
            // The image is saved as JPEG at quality 90, so any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            try {
                // If the stream was never opened, out is still null here. That exception is caught
                // below.
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } 
    }
    
    
    /**
     * Checks that the given file lies within the folder boards are stored in.
     */
    private static boolean isInsideStoreFolder (File file) throws IOException {
        // The folder is found as the parent of storePath + "board". This works whether or not
        // storePath ends with a separator.
        File folder = new File(Main.storePath + defaultName).getAbsoluteFile().getParentFile();
        String base = folder.getCanonicalPath();
        // A trailing separator keeps "/a/content2/x" from matching the folder "/a/content".
        if (!base.endsWith(File.separator))
            base += File.separator;
        // Canonical paths resolve ".." and symbolic links before the prefix is compared.
        return file.getCanonicalPath().startsWith(base);
    }
    
    
    /**
     * Simple utility function to set preference/settings.
     * @param key the preference key name to be set.
     * @param value the value to be set.
     */
    public static void setPref (String key, int value) {
        SharedPreferences sp = Main.appContext.getSharedPreferences(Main.settingsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor sped = sp.edit();
        sped.putInt(key, value);
        // commit writes the preference synchronously, on the calling thread.
        sped.commit();
    }
    
    
    /**
     * Returns the preference value
     * @param key the preference key name
     * @return the stored value, or 0 if none is stored
     */
    public static int getPref (String key) {
        SharedPreferences sp = Main.appContext.getSharedPreferences(Main.settingsName, Context.MODE_PRIVATE);
        // A missing key returns 0, the same as a stored 0.
        return sp.getInt(key, 0);
    }
    
    
    /**
     * Gets the value of preference key or returns default value.
     * @param key the preference key name
     * @param val the value returned when the stored value is 0
     * @return the stored value if non-zero, otherwise val
     */
    public static int getPrefOrDefault (String key, int val) {
        // A stored 0 cannot be told apart from a missing value. For example, a width set to 0
        // reads back as val.
        return getPref(key) !=0 ? getPref(key): val;
    }
}
