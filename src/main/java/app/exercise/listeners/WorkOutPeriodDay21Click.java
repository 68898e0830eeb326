/*
 * Click listener that opens the day-exercises page for day 21. The "man" type sends level as lvl,
 * and "woman" sends womanLevel as lvl_zan. Any other type value starts nothing.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkOutPeriodDay21Click implements View.OnClickListener {
    public final Page3_WorkOutPeriod page;

    public WorkOutPeriodDay21Click(Page3_WorkOutPeriod page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.type.equals("man")) {
            Intent intent = new Intent(page, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            intent.putExtra("lvl", "" + page.level);
            intent.putExtra("Day", "21");
            page.startActivity(intent);
        } else if (page.type.equals("woman")) {
            Intent intent = new Intent(page, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The woman branch changes both the Type value and the level key, because the
            // receiving page reads lvl_zan for the woman type.
            intent.putExtra("Type", "woman");
            intent.putExtra("lvl_zan", "" + page.womanLevel);
            intent.putExtra("Day", "21");
            page.startActivity(intent);
        }

    }
}
