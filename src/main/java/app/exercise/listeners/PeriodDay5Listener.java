/*
 * Opens the day-5 exercise list. For "man" it sends Type "man", manLevel as text under "lvl" and
 * Day "5"; for "woman" it sends Type "woman", the fixed level under "lvl_zan" and Day "5".
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class PeriodDay5Listener implements View.OnClickListener {
    public final Page3_WorkOutPeriod period;

    public PeriodDay5Listener(Page3_WorkOutPeriod period) {
        this.period = period;
    }

    @Override
    public void onClick(View view) {
        // Both branches set FLAG_ACTIVITY_NEW_TASK and start the activity from the period screen;
        // a gender that matches neither string starts nothing.
        if (period.gender.equals("man")) {
            Intent man = new Intent(period, Page4_Day_Exercises.class);
            man.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            man.putExtra("Type", "man");
            man.putExtra("lvl", "" + period.manLevel);
            man.putExtra("Day", "5");
            period.startActivity(man);
        } else if (period.gender.equals("woman")) {
            Intent woman = new Intent(period, Page4_Day_Exercises.class);
            woman.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            woman.putExtra("Type", "woman");
            // Women always get level "5" here, not womanLevel.
            woman.putExtra("lvl_zan", "5");
            woman.putExtra("Day", "5");
            period.startActivity(woman);
        }
    }
}
