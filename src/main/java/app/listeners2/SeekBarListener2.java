/*
 * Keeps proteinLabel in step with proteinBar. Each progress change rewrites the label through
 * ToastHelper with a " گرم " suffix and clears defaultsApplied, so a later save uses the bars'
 * values instead of the computed defaults.
 */
package app.listeners2;

import android.widget.SeekBar;

import com.example.jazireh.login.Tanzimat_BMR;

import app.util.ToastHelper;

public class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final Tanzimat_BMR settings;

    public SeekBarListener2(Tanzimat_BMR settings) {
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The method reads settings.proteinBar, not the seekBar argument, so the label matches
        // only when this listener is attached to proteinBar.
        ToastHelper.appendProgressAndSetText(settings.proteinBar, new StringBuilder(), " گرم ", settings.proteinLabel);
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
