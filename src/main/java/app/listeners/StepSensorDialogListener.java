/*
 * Dialog button that starts the step counter when the device has the "stepCount" sensor, and
 * otherwise keeps the dialog open and shows a deny toast.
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

/**
 * Dialog button that enables "stepCount" only when hasSensor reports the sensor.
 */
public class StepSensorDialogListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public StepSensorDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The same "stepCount" key is passed to both hasSensor and startStepCounter.
        if (MainActivity.hasSensor(activity, "stepCount")) {
            MainActivity.startStepCounter(activity, "stepCount");
            // The dialog is dismissed only on success; on the missing-sensor path it stays up.
            dialog.dismiss();
        } else {
            // Uses the deny toast layout, whose text view id differs from the one in the normal
            // custom toast.
            Toast toast = ToastHelper.createToast(activity, ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "دستگاه شما سنسور مربوطه را ندارد", toast, Toast.LENGTH_SHORT);
        }

    }
}
