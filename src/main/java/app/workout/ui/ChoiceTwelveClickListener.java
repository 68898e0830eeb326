/*
 * Click handler for the twelfth option. It passes the Workout's choice12 view to
 * Workout.highlightChoice, then the string "12" to Workout.selectChoice, in that order.
 */
package app.workout.ui;

import android.view.View;

import com.example.jazireh.WorkOut.Workout;

public class ChoiceTwelveClickListener implements View.OnClickListener {
    public final Workout workout;

    public ChoiceTwelveClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        Workout.highlightChoice(workout, workout.choice12);
        Workout.selectChoice(workout, "12");

    }
}
