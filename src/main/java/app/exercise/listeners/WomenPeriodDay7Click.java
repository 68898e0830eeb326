/*
 * Click listener that opens the day-exercises page for day 7. It always sends the type "man" and
 * the period page's current level, turned into a string by concatenating it with an empty string.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodDay7Click implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod page;

    public WomenPeriodDay7Click(Page3_WorkoutWomenPeriod page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(page, Page4_Day_Exercises.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Type", "man");
        intent.putExtra("lvl", "" + page.level);
        intent.putExtra("Day", "7");
        page.startActivity(intent);
    }

}
