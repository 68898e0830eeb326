/*
 * Click listener for the period page's next entry. Levels 15, 16 and 17 show the lock layout and
 * set isLockShown. Any other level opens the day-exercises page for day 20 with the type "man".
 * When the lock is shown, the page's pending task is posted after 100 ms only for certain done-day
 * counts. Those counts differ between level 15 and levels 16 and 17.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodNextClick implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod page;

    public WomenPeriodNextClick(Page3_WorkoutWomenPeriod page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.level != 16 && page.level != 17) {
            if (page.level == 15) {
                page.lockLayout.setVisibility(View.VISIBLE);
                page.isLockShown = true;
                // For level 15 the counts are 4, 9, 14, 19 and 24.
                if (page.doneDays.size() == 4 || page.doneDays.size() == 9 || page.doneDays.size() == 14 || page.doneDays.size() == 19 || page.doneDays.size() == 24) {
                    page.scheduler.postDelayed(page.pendingTask, 100);
                }
            } else {
                Intent intent = new Intent(page, Page4_Day_Exercises.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Type", "man");
                intent.putExtra("lvl", "" + page.level);
                intent.putExtra("Day", "20");
                page.startActivity(intent);
            }
        } else {
            page.lockLayout.setVisibility(View.VISIBLE);
            page.isLockShown = true;
            // For levels 16 and 17 the counts start at 3 and rise by 4 up to 27. The count 19
            // matches in both lists.
            if (page.doneDays.size() == 3 || page.doneDays.size() == 7 || page.doneDays.size() == 11 || page.doneDays.size() == 15 || page.doneDays.size() == 19 || page.doneDays.size() == 23 || page.doneDays.size() == 27) {
                page.scheduler.postDelayed(page.pendingTask, 100);
            }
        }

    }
}
