/*
 * Marks mode 1 as chosen: highlights modeOneView through selectMode, then records modeIndex as 1.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

public class ModeOneListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeOneListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectMode(activity.modeOneView);
        // modeIndex 1 pairs with modeOneView; ModeTwoListener keeps the same pairing for 2.
        activity.modeIndex = 1;
    }
}
