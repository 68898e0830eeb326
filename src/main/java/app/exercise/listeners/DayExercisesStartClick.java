/*
 * Click listener that starts the exercise-performing screen from the day page, building the extras
 * from the page's type. The "man" branch sends manLevel and the id of the first day item. The
 * "woman" branch reads lvl_zan again from the page's own launch intent and forwards it. Any other
 * type returns without starting anything.
 */
package app.exercise.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Exercises.Page5_DoExercise;

public class DayExercisesStartClick implements View.OnClickListener {
    public final Page4_Day_Exercises exercises;

    public DayExercisesStartClick(Page4_Day_Exercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (exercises.type.equals("man")) {
            exercises.preferences = exercises.getSharedPreferences("lvl", Context.MODE_PRIVATE);
            exercises.savedLevel = exercises.preferences.getInt("lvl", 0);
            intent = new Intent(exercises, Page5_DoExercise.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", exercises.type);
            intent.putExtra("lvl_man", "" + exercises.manLevel);
            // This reads index 0, so dayItems must be non-empty for the man type, or get(0)
            // throws.
            intent.putExtra("dayid", "" + exercises.dayItems.get(0).id);


        } else if (exercises.type.equals("woman")) {
            // parseInt throws NumberFormatException when the page's launching intent has no
            // numeric lvl_zan extra.
            exercises.womanLevel = Integer.parseInt(exercises.getIntent().getStringExtra("lvl_zan"));
            intent = new Intent(exercises, Page5_DoExercise.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lvl_zan", "" + exercises.womanLevel);
            intent.putExtra("Type", "woman");
            // Only level 5 adds a dayid extra; other woman levels send no day id.
            if (exercises.womanLevel == 5) {
                intent.putExtra("dayid", "" + exercises.dayId);
            }

        } else {
            return;
        }
        exercises.startActivity(intent);
    }
}
