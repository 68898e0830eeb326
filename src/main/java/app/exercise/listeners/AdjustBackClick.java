/*
 * Click listener that closes the adjust screen by calling its back-press handling, just as the
 * device back key would.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Adjust_Exercises;

public class AdjustBackClick implements View.OnClickListener {
    public final Adjust_Exercises exercises;

    public AdjustBackClick(Adjust_Exercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View view) {
        exercises.onBackPressed();
    }
}
