/*
 * Restarts the women-period program when tapped. It resets the stored progress for the activity's
 * level, marks the activity as restarted and redraws its days. It then shows a custom toast and
 * closes the dialog.
 */
package app.exercise.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.R;

public class WorkoutWomenFinishClickListener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod activity;

    public WorkoutWomenFinishClickListener(Page3_WorkoutWomenPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.database.resetLevel(activity.level);
        activity.restarted = true;
        activity.refreshDays();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A toast view has no parent, so the layout is inflated with null, and the lint warning
        // about that is suppressed.
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_custom, null);
        Toast toast = new Toast(activity);
        toast.setView(layout);
        TextView text = toast.getView().findViewById(R.id.txt_customToast);
        text.setText("ریستارت با موفقیت انجام شد");
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // The dialog is closed last, after the toast has been queued.
        activity.dialog.dismiss();
    }
}
