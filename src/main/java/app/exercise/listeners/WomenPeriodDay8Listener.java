/*
 * Handles a tap on day 8 of the women period plan: at levels 16 and 17 it shows the lock overlay,
 * and at any other level it opens Page4_Day_Exercises for day 8. It works only through fields and
 * methods of the Page3_WorkoutWomenPeriod activity it holds.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodDay8Listener implements View.OnClickListener {

    public final Page3_WorkoutWomenPeriod period;
    public WomenPeriodDay8Listener(Page3_WorkoutWomenPeriod period){
        this.period=period;
    }
    @Override
    public void onClick(View v) {

        // Two levels lock this day, unlike the single level 15 check on day 10.
        if (period.level==16 || period.level==17) {
            period.lockLayout .setVisibility(View.VISIBLE);
            period.isLockShown = true;

            // The rest task runs only when the day list holds 3, 7, 11 ... 27 entries, a step
            // of four.
            if(period.doneDays.size()==3 || period.doneDays.size()==7||period.doneDays.size()==11||
                    period.doneDays.size()==15||period.doneDays.size()==19||
                    period.doneDays.size()==23||period.doneDays.size()==27){
                // The pending task runs 100 ms later through the activity's scheduler, after the
                // overlay has been made visible.
                period.scheduler.postDelayed(period.pendingTask, 100);
            }

        } else {
            Intent i =new Intent(period, Page4_Day_Exercises.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("Type", "man");
            // The level is sent as a string, for example 16 would become "16".
            i.putExtra("lvl", period.level+"");
            i.putExtra("Day", "8");
            period.startActivity(i);
        }

    }
}
