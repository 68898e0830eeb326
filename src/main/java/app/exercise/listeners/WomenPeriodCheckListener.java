/*
 * Handles the day-25 click on the women period screen. At level 15 it shows the lock layout, sets
 * isLockShown and may post pendingTask on the scheduler after 100 ms; at any other level it opens
 * the day-25 exercise list.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodCheckListener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod period;

    public WomenPeriodCheckListener(Page3_WorkoutWomenPeriod period) {
        this.period = period;
    }

    @Override
    public void onClick(View view) {
        if (period.level == 15) {
            // The lock is shown at level 15 even when the list size matches none of the listed
            // values.
            period.lockLayout.setVisibility(View.VISIBLE);
            period.isLockShown = true;
            // Runs the rest task only for these list sizes, which run from 4 to 24 in steps of 5.
            if (period.doneDays.size() == 4 || period.doneDays.size() == 9 || period.doneDays.size() == 14 ||
                    period.doneDays.size() == 19 || period.doneDays.size() == 24) {
                period.scheduler.postDelayed(period.pendingTask, 100);
            }
        } else {
            Intent day = new Intent(period, Page4_Day_Exercises.class);
            day.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Type is "man", so the level travels under "lvl", such as "14".
            day.putExtra("Type", "man");
            day.putExtra("lvl", "" + period.level);
            day.putExtra("Day", "25");
            period.startActivity(day);
        }
    }
}
