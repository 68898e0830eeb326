/*
 * Main action button of the women period page, which either closes the lock overlay or moves on
 * from the done days. When isLockShown is true, it hides lockLayout, has the page refresh its day
 * views and clears the flag. Otherwise page.level decides between two cases. At a rest point, it
 * posts pendingTask after 100 ms and shows the overlay. At any other count, Page4_Day_Exercises
 * opens for the next day. The lock state is shared with WorkoutWomenPeriodDay28Listener through
 * isLockShown.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkoutWomenPeriodToggleListener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod page;
    public WorkoutWomenPeriodToggleListener(Page3_WorkoutWomenPeriod page) { this.page = page; }

    @Override
    public void onClick(View view) {
        if(page.isLockShown){
            page.lockLayout.setVisibility ( View.GONE );
            page.refreshDays();
            page.isLockShown=false;
        }else {
            if(page.level==17||page.level==16) {
                // Levels 16 and 17 rest after 3, 7, 11 and so on up to 27 done days, which is
                // every fourth day. At any other count the next day opens.
                if((page.doneDays.size ()==3)||(page.doneDays.size ()==7)||(page.doneDays.size ()==11)||(page.doneDays.size ()==15)||(page.doneDays.size ()==19)||(page.doneDays.size ()==23)||(page.doneDays.size ()==27)){
                    // The rest task runs after 100 ms, and the overlay becomes visible
                    // immediately.
                    page.scheduler.postDelayed(page.pendingTask, 100);
                    page.lockLayout.setVisibility ( View.VISIBLE );
                    page.isLockShown=true;
                }else {
                    Intent intent = new Intent ( page , Page4_Day_Exercises.class );
                    intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                    intent.putExtra("Type","man");
                    intent.putExtra("lvl",""+page.level);
                    // The day is one past the done count, capped at 30: 12 done days gives "13",
                    // and 30 done days gives "30".
                    if(page.doneDays.size ()==30)
                        intent.putExtra("Day",page.doneDays.size ()+"");
                    else
                        intent.putExtra("Day",(page.doneDays.size ()+1)+"");
                    page.startActivity ( intent );
                }
            }else if(page.level==15){
                // Level 15 rests every fifth day instead, at 4, 9, 14, 19 and 24 done days.
                if((page.doneDays.size ()==4)||(page.doneDays.size ()==9)||(page.doneDays.size ()==14)||(page.doneDays.size ()==19)||(page.doneDays.size ()==24)){
                    page.scheduler.postDelayed(page.pendingTask, 100);
                    page.lockLayout.setVisibility ( View.VISIBLE );
                    page.isLockShown=true;
                } else {
                    Intent intent = new Intent ( page , Page4_Day_Exercises.class );
                    intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                    intent.putExtra("Type","man");
                    intent.putExtra("lvl",""+page.level);
                    if(page.doneDays.size ()==30)
                        intent.putExtra("Day",page.doneDays.size ()+"");
                    else
                        intent.putExtra("Day",(page.doneDays.size ()+1)+"");
                    page.startActivity ( intent );
                }
            }else {
                // All other levels have no rest points here and cap the day at 28 instead of 30,
                // so 28 done days opens day 28.
                Intent intent = new Intent ( page , Page4_Day_Exercises.class );
                intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.putExtra("Type","man");
                intent.putExtra("lvl",""+page.level);
                if(page.doneDays.size ()==28)
                    intent.putExtra("Day",page.doneDays.size ()+"");
                else
                    intent.putExtra("Day",(page.doneDays.size ()+1)+"");
                page.startActivity ( intent );
            }
        }
    }
}
