/*
 * Opens day 10 on Page4_Day_Exercises from the period page, choosing the extras by page.gender;
 * both starts set FLAG_ACTIVITY_NEW_TASK.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkOutPeriodDay10Listener implements View.OnClickListener {
    public final Page3_WorkOutPeriod page;
    public WorkOutPeriodDay10Listener(Page3_WorkOutPeriod page) { this.page = page; }

    @Override
    public void onClick(View view) {
        // A "man" page sends its level as text under "lvl", so level 2 gives "2". A gender that
        // matches neither exact string starts nothing, and a null gender throws on equals.
        if(page.gender.equals( "man" ))
        {
            Intent intent = new Intent ( page , Page4_Day_Exercises.class );
            intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
            intent.putExtra("Type","man");
            intent.putExtra("lvl",""+page.level);
            intent.putExtra("Day","10");
            page.startActivity ( intent );

        }else if (page.gender.equals( "woman" ))
        {
            // The woman start uses the key "lvl_zan" with a fixed "5" in place of page.level.
            Intent intent = new Intent ( page , Page4_Day_Exercises.class );
            intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
            intent.putExtra("Type","woman");
            intent.putExtra("lvl_zan","5");
            intent.putExtra("Day","10");
            page.startActivity ( intent );
        }
    }
}
