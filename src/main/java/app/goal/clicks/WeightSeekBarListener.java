/*
 * Copies seekValue's progress into edtValue while the user drags the bar. Starting a touch marks
 * the bar as the edit source and makes the text field unfocusable, so WeightInputWatcher does not
 * send the written text back to the bar.
 */
package app.goal.clicks;

import android.widget.SeekBar;

import com.example.jazireh.Hadaf.Hadaf_Varzeshi;

public class WeightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadaf_Varzeshi screen;
    public WeightSeekBarListener(Hadaf_Varzeshi hadaf_varzeshi) {
        this.screen = hadaf_varzeshi;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        // Progress 0 is never copied, so when the text watcher resets the bar to 0 the field's
        // text is left as it is.
        if (screen.seekValue.getProgress() != 0 && (screen.editingSeekBar && !screen.editingText)) {
            int progress = screen.seekValue.getProgress();
            screen.editingText = false;
            screen.edtValue.setText(progress + "");
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        screen.editingSeekBar = true;
        screen.editingText = false;
        screen.edtValue.setFocusable(false);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
