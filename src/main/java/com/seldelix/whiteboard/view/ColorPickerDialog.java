/*
 * Shows a dialog without a title, holding colour swatches built in code. The initial colour comes
 * first, followed by the fixed palette without repeating it. Clicking a swatch passes its colour
 * and the dialog's target to the listener, then dismisses the dialog.
 */
package com.seldelix.whiteboard.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * A dialog with a row of colour swatches, the initial colour first; tapping one hands its colour
 * to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    /**
     * Nine palette colours. When the initial colour is one of them the dialog shows nine swatches;
     * otherwise it shows ten.
     */
    private static final int[] COLORS = { Color.BLACK, Color.WHITE, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY };

    private final ColorChangeListener listener;
    private final int initialColor;
    private final int target;

    public ColorPickerDialog(Context context, ColorChangeListener listener, int initialColor, int target) {
        super(context);
        this.listener = listener;
        this.initialColor = initialColor;
        this.target = target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this precedes
        // building the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Swatches are 40 dp square converted to pixels by display density; for example, density 2
        // gives 80 px.
        int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        addSwatch(rows, initialColor, size);
        for (int color : COLORS) {
            // Skips the palette entry equal to the initial colour, so that colour appears only
            // once, at the front.
            if (color != initialColor)
                addSwatch(rows, color, size);
        }
        setContentView(rows);
    }

    /** Adds a swatch to the last row, five to a row. */
    private void addSwatch(LinearLayout rows, final int color, int size) {
        // On the first call rows has no children, so getChildAt(-1) returns null and the first row
        // is created below.
        LinearLayout row = (LinearLayout) rows.getChildAt(rows.getChildCount() - 1);
        // A row holding five swatches is full and a new one starts; ten swatches make two full
        // rows.
        if (row == null || row.getChildCount() == 5) {
            row = new LinearLayout(getContext());
            rows.addView(row);
        }
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onColorSelected(color, target);
                dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // These margins are raw pixels and are not scaled by density like the swatch size.
        params.setMargins(2, 2, 2, 2);
        row.addView(swatch, params);
    }
}
