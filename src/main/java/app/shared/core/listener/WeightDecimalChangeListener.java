package app.shared.core.listener;

import android.widget.NumberPicker;

import com.example.jazireh.login.Profile;

/** The pick stays in the picker; the save button reads it. */
public class WeightDecimalChangeListener implements NumberPicker.OnValueChangeListener {
    public final Profile profile;

    public WeightDecimalChangeListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
