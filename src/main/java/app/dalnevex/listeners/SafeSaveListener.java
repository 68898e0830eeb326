/*
 * Click handler that saves the pregnancy dates chosen on the Bardari_SafeAsli screen, which it
 * reads and changes only through that screen's public fields. When the owner's date is valid, it
 * first walks the goal list and closes each active goal of kind "وزن", "ورزش" or "شیردهی", both in
 * goalDb and in memory, while noting any active "بارداری" goal. It then either rewrites that
 * goal's start and target day millis or inserts a new active "بارداری" goal. Either way it shows a
 * confirmation toast, swaps the edit layout for the info layout and calls refreshGoals. An invalid
 * date only shows a denial toast and writes nothing.
 */
package app.dalnevex.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.shared.core.model.GoalRecord;
import app.util.ToastHelper;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.R;

public class SafeSaveListener implements View.OnClickListener {

    public final Bardari_SafeAsli owner;

    public SafeSaveListener(Bardari_SafeAsli owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.dateValid) {
            int id_dalnevex = 0;
            // Goals are matched by their kind string and only those with status 1 (active) are
            // touched. Goals of any other kind are skipped.
            for (int i = 0; i < owner.goals.size(); i++) {
                if (owner.goals.get(i).kind.equals("وزن")) {
                    if (owner.goals.get(i).status == 1) {
                        float targetWeight = owner.goals.get(i).targetValue;
                        int direction = owner.goals.get(i).type;
                        // Assumes users holds at least one entry; the first entry's weight is
                        // compared against the target.
                        float currentWeight = owner.users.get(0).weight;
                        // achieved starts false, and exactly one of the three direction checks
                        // below overwrites it. For a target of 70 and a current weight of 72:
                        // direction 1 gives true (70 <= 72), direction -1 gives false, and
                        // direction 0 gives false because 72 is not below 71.
                        boolean achieved = false;

                        // whether the weight goal counts as reached depends on its direction
                        if (direction > 0) achieved = targetWeight <= currentWeight;
                        // Within one unit either side of the target, lower bound included: a
                        // target of 60 counts 59.0 up to but not 61.0.
                        if (direction == 0) achieved = currentWeight >= targetWeight - 1.0f && currentWeight < targetWeight + 1.0f;
                        // With a positive direction the weight must be at or above the target, with a
                        // negative direction at or below it.
                        if (direction < 0) achieved = currentWeight <= targetWeight;

                        // Closes the goal in the database with status 0, the achievement flag as 1
                        // or 0, and the current weight, stamped with the owner's date, time and
                        // the current millis.
                        owner.goalDb.updateRecord(owner.goals.get(i).id, 0, achieved ? 1 : 0, currentWeight,
                                Bardari_SafeAsli.getDate(owner), Bardari_SafeAsli.getTime(owner),
                                System.currentTimeMillis());
                        // The in-memory goal is given the same values passed to updateRecord, so
                        // the list matches without a reload. updatedAt takes a fresh
                        // System.currentTimeMillis(), which can be a few milliseconds later than
                        // the stored one.
                        owner.goals.get(i).status = 0;
                        owner.goals.get(i).result = achieved ? 1 : 0;
                        owner.goals.get(i).finalValue = currentWeight;
                        owner.goals.get(i).endDate = Bardari_SafeAsli.getDate(owner);
                        owner.goals.get(i).endTime = Bardari_SafeAsli.getTime(owner);
                        owner.goals.get(i).updatedAt = System.currentTimeMillis();
                    }
                } else if (owner.goals.get(i).kind.equals("ورزش")) {
                    if (owner.goals.get(i).status == 1) {
                        // These types are closed with status 0 and a not-achieved flag; no
                        // achievement check runs for them.
                        owner.goalDb.updateRecord(owner.goals.get(i).id, 0, 0, 0f,
                                Bardari_SafeAsli.getDate(owner), Bardari_SafeAsli.getTime(owner), System.currentTimeMillis());
                        // Only status and updatedAt change in memory; result and finalValue keep
                        // their old values although 0 was written for both.
                        owner.goals.get(i).status = 0;
                        owner.goals.get(i).updatedAt = System.currentTimeMillis();
                    }
                } else if (owner.goals.get(i).kind.equals("شیردهی")) {
                    if (owner.goals.get(i).status == 1) {
                        owner.goalDb.updateRecord(owner.goals.get(i).id, 0, 0, 0f,
                                Bardari_SafeAsli.getDate(owner), Bardari_SafeAsli.getTime(owner), System.currentTimeMillis());
                        owner.goals.get(i).status = 0;
                        owner.goals.get(i).updatedAt = System.currentTimeMillis();
                    }
                } else if (owner.goals.get(i).kind.equals("بارداری")) {
                    if (owner.goals.get(i).status == 1) {
                        // The active pregnancy goal is not closed; its id is remembered for the
                        // date update below. If several are active, the last one in the list
                        // supplies the id.
                        owner.hasPregnancyGoal = true;
                        id_dalnevex = owner.goals.get(i).id;
                    }
                }
            }

            // The flag is read from the owner, where the loop above may have set it. It is not
            // cleared in this method.
            if (owner.hasPregnancyGoal) {
                // Writes the two day-millis columns straight into table hadaf_weight_calorie for
                // the row whose id matches, leaving every other column of that row unchanged.
                SQLiteDatabase db = owner.goalDb.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("start_daymillis", owner.startDayMillis);
                values.put("target_daymillis", owner.targetDayMillis);
                db.update("hadaf_weight_calorie", values, "id =? ", new String[]{String.valueOf(id_dalnevex)});
                Toast toast = ToastHelper.createToast(owner, ((LayoutInflater) owner
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToast),
                        "سن بارداری با موفقیت تغییر یافت", toast, Toast.LENGTH_SHORT);

                owner.editLayout.setVisibility(View.GONE);
                owner.infoLayout.setVisibility(View.VISIBLE);
            } else {
                // Builds a brand-new active goal of kind "بارداری" for the first user. Only the
                // start date and time and the two day-millis values carry data; every other field
                // is zero or an empty string.
                owner.newGoal = new GoalRecord();
                owner.newGoal.userId = owner.users.get(0).id;
                owner.newGoal.startValue = 0;
                owner.newGoal.finalValue = 0;
                owner.newGoal.targetValue = 0;
                owner.newGoal.type = 0;
                owner.newGoal.startDate = Bardari_SafeAsli.getDate(owner);
                owner.newGoal.endDate = "";
                owner.newGoal.note = "";
                owner.newGoal.startDayMillis = owner.startDayMillis;
                owner.newGoal.updatedAt = 0;
                owner.newGoal.targetDayMillis = owner.targetDayMillis;
                owner.newGoal.startTime = Bardari_SafeAsli.getTime(owner);
                owner.newGoal.endTime = "";
                owner.newGoal.kind = "بارداری";
                owner.newGoal.status = 1;
                owner.newGoal.result = 0;
                owner.newGoal.endNote = "";
                owner.newGoal.detail = "";
                owner.newGoal.label = "";
                owner.newGoal.days = 0;
                owner.newGoal.steps = 0;
                owner.newGoal.level = 0;
                owner.newGoal.valueB = 0f;
                owner.newGoal.valueC = 0f;
                owner.newGoal.valueD = 0f;

                // The record is stored first and then appended to owner.goals, so the list already
                // holds it when refreshGoals runs.
                owner.goalDb.insertRecord(owner.newGoal);
                owner.goals.add(owner.newGoal);

                Toast toast = ToastHelper.createToast(owner, ((LayoutInflater) owner
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToast),
                        "سن بارداری با موفقیت برای شما ثبت شد", toast, Toast.LENGTH_SHORT);

                owner.editLayout.setVisibility(View.GONE);
                owner.infoLayout.setVisibility(View.VISIBLE);
                // Set only when a new goal is inserted, not when an existing one is updated.
                // SafeToggleListener clears it again.
                owner.pregnancyRegistered = true;
            }
            // Runs after both the update and the insert paths, but not when the date is invalid.
            owner.refreshGoals();
        } else {
            // The date was rejected, so no goal is closed or written and the layouts stay as they
            // are.
            Toast toast = ToastHelper.createToast(owner, ((LayoutInflater) owner
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny),
                    "لطفا تاریخ صحیح وارد کنید", toast, Toast.LENGTH_SHORT);
        }
    }

}
