/*
 * Click listener on the day page. When the page allows adjusting, it opens the adjust screen and
 * passes the stored level, the type "man" and the day as string extras. Otherwise it shows the
 * page's warning dialog.
 */
package app.exercise.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Adjust_Exercises;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class DayExercisesAdjustClick implements View.OnClickListener {
    public final Page4_Day_Exercises exercises;

    public DayExercisesAdjustClick(Page4_Day_Exercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View view) {
        if (exercises.canAdjust) {
            exercises.preferences = exercises.getSharedPreferences("lvl", Context.MODE_PRIVATE);
            // The level defaults to 0 when none has been saved yet. It is sent as a string, like
            // every extra here.
            exercises.savedLevel = exercises.preferences.getInt("lvl", 0);
            Intent intent = new Intent(exercises, Adjust_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lvl", "" + exercises.savedLevel);
            intent.putExtra("Type", "man");
            intent.putExtra("Day", "" + exercises.day);

            exercises.startActivity(intent);

        } else exercises.warningDialog.show();
    }
}
