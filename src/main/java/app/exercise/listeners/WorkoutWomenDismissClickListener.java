/*
 * Closes the women-period activity's current dialog when tapped; that dialog field must be set
 * before the click.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

public class WorkoutWomenDismissClickListener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod activity;

    public WorkoutWomenDismissClickListener(Page3_WorkoutWomenPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
