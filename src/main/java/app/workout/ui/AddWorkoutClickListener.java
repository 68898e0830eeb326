/*
 * Handles the submit tap on the custom-workout sheet of the Workout activity. It checks the custom
 * name and time fields, then either shows a rejection toast or saves a record through the
 * activity's recordDb, shows a confirmation toast and closes the sheet. Every field it reads,
 * customWorkoutSheet included, comes from the Workout passed in, so the activity must have set
 * them all before the button can be tapped.
 */
package app.workout.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

import app.util.ToastHelper;

public class AddWorkoutClickListener implements View.OnClickListener {
    public final Workout workout;

    public AddWorkoutClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        // Either field matching the empty string, as ToastHelper.textEquals judges it, is enough
        // to reject. Nothing is stored and the sheet stays open so the input can be corrected.
        if (ToastHelper.textEquals(workout.customNameEdit, "") || ToastHelper.textEquals(workout.customTimeEdit, "")) {
            LayoutInflater
                    inflater =
                    (LayoutInflater) workout.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Both toasts are built the same way: a custom layout becomes the toast's view, and
            // the text goes into a TextView looked up inside that view.
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);

            Toast toast = new Toast(workout);
            toast.setView(layout);
            TextView textView = toast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(textView, "\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", toast, Toast.LENGTH_SHORT);
        } else {
            // ToastHelper.getFloat reads the time field as a float. The two zero arguments are
            // fixed constants, and the date comes from the static MainActivity.currentDate.
            workout.recordDb.addRecord(
                    workout.customNameEdit.getText().toString(),
                    0,
                    0F,
                    ToastHelper.getFloat(workout.customTimeEdit),
                    workout.timeUnit,
                    MainActivity.currentDate,
                    ToastHelper.formatNow("time"));


            LayoutInflater
                    inflater =
                    (LayoutInflater) workout.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom, null);

            Toast toast = new Toast(workout);
            toast.setView(layout);
            TextView textView = toast.getView().findViewById(R.id.txt_customToast);
            ToastHelper.showToast(textView, "\u0628\u0647 \u06a9\u0627\u0644\u0631\u06cc \u0645\u062c\u0627\u0632 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", toast, Toast.LENGTH_SHORT);
            workout.customWorkoutSheet.dismiss();

        }

    }
}
