/*
 * Ends the rest phase on click. It cancels a pending countdown, clears the running flag for
 * timer-type exercises, turns the header green, swaps the rest layout for the exercise layout and
 * shows the exercise at currentIndex.
 */
package app.exercise.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.R;

public class ExerciseStartListener implements View.OnClickListener {
    public final Page5_DoExercise exercise;

    public ExerciseStartListener(Page5_DoExercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void onClick(View view) {
        // The null check lets the click work even when no countdown handler exists.
        if (exercise.countdownHandler != null) {
            exercise.countdownHandler.removeCallbacks(exercise.countdownRunnable);
        }
        if (exercise.exerciseType.equals("timer")) {
            exercise.isTimerRunning = false;
        }
        exercise.headerView.setBackgroundColor(ContextCompat.getColor(exercise, R.color.green_new));
        exercise.restLayout.setVisibility(View.GONE);
        exercise.exerciseLayout.setVisibility(View.VISIBLE);
        Page5_DoExercise.showExercise(exercise, exercise.exercises.get(exercise.currentIndex));
    }
}
