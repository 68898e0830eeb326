package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

/**
 * Opens day 16, except at levels 16 and 17, where the overlay is shown instead.
 */
public class WorkoutWomenPeriodDay16ClickListener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod activity;

    public WorkoutWomenPeriodDay16ClickListener(Page3_WorkoutWomenPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // at levels 16 and 17 this day shows the overlay instead of opening the exercises
        if (activity.level == 16 || activity.level == 17) {
            activity.lockLayout.setVisibility(View.VISIBLE);
            activity.isLockShown = true;
            // The rest task runs only when doneDays holds 3 + 4k entries for k from 0 to 6, i.e.
            // 3, 7 and so on up to 27. Any other size leaves it unchanged.
            if (activity.doneDays.size() == 3 || activity.doneDays.size() == 7 || activity.doneDays.size() == 11
                    || activity.doneDays.size() == 15 || activity.doneDays.size() == 19 || activity.doneDays.size() == 23
                    || activity.doneDays.size() == 27) {

                activity.scheduler.postDelayed(activity.pendingTask, 100);
            }
        } else {
            Intent intent = new Intent(activity, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            // The level is sent as a decimal string, so 7 becomes "7".
            intent.putExtra("lvl", "" + activity.level);
            intent.putExtra("Day", "16");
            activity.startActivity(intent);
        }
    }
}
