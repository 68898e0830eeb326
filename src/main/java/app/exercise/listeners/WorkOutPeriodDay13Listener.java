/*
 * Opens Page4_Day_Exercises for day 13, building different extras from the host activity's gender
 * value. For "man" it sends the current level; for "woman" it sends a fixed lvl_zan of "5" and no
 * level.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkOutPeriodDay13Listener implements View.OnClickListener {

    public final Page3_WorkOutPeriod period;
    public WorkOutPeriodDay13Listener(Page3_WorkOutPeriod period){
        this.period =period;
    }

    @Override
    public void onClick(View v) {
        // Gender values other than "man" or "woman" fall through both branches and the tap does
        // nothing.
        if (period.gender.equals("man")) {
            Intent i =new Intent(period, Page4_Day_Exercises.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("Type", "man");
            i.putExtra("lvl", period.level+"");
            i.putExtra("Day", "13");
            period.startActivity(i);

        } else if (period.gender.equals("woman")) {
            // The woman branch uses the lvl_zan key instead of lvl, so the receiving screen gets
            // no lvl extra on this path.
            Intent i =new Intent(period, Page4_Day_Exercises.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("Type", "woman");
            i.putExtra("Day", "13");
            i.putExtra("lvl_zan", "5");
            period.startActivity(i);

        }

    }
}
