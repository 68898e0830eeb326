/*
 * Click listener for day 5 on the period page. At level 15 it shows the page's lock layout instead
 * of navigating, and it may schedule the page's pending task. At any other level it opens the
 * day-exercises page for day 5 with the type "man" and the current level.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodDay5Click implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod page;

    public WomenPeriodDay5Click(Page3_WorkoutWomenPeriod page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.level == 15) {
            page.lockLayout.setVisibility(View.VISIBLE);
            page.isLockShown = true;
            // The pending task is posted after 100 ms only when the done-day count is 4, 9, 14, 19
            // or 24. Other counts just show the lock.
            if (page.doneDays.size() == 4 || page.doneDays.size() == 9 || page.doneDays.size() == 14 || page.doneDays.size() == 19 || page.doneDays.size() == 24) {
                page.scheduler.postDelayed(page.pendingTask, 100);
            }
        } else {
            Intent intent = new Intent(page, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            intent.putExtra("lvl", "" + page.level);
            intent.putExtra("Day", "5");
            page.startActivity(intent);
        }
    }
}
