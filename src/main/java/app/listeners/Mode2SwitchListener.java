/*
 * Click handler that passes the held MainActivity to the static MainActivity.switchMode with mode
 * 2; all switching logic lives in that method.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

public class Mode2SwitchListener implements View.OnClickListener {
    public final MainActivity activity;

    public Mode2SwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.switchMode(activity, 2);
    }
}
