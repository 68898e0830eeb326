/*
 * Dialog choice for the "shetab" sensor mode. If MainActivity.hasSensor reports the sensor, the
 * step counter starts in that mode and the dialog closes; otherwise a deny toast appears and the
 * dialog stays open for another choice.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import app.util.ToastHelper;

public class AccelerometerChoiceListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public AccelerometerChoiceListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The same key goes to hasSensor and startStepCounter, so changing one without the other
        // checks one sensor and starts another.
        if (MainActivity.hasSensor(activity, "shetab")) {
            MainActivity.startStepCounter(activity, "shetab");
            dialog.dismiss();
        } else {
            Toast toast = ToastHelper.createToast(activity, ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "دستگاه شما سنسور مربوطه را ندارد", toast, Toast.LENGTH_SHORT);
        }

    }
}
