/*
 * Resets progress for the period screen's current plan on click, then sets isRestarted, refreshes
 * the days, shows a success toast and dismisses the dialog. A man's level is reset through
 * manDb.resetLevel. For a woman, IsCompleted is set to 0 on all DayExTable rows of
 * PlanDatabase.WOMAN_PLAN, but only when womanLevel is 1.
 */
package app.exercise.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.R;

import app.exercise.db.PlanDatabase;

public class PeriodRestartListener implements View.OnClickListener {
    public final Page3_WorkOutPeriod period;

    public PeriodRestartListener(Page3_WorkOutPeriod period) {
        this.period = period;
    }

    @Override
    public void onClick(View view) {
        if (period.gender.equals("man")) {
            period.manDb.resetLevel(period.manLevel);
        } else if (period.gender.equals("woman")) {
            // Woman level 1 is stored under plan 6
            if (period.womanLevel == 1) {
                SQLiteDatabase db = period.womanDb.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("IsCompleted", 0);
                // One update clears every row of the plan at once, with IsCompleted stored as the
                // integer 0.
                db.update("DayExTable", values, "PlanId =? ", new String[]{String.valueOf(PlanDatabase.WOMAN_PLAN)});
            }
        }

        // These steps run for any gender and level, so other woman levels still get the success
        // toast even though no rows change.
        period.isRestarted = true;
        period.refreshDays();
        LayoutInflater inflater = (LayoutInflater) period.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_custom, null);

        Toast toast = new Toast(period);
        toast.setView(layout);

        TextView text = toast.getView().findViewById(R.id.txt_customToast);
        text.setText("ریستارت با موفقیت انجام شد");
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        period.dialog.dismiss();
    }
}
