/*
 * Click listener that leaves the kids exercise screen by calling its back-press handling, just as
 * the back key would.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Kids_doExercises;

public class KidsBackClick implements View.OnClickListener {
    public final Kids_doExercises exercises;

    public KidsBackClick(Kids_doExercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View view) {
        exercises.onBackPressed();
    }

}
