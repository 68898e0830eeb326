package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Adjust_Exercises;

/**
 * Highlights the minus-one option and stores -1 as the level change, keeping the highlighted option and the change
 * in step.
 */
public class AdjustExercisesListenerMinus1 implements View.OnClickListener {
    public final Adjust_Exercises exercises;

    public AdjustExercisesListenerMinus1(Adjust_Exercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View v) {
        Adjust_Exercises.selectOption(exercises, exercises.minusOneOption);
        exercises.levelChange = -1;
    }

}
