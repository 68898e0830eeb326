package app.workout.ui;

import android.view.View;

import com.example.jazireh.WorkOut.Workout;

/**
 * Tapping the search box turns its cursor back on.
 */
public class ShowCursorClickListener implements View.OnClickListener {
    public final Workout workout;

    public ShowCursorClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        workout.searchEdit.setCursorVisible(true);

    }
}
