/*
 * Handles the day-28 button on the women period page. Depending on page.level, it either shows the
 * lock overlay or opens Page4_Day_Exercises for day 28 with Type "man" and the page level. The
 * isLockShown flag it sets is what WorkoutWomenPeriodToggleListener reads to hide the overlay
 * again.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkoutWomenPeriodDay28Listener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod page;
    public WorkoutWomenPeriodDay28Listener(Page3_WorkoutWomenPeriod page) { this.page = page; }

    @Override
    public void onClick(View view) {
        // For levels 16 and 17 this button never opens day 28. It always shows the lock overlay
        // and schedules the rest task only at sizes 3, 7, …, 27.
        if((page.level==16)||(page.level==17))
        {
            page.lockLayout.setVisibility ( View.VISIBLE );
            page.isLockShown=true;
            // The listed sizes are 3 plus multiples of 4. With 5 done days, the overlay still
            // shows but no task is posted.
            if((page.doneDays.size ()==3)||(page.doneDays.size ()==7)||(page.doneDays.size ()==11)||(page.doneDays.size ()==15)||(page.doneDays.size ()==19)||(page.doneDays.size ()==23)||(page.doneDays.size ()==27)){
                page.scheduler.postDelayed(page.pendingTask, 100);
            }

        }else {
            Intent intent = new Intent ( page , Page4_Day_Exercises.class );
            intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
            intent.putExtra("Type","man");
            intent.putExtra("lvl",""+page.level);
            intent.putExtra("Day","28");
            page.startActivity ( intent );
        }
    }
}
