/*
 * Click handler for the eighth option. It passes the Workout's choice8 view to
 * Workout.highlightChoice, then the string "8" to Workout.selectChoice, in that order.
 */
package app.workout.ui;

import android.view.View;

import com.example.jazireh.WorkOut.Workout;

public class ChoiceEightClickListener implements View.OnClickListener {
    public final Workout workout;

    public ChoiceEightClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        Workout.highlightChoice(workout, workout.choice8);
        Workout.selectChoice(workout, "8");
    }
}
