/*
 * Click listener that swaps the workout page's open-lock layout for its change layout. For the
 * woman type, it first sets the txtHodod label to a fixed prompt.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;

public class WorkOutPeriodHintClick implements View.OnClickListener {
    public final Page3_WorkOutPeriod page;

    public WorkOutPeriodHintClick(Page3_WorkOutPeriod page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.type.equals("woman")) {
            page.txtHodod.setText("لطفا عددی از 2 تا 14 انتخاب کنید");
        }
        page.lnOpenLock.setVisibility(View.GONE);
        page.lnChange.setVisibility(View.VISIBLE);
    }
}
