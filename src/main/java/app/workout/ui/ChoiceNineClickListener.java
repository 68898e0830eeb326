/*
 * Click handler for the ninth option. It passes the Workout's choice9 view to
 * Workout.highlightChoice, then the string "9" to Workout.selectChoice, in that order.
 */
package app.workout.ui;

import android.view.View;

import com.example.jazireh.WorkOut.Workout;

public class ChoiceNineClickListener implements View.OnClickListener {
    public final Workout workout;

    public ChoiceNineClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        Workout.highlightChoice(workout, workout.choice9);
        Workout.selectChoice(workout, "9");
    }
}
