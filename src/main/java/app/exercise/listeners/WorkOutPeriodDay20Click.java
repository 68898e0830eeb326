/*
 * Click listener that opens the day-exercises page for day 20, choosing extras by the workout
 * page's type. "man" sends level under the key lvl, and "woman" sends womanLevel under lvl_zan.
 * Any other type does nothing.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkOutPeriodDay20Click implements View.OnClickListener {
    public final Page3_WorkOutPeriod page;

    public WorkOutPeriodDay20Click(Page3_WorkOutPeriod page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.type.equals("man")) {
            Intent intent = new Intent(page, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            intent.putExtra("lvl", "" + page.level);
            intent.putExtra("Day", "20");
            page.startActivity(intent);
        } else if (page.type.equals("woman")) {
            Intent intent = new Intent(page, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // DayExercisesStartClick later reads lvl_zan back from this intent for the woman type
            // and parses it as an int, so it must stay numeric.
            intent.putExtra("Type", "woman");
            intent.putExtra("lvl_zan", "" + page.womanLevel);
            intent.putExtra("Day", "20");
            page.startActivity(intent);
        }
    }
}
