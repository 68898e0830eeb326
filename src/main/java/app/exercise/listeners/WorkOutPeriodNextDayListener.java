/*
 * Opens the next workout day after the ones already done, starting from the period page. For "man"
 * it sends the page level and the day after page.manDoneDays.size(), except at 28 done days. For
 * "woman" it sends the fixed lvl_zan "5" and womanDoneDays.size()+1, with no cap.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkOutPeriodNextDayListener implements View.OnClickListener {
    public final Page3_WorkOutPeriod page;
    public WorkOutPeriodNextDayListener(Page3_WorkOutPeriod page) { this.page = page; }

    @Override
    public void onClick(View view) {
        if(page.gender.equals( "man" ))
        {
            // For example, 5 done days gives Day "6", while 28 done days gives Day "28" again. The
            // man plan therefore never asks for a day past 28.
            if(page.manDoneDays.size ()==28)
            {
                Intent intent = new Intent ( page , Page4_Day_Exercises.class );
                intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.putExtra("Type","man");
                intent.putExtra("lvl",""+page.level);
                intent.putExtra("Day", page.manDoneDays.size ()+"");
                page.startActivity ( intent );
            }else {
                Intent intent = new Intent ( page , Page4_Day_Exercises.class );
                intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.putExtra("Type","man");
                intent.putExtra("lvl",""+page.level);
                intent.putExtra("Day",(page.manDoneDays.size ()+1)+"");
                page.startActivity ( intent );
            }


        }else if (page.gender.equals( "woman" ))
        {
            // A gender that is neither exact string starts nothing.
            Intent intent = new Intent ( page , Page4_Day_Exercises.class );
            intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
            intent.putExtra("Type","woman");
            intent.putExtra("lvl_zan","5");
            intent.putExtra("Day",(page.womanDoneDays.size ()+1)+"");
            page.startActivity ( intent );
        }
    }
}
