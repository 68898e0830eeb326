/*
 * Opens the day-27 exercise list on every click without any lock check, sending Type "man", Day
 * "27" and the screen's level as text under "lvl", so level 16 sends "16".
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodDay27Listener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod period;

    public WomenPeriodDay27Listener(Page3_WorkoutWomenPeriod period) {
        this.period = period;
    }

    @Override
    public void onClick(View view) {
        Intent day = new Intent(period, Page4_Day_Exercises.class);
        day.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        day.putExtra("Type", "man");
        day.putExtra("lvl", "" + period.level);
        day.putExtra("Day", "27");
        period.startActivity(day);
    }
}
