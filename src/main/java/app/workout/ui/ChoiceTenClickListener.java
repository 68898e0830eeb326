/*
 * Click handler for the tenth option. It passes the Workout's choice10 view to
 * Workout.highlightChoice, then the string "10" to Workout.selectChoice, in that order.
 */
package app.workout.ui;

import android.view.View;

import com.example.jazireh.WorkOut.Workout;

public class ChoiceTenClickListener implements View.OnClickListener {
    public final Workout workout;

    public ChoiceTenClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        Workout.highlightChoice(workout, workout.choice10);
        Workout.selectChoice(workout, "10");
    }
}
