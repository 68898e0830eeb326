/*
 * Click listener for the period page's start entry. Any level other than 16 and 17 opens the
 * day-exercises page for day 4 with the type "man" and the current level. Levels 16 and 17 show
 * the lock layout instead.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodStartClick implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod page;

    public WomenPeriodStartClick(Page3_WorkoutWomenPeriod page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.level != 16 && page.level != 17) {
            Intent intent = new Intent(page, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            intent.putExtra("lvl", "" + page.level);
            intent.putExtra("Day", "4");
            page.startActivity(intent);
        } else {
            page.lockLayout.setVisibility(View.VISIBLE);
            page.isLockShown = true;
            // The pending task is posted after 100 ms only for done-day counts 3, 7, 11, 15, 19,
            // 23 or 27. Any other count just shows the lock.
            if (page.doneDays.size() == 3 || page.doneDays.size() == 7 || page.doneDays.size() == 11 || page.doneDays.size() == 15 || page.doneDays.size() == 19 || page.doneDays.size() == 23 || page.doneDays.size() == 27) {
                page.scheduler.postDelayed(page.pendingTask, 100);
            }
        }

    }
}
