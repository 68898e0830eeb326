package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Adjust_Exercises;

/**
 * Highlights the plus-one option and stores +1 as the level change, keeping the highlighted option and the change
 * in step.
 */
public class AdjustExercisesListenerPlus1 implements View.OnClickListener {
    public final Adjust_Exercises exercises;

    public AdjustExercisesListenerPlus1(Adjust_Exercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View v) {
        Adjust_Exercises.selectOption(exercises, exercises.plusOneOption);
        exercises.levelChange = +1;
    }

}
