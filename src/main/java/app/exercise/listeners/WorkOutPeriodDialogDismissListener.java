/*
 * Closes page.dialog, the dialog that WorkOutPeriodDialogListener builds and attaches this
 * listener to as its no button.
 */
package app.exercise.listeners;

import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;

public class WorkOutPeriodDialogDismissListener implements View.OnClickListener {
    public final Page3_WorkOutPeriod page;
    public WorkOutPeriodDialogDismissListener(Page3_WorkOutPeriod page) { this.page = page; }

    @Override
    public void onClick(View view) {
        page.dialog.dismiss ();
    }
}
