package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Adjust_Exercises;

/**
 * Highlights the minus-two option and stores -2 as the level change, keeping the highlighted option and the change
 * in step.
 */
public class AdjustExercisesListenerMinus2 implements View.OnClickListener {
    public final Adjust_Exercises exercises;

    public AdjustExercisesListenerMinus2(Adjust_Exercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View v) {
        Adjust_Exercises.selectOption(exercises, exercises.minusTwoOption);
        exercises.levelChange = -2;
    }

}
