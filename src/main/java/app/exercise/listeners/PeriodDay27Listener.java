/*
 * Opens the day-27 exercise list for the workout period screen's gender. A man's intent carries
 * Type "man" and manLevel under "lvl"; a woman's carries Type "woman" and womanLevel under
 * "lvl_zan". Both carry Day "27".
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class PeriodDay27Listener implements View.OnClickListener {
    public final Page3_WorkOutPeriod period;

    public PeriodDay27Listener(Page3_WorkOutPeriod period) {
        this.period = period;
    }

    @Override
    public void onClick(View view) {
        // Only the exact strings "man" and "woman" act: any other value does nothing, and a null
        // gender throws here.
        if (period.gender.equals("man")) {
            Intent man = new Intent(period, Page4_Day_Exercises.class);
            man.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            man.putExtra("Type", "man");
            man.putExtra("lvl", "" + period.manLevel);
            man.putExtra("Day", "27");
            period.startActivity(man);
        } else if (period.gender.equals("woman")) {
            Intent woman = new Intent(period, Page4_Day_Exercises.class);
            woman.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            woman.putExtra("Type", "woman");
            woman.putExtra("lvl_zan", "" + period.womanLevel);
            woman.putExtra("Day", "27");
            period.startActivity(woman);
        }
    }
}
