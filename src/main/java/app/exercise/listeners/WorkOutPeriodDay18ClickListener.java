/*
 * Opens the exercise list for day 18 when tapped, building the intent from the gender string and
 * level fields of the workout-period activity. The match on "man" and "woman" is exact and
 * case-sensitive, so "Man" or any other value starts nothing.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkOutPeriodDay18ClickListener implements View.OnClickListener {
    public final Page3_WorkOutPeriod activity;

    public WorkOutPeriodDay18ClickListener(Page3_WorkOutPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (activity.gender.equals("man")) {
            intent = new Intent(activity, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            intent.putExtra("lvl", "" + activity.level);

        } else if (activity.gender.equals("woman")) {
            intent = new Intent(activity, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "woman");
            // Women send womanLevel under "lvl_zan" and men send level under "lvl", both as
            // decimal strings.
            intent.putExtra("lvl_zan", "" + activity.womanLevel);
        } else {
            // An unmatched gender returns here, which keeps the still-null intent from reaching
            // the shared extras below.
            return;
        }
        // Both branches share this day number, sent as a string like the level.
        intent.putExtra("Day", "18");
        activity.startActivity(intent);
    }

}
