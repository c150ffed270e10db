package com.seldelix.whiteboard.view;

/**
 * Receives the colour picked in a {@link ColorPickerDialog}.
 */
public interface ColorChangeListener {

    /**
     * @param color the picked colour, ARGB
     * @param target the target the dialog was built with
     */
    void onColorSelected(int color, int target);
}
