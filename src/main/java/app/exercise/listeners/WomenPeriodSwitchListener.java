/*
 * Closes the menu layout and shows the second layout on the women period screen.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

public class WomenPeriodSwitchListener implements View.OnClickListener{

    public final Page3_WorkoutWomenPeriod period;
    public WomenPeriodSwitchListener(Page3_WorkoutWomenPeriod period){
        this.period=period;
    }
    @Override
    public void onClick(View v) {
        period.menuLayout.setVisibility(View.GONE);
        period.secondLayout .setVisibility(View.VISIBLE);}
}
