/*
 * Gives a view on the women period page a click listener that ignores clicks; the page passed to
 * the constructor is not kept.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

public class WorkoutWomenPeriodNoOpListener implements View.OnClickListener {

    public WorkoutWomenPeriodNoOpListener(Page3_WorkoutWomenPeriod page) {

    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing
    }
}
