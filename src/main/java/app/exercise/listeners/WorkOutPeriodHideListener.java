/*
 * Hides the open-lock layout and shows the lock layout again on the workout period screen.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;

public class WorkOutPeriodHideListener implements View.OnClickListener {

    public final Page3_WorkOutPeriod period;
    public WorkOutPeriodHideListener(Page3_WorkOutPeriod period){
        this.period=period;
    }
    @Override
    public void onClick(View v) {

        period.lnOpenLock.setVisibility(View.GONE);
        period.lnLock.setVisibility(View.VISIBLE);
    }
}
