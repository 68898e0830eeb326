/*
 * Opens the day 1 exercise list from the women-period page when tapped, with Type "man", the
 * activity's level under "lvl" as a string, and the day as "1".
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkoutWomenPeriodDay1ClickListener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod activity;

    public WorkoutWomenPeriodDay1ClickListener(Page3_WorkoutWomenPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Page4_Day_Exercises.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Type", "man");
        // Concatenating with "" turns the level into its string form, for example 4 becomes "4".
        intent.putExtra("lvl", "" + activity.level);
        intent.putExtra("Day", "1");
        activity.startActivity(intent);
    }
}
