/*
 * Keeps fatLabel in step with fatBar. Each progress change rewrites the label through ToastHelper
 * with a " گرم " suffix and clears defaultsApplied, so a later save uses the bars' values instead
 * of the computed defaults.
 */
package app.listeners2;

import android.widget.SeekBar;

import com.example.jazireh.login.Tanzimat_BMR;

import app.util.ToastHelper;

public class SeekBarListener3 implements SeekBar.OnSeekBarChangeListener {
    public final Tanzimat_BMR settings;

    public SeekBarListener3(Tanzimat_BMR settings) {
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The method reads settings.fatBar, not the seekBar argument, so the label matches only
        // when this listener is attached to fatBar.
        ToastHelper.appendProgressAndSetText(settings.fatBar, new StringBuilder(), " گرم ", settings.fatLabel);
        settings.defaultsApplied = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No action needed
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed
    }
}
