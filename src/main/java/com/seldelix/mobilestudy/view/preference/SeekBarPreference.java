/*
 * Exposes an integer setting as a preference row drawn in code: a bold title, a seek bar and a
 * label showing the value. When the bar is dragged, the new value is rounded to the step size and
 * offered to the change listener. If accepted, it is stored as an int under the preference key and
 * shown in the label. The starting value comes from the persisted int or the clamped default and
 * is kept in currentValue. onCreateView reads currentValue, so onSetInitialValue must run before
 * the view is built for the bar to start at the saved value.
 */
package com.seldelix.mobilestudy.view.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so the range and step are shared by every instance; the bar runs from 0 to maxValue.
     */
    public static int maxValue = 30;
    public static int stepSize = 1;
    /**
     * Last accepted value, used to put the bar back when the change listener rejects a new one.
     */
    private float currentValue = 15f;
    private TextView valueView;

    public SeekBarPreference(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SeekBarPreference(final Context context, final AttributeSet attributeSet, final int defaultStyle) {
        super(context, attributeSet, defaultStyle);
    }

    /**
     * Keeps a value inside 0..maxValue and, only when it is already in range, rounds it to the
     * nearest step multiple; with stepSize 5, 7 becomes 5 (7/5 = 1.4 rounds to 1) and 8 becomes 10
     * (1.6 rounds to 2).
     */
    private int clampValue(final int value) {
        int clamped = value;
        if (clamped > maxValue) {
            clamped = maxValue;
        } else if (clamped < 0) {
            clamped = 0;
        } else if (clamped % stepSize != 0) {
            clamped = Math.round(((float) clamped) / stepSize) * stepSize;
        }
        return clamped;
    }

    /**
     * commit writes synchronously, so the value is stored before notifyChanged runs.
     */
    private void persistValue(final int value) {
        final SharedPreferences.Editor editor = getEditor();
        editor.putInt(getKey(), value);
        editor.commit();
    }

    @Override
    protected View onCreateView(final ViewGroup parent) {
        final LinearLayout layout = new LinearLayout(getContext());
        final LinearLayout.LayoutParams txtTitleparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        txtTitleparams.gravity = Gravity.LEFT;
        txtTitleparams.weight = 1.0f;

        // Widths 80 and 30 are raw pixels, so the bar and label do not scale with screen density.
        final LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(80, LinearLayout.LayoutParams.WRAP_CONTENT);
        seekParams.gravity = Gravity.RIGHT;
        final LinearLayout.LayoutParams txtValueparams = new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.WRAP_CONTENT);
        txtValueparams.gravity = Gravity.CENTER;

        layout.setPadding(15, 5, 10, 5);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        final TextView txtTitle = new TextView(getContext());
        txtTitle.setText(getTitle());
        txtTitle.setTextSize(22);
        txtTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        txtTitle.setLayoutParams(txtTitleparams);

        final SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(maxValue);
        seekBar.setProgress((int) currentValue);
        seekBar.setLayoutParams(seekParams);
        // Attached after the initial setProgress, so building the view does not trigger
        // onProgressChanged, persist anything or notify.
        seekBar.setOnSeekBarChangeListener(this);

        valueView = new TextView(getContext());
        valueView.setTextSize(14);
        valueView.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
        valueView.setLayoutParams(txtValueparams);
        valueView.setPadding(2, 5, 0, 0);
        valueView.setText(String.valueOf(seekBar.getProgress()));

        layout.addView(txtTitle);
        layout.addView(seekBar);
        layout.addView(valueView);
        layout.setId(android.R.id.widget_frame);
        return layout;
    }

    @Override
    protected Object onGetDefaultValue(final TypedArray typedArray, final int index) {
        final int defaultValue = 15;
        // Reads the XML default, falling back to 15 when none is set, then clamps it to the range
        // and step.
        int defaultVal = typedArray.getInt(index, defaultValue);
        defaultVal = clampValue(defaultVal);
        return defaultVal;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int value, final boolean fromTouch) {
        int progress = value;
        // Rounds to the nearest step multiple; unlike clampValue there is no range check here,
        // relying on the bar's own 0..maxValue limit.
        progress = Math.round(((float) progress) / stepSize) * stepSize;
        // A false return from the change listener vetoes the value and the bar snaps back to
        // currentValue.
        if (!callChangeListener(progress)) {
            seekBar.setProgress((int) currentValue);
        } else {
            // Writes the rounded value back so the thumb sits on a step, then records it, shows
            // it, persists it and refreshes the preference.
            seekBar.setProgress(progress);
            currentValue = progress;
            valueView.setText(String.valueOf(progress));
            persistValue(progress);
            notifyChanged();
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    protected void onSetInitialValue(final boolean restore, final Object defaultValue) {
        final int defaultValueLocal = 15;
        // When restore is true the stored int is read, with 15 if none is stored; otherwise
        // defaultValue is the clamped Integer from onGetDefaultValue and is persisted at once so
        // later restores find it.
        int value = restore ? getPersistedInt(defaultValueLocal) : (Integer) defaultValue;
        if (!restore) {
            persistInt(value);
        }
        currentValue = value;

    }
}
