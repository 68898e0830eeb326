/*
 * Handles a tap on day 10 of the women period plan: at level 15 it shows a lock overlay instead of
 * the day, and at any other level it opens Page4_Day_Exercises for day 10. All state it reads or
 * changes lives on the Page3_WorkoutWomenPeriod activity passed to the constructor.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodDay10Listener implements View.OnClickListener {

    /**
     * Host activity that supplies level, doneDays, the lock overlay, the scheduler and the task to
     * post.
     */
    public final Page3_WorkoutWomenPeriod period;
    public WomenPeriodDay10Listener(Page3_WorkoutWomenPeriod period) {
        this.period = period;
    }


    @Override
    public void onClick(View v) {
        // Level 15 is the only level at which this day is locked; isLockShown records that the
        // overlay is now visible.
        if (period.level==15){
            period.lockLayout .setVisibility(View.VISIBLE);
            period.isLockShown = true;

            // The rest task runs only when the day list has 4, 9, 14, 19 or 24 entries, a step
            // of five.
            if(period.doneDays.size()==4 || period.doneDays.size()==9||period.doneDays.size()==14
                    ||period.doneDays.size()==19||period.doneDays.size()==24){
                period.scheduler.postDelayed(period.pendingTask, 100);
            }

        } else {
            Intent i =new Intent(period, Page4_Day_Exercises.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("Type", "man");
            // The level goes out as text, so level 7 becomes "7"; Day is always "10".
            i.putExtra("lvl", period.level+"");
            i.putExtra("Day", "10");
            period.startActivity(i);
        }

    }
}
