/*
 * Click handler for the eleventh option. It passes the Workout's choice11 view to
 * Workout.highlightChoice, then the string "11" to Workout.selectChoice, in that order.
 */
package app.workout.ui;

import android.view.View;

import com.example.jazireh.WorkOut.Workout;

public class ChoiceElevenClickListener implements View.OnClickListener {
    public final Workout workout;

    public ChoiceElevenClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        Workout.highlightChoice(workout, workout.choice11);
        Workout.selectChoice(workout, "11");
    }
}
