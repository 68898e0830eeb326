/*
 * Forwards every click on the view it is set on straight to the held exercise screen's
 * onActionClick, adding no logic of its own.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Page5_DoExercise;

public class DoExerciseClickListener implements View.OnClickListener {
    public final Page5_DoExercise exercise;

    public DoExerciseClickListener(Page5_DoExercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void onClick(View view) {
        exercise.onActionClick();
    }
}
