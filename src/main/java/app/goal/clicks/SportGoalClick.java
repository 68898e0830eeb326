/*
 * Checks the calorie field of a Hadaf_Varzeshi screen and, when it holds a value of at most 3000,
 * replaces the user's active sport goal with a new one. It loads the first user's records through
 * goalDao, ends each active sport record with result 0, then builds a GoalRecord targeting the
 * entered calories, with endNote taken from the weight-loss checkbox, and inserts it. On success
 * it shows a toast and calls onBackPressed. An empty field or a value above 3000 only shows a deny
 * toast and stores nothing.
 */
package app.goal.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Hadaf.Hadaf_Varzeshi;
import com.example.jazireh.R;
import app.shared.core.model.GoalRecord;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class SportGoalClick implements View.OnClickListener {

    public final Hadaf_Varzeshi goal;

    public SportGoalClick(Hadaf_Varzeshi goal) {
        this.goal = goal;
    }

    @Override
    public void onClick(View v) {
        // Emptiness is checked first, so the limit check below is reached only for non-empty text.
        if (!ToastHelper.textEquals(goal.calorieInput, "")) {
            // 3000 is accepted and 3001 is rejected. The limit is read through textToInt, while
            // the stored target is read separately through getFloat below.
            if (ToastHelper.textToInt(goal.calorieInput) <= 3000) {
                List<GoalRecord> list_hadaf_sport_old = new ArrayList<>();

                // kill before sport goal
                list_hadaf_sport_old = goal.goalDao.loadRecords(goal.users.get(0).id);
                // Records are loaded fresh from goalDao rather than from a list held on the
                // screen, so every stored active sport record of this user is ended before the new
                // one is inserted.
                for (int i = 0; i < list_hadaf_sport_old.size(); i++) {
                    if (list_hadaf_sport_old.get(i).kind.equals("ورزش") && list_hadaf_sport_old.get(i).status == 1) {
                        // Uses the same argument order as the reset dialogs: status 0, result 0,
                        // final value 0, then end date, end time and millis.
                        goal.goalDao.updateRecord(list_hadaf_sport_old.get(i).id, 0, 0, 0f, Hadaf_Varzeshi.currentDate(goal), Hadaf_Varzeshi.currentTime(goal), System.currentTimeMillis());

                        list_hadaf_sport_old.get(i).status = 0;
                        list_hadaf_sport_old.get(i).result = 0;
                        list_hadaf_sport_old.get(i).finalValue = 0f;
                        list_hadaf_sport_old.get(i).endDate = Hadaf_Varzeshi.currentDate(goal);
                        list_hadaf_sport_old.get(i).endTime = Hadaf_Varzeshi.currentTime(goal);
                        list_hadaf_sport_old.get(i).updatedAt = System.currentTimeMillis();
                    }
                }
                // kill before sport goal

                String purpose;
                // A checked box stores a fixed purpose text in endNote; an unchecked box stores an
                // empty string.
                if (goal.weightLossCheck.isChecked()) {
                    purpose = "کمک به کاهش وزن";
                } else purpose = "";

                // The value is kept on the screen as calorieGoal and reused as the new record's
                // targetValue.
                goal.calorieGoal = ToastHelper.getFloat(goal.calorieInput);
                // Every field is set explicitly. End date, end time and updatedAt stay empty or zero
                // until the goal is finished.
                goal.newGoal = new GoalRecord();
                goal.newGoal.userId = goal.users.get(0).id;
                goal.newGoal.startValue = 0f;
                goal.newGoal.finalValue = 0f;
                goal.newGoal.targetValue = goal.calorieGoal;
                // Weight goals read type as a direction; sport goals always store 0 here.
                goal.newGoal.type = 0;
                goal.newGoal.startDate = Hadaf_Varzeshi.currentDate(goal);
                goal.newGoal.endDate = "";
                goal.newGoal.note = "";
                // startDayMillis records when the goal was created, while targetDayMillis stays 0.
                goal.newGoal.startDayMillis = System.currentTimeMillis();
                goal.newGoal.updatedAt = 0;
                goal.newGoal.targetDayMillis = 0;
                goal.newGoal.startTime = Hadaf_Varzeshi.currentTime(goal);
                goal.newGoal.endTime = "";
                goal.newGoal.kind = "ورزش";
                // Status 1 marks the goal active, which is the value the reset dialogs look for
                // when closing sport goals.
                goal.newGoal.status = 1;
                goal.newGoal.result = 0;
                goal.newGoal.endNote = purpose;
                goal.newGoal.detail = "";
                goal.newGoal.label = "";
                goal.newGoal.days = 0;
                goal.newGoal.steps = 0;
                goal.newGoal.level = 0;
                goal.newGoal.valueB = 0f;
                goal.newGoal.valueC = 0f;
                goal.newGoal.valueD = 0f;
                // The insert happens before the toast and before onBackPressed leaves the screen,
                // so it is complete before the screen closes.
                goal.goalDao.insertRecord(goal.newGoal);

                LayoutInflater inflater = (LayoutInflater) goal.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View toast_layout = inflater.inflate(R.layout.toast_custom, null);
                Toast toast;
                TextView toast_text;
                // Here the toast is built directly with new Toast and setView rather than through
                // ToastHelper.createToast.
                toast = new Toast(goal);
                toast.setView(toast_layout);
                toast_text = toast.getView().findViewById(R.id.txt_customToast);
                ToastHelper.showToast(toast_text, "هدف ورزشی با موفقیت ثبت شد", toast, Toast.LENGTH_SHORT);
                goal.onBackPressed();
            } else {
                LayoutInflater inflater = (LayoutInflater) goal.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A value above 3000 uses the deny layout, whose text view id is
                // txt_customToastDeny.
                View toast_layout = inflater.inflate(R.layout.toast_custom_deny, null);
                Toast toast;
                TextView toast_text;
                toast = new Toast(goal);
                toast.setView(toast_layout);
                toast_text = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(toast_text, "هدف ورزشی نمیتواند بیشتر از 3000 کالری باشد", toast, Toast.LENGTH_SHORT);
            }
        } else {
            // An empty field gets the same deny layout with a different message, and no record is
            // touched.
            LayoutInflater inflater = (LayoutInflater) goal.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toast_layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast;
            TextView toast_text;
            toast = new Toast(goal);
            toast.setView(toast_layout);
            toast_text = toast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(toast_text, "لطفا برای هدف ورزشی مقداری تعیین کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
