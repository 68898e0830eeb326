package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

/**
 * Opens day 15, except at level 15, where the overlay is shown instead.
 */
public class WorkoutWomenPeriodDay15ClickListener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod activity;

    public WorkoutWomenPeriodDay15ClickListener(Page3_WorkoutWomenPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // at level 15 this day shows the overlay instead of opening the exercises
        if (activity.level == 15) {
            activity.lockLayout.setVisibility(View.VISIBLE);
            activity.isLockShown = true;
            // The rest task runs only when doneDays holds 4 + 5k entries for k from 0 to 4, i.e.
            // 4, 9, 14, 19 or 24. Any other size leaves it unchanged.
            if (activity.doneDays.size() == 4 || activity.doneDays.size() == 9 || activity.doneDays.size() == 14
                    || activity.doneDays.size() == 19 || activity.doneDays.size() == 24) {

                activity.scheduler.postDelayed(activity.pendingTask, 100);
            }
        } else {
            Intent intent = new Intent(activity, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            // The level is sent as a decimal string, so 7 becomes "7".
            intent.putExtra("lvl", "" + activity.level);
            intent.putExtra("Day", "15");
            activity.startActivity(intent);
        }
    }
}
