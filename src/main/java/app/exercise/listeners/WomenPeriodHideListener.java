/*
 * Closes the menu layout and shows the first layout on the women period screen.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

public class WomenPeriodHideListener implements View.OnClickListener {

    public final Page3_WorkoutWomenPeriod period;
    public  WomenPeriodHideListener(Page3_WorkoutWomenPeriod period) {
        this.period = period;
    }

    @Override
    public void onClick(View v) {
        // Hiding the menu before showing the first layout leaves just one of the two visible.
        period.menuLayout.setVisibility(View.GONE);
        period.firstLayout.setVisibility(View.VISIBLE);
    }
}
