package app.listeners2;

import android.widget.SeekBar;
import android.widget.TextView;

import com.example.jazireh.login.Tanzimat_BMR;

import app.util.ToastHelper;

public class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final Tanzimat_BMR settings;

    public SeekBarListener2(Tanzimat_BMR settings) {
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView label = settings.proteinLabel;
        StringBuilder builder = new StringBuilder();
        ToastHelper.appendProgressAndSetText(settings.proteinBar, builder, " گرم ", label);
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
