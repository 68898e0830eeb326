/*
 * Opens Page4_Day_Exercises for day 9 of the women period plan on every tap, sending the host
 * activity's current level, with no lock check.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WomenPeriodDay9Listener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod period;
    public WomenPeriodDay9Listener(Page3_WorkoutWomenPeriod period){
        this.period=period;
    }

    @Override
    public void onClick(View v) {
        Intent i =new Intent(period, Page4_Day_Exercises.class);
        // The new-task flag makes the exercise screen start in its own task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("Type", "man");
        i.putExtra("lvl", period.level+"");
        i.putExtra("Day", "9");
        period.startActivity(i);

    }
}
