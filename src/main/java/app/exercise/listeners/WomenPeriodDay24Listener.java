/*
 * Handles the day-24 click on the women period screen. Levels 16 and 17 show the lock layout, set
 * isLockShown and may post pendingTask after 100 ms; every other level opens the day-24 exercise
 * list with Type "man" and the level under "lvl".
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodDay24Listener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod period;

    public WomenPeriodDay24Listener(Page3_WorkoutWomenPeriod period) {
        this.period = period;
    }

    @Override
    public void onClick(View view) {
        if (period.level == 16 || period.level == 17) {
            // For these two levels the lock always shows; a doneDays size of 5 shows it without
            // posting the task.
            period.lockLayout.setVisibility(View.VISIBLE);
            period.isLockShown = true;
            // Runs the rest task only when the day list has one of these sizes, which run from 3 to 27 in
            // steps of 4.
            if (period.doneDays.size() == 3 || period.doneDays.size() == 7 || period.doneDays.size() == 11
                    || period.doneDays.size() == 15 || period.doneDays.size() == 19 || period.doneDays.size() == 23
                    || period.doneDays.size() == 27) {
                period.scheduler.postDelayed(period.pendingTask, 100);
            }
        } else {
            // Level 15 lands here, so day 24 opens for it while day 25 is locked.
            Intent day = new Intent(period, Page4_Day_Exercises.class);
            day.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            day.putExtra("Type", "man");
            day.putExtra("lvl", "" + period.level);
            day.putExtra("Day", "24");
            period.startActivity(day);
        }
    }
}
