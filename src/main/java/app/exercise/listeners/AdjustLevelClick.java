package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Adjust_Exercises;

/**
 * Selects the plus-two option on the adjust screen and records a level change of 2.
 */
public class AdjustLevelClick implements View.OnClickListener {
    public final Adjust_Exercises exercises;

    public AdjustLevelClick(Adjust_Exercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View view) {
        Adjust_Exercises.selectOption(exercises, exercises.plusTwoOption);
        // The save handler adds this to baseLevel.
        exercises.levelChange = 2;
    }
}
