/*
 * Click handler for the seventh option. It passes the Workout's choice7 view to
 * Workout.highlightChoice, then the string "7" to Workout.selectChoice, in that order.
 */
package app.workout.ui;

import android.view.View;

import com.example.jazireh.WorkOut.Workout;

public class ChoiceSevenClickListener implements View.OnClickListener {
    public final Workout workout;

    public ChoiceSevenClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        Workout.highlightChoice(workout, workout.choice7);
        Workout.selectChoice(workout, "7");
    }
}
