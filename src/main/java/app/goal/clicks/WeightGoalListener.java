/*
 * Saves a new goal from a Hadaf screen, working entirely through the screen's public fields. It
 * checks weightGoalSet first, then requires the daily calories text to exceed 400, then requires
 * goalReachable, and it shows a different deny toast for the first check that fails. When all
 * three pass, it closes every open goal of the kind that new goals also get, and it resets open
 * goals of a second kind. It then derives a deadline from the gap between current and target
 * weight, inserts a GoalRecord, stores adjusted calories on the profile, and calls onBackPressed a
 * second later.
 */
package app.goal.clicks;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Hadaf.Hadaf;
import com.example.jazireh.R;

import app.shared.core.model.GoalRecord;
import app.util.ToastHelper;

public class WeightGoalListener implements View.OnClickListener {
    public final Hadaf screen;

    public WeightGoalListener(Hadaf hadaf) {
        this.screen = hadaf;
    }

    @Override
    public void onClick(View view) {
        if (screen.weightGoalSet) {
            // Float.parseFloat throws NumberFormatException on empty or non-numeric text, and
            // nothing here catches it. A value of exactly 400 fails the strict > test below.
            float dailyCalories = Float.parseFloat(screen.txtDailyCalories.getText().toString());
            if (dailyCalories > 400.0d) {
                if (screen.goalReachable) {
                    // Each update in this loop is written to goalDb and mirrored on the same
                    // object in screen.goals, so the list stays in step with the database. These
                    // updates run before the new goal is validated, so they persist even if the
                    // maintain-weeks check below rejects it.
                    for (int index = 0; index < screen.goals.size(); index++) {
                        String weightType = "\u0648\u0632\u0646";
                        if (screen.goals.get(index).kind.equals(weightType)) {
                            // Close the active weight goal and record whether it was reached
                            if(screen.goals.get(index).status == 1){
                                float goalTargetWeight = screen.goals.get(index).targetValue;
                                float latestWeight = screen.profiles.get(0).weight;
                                // For goals saved by this listener, type holds the calorie change
                                // (see newGoal.type below): negative for a loss, positive for a
                                // gain and 0 for maintaining. Its sign therefore picks which reach
                                // test applies.
                                int direction = screen.goals.get(index).type;
                                boolean achieved = false;
                                if (direction > 0) {
                                    if (goalTargetWeight <= latestWeight) {
                                        achieved = true;
                                    }
                                } else if (direction == 0) {
                                    // A maintain goal counts as reached inside the half-open band
                                    // [target - 1, target + 1). For a target of 70, a weight of
                                    // 69.0 passes and 71.0 fails.
                                    if (goalTargetWeight - 1.0f <= latestWeight && latestWeight < goalTargetWeight + 1.0f) {
                                        achieved = true;
                                    }
                                } else if (direction < 0) {
                                    if (goalTargetWeight >= latestWeight) {
                                        achieved = true;
                                    }
                                }
                                // The closed goal is stored with status 0, result 1 or 0,
                                // latestWeight as the final value, and the end date, time and
                                // millis. Date, time and currentTimeMillis are read again for the
                                // in-memory copy below, so the millis can differ slightly.
                                screen.goalDb.updateRecord(screen.goals.get(index).id,0, achieved? 1 : 0,latestWeight,Hadaf.getDate(screen), Hadaf.getTime(screen), System.currentTimeMillis());
                                screen.goals.get(index).status = 0;
                                screen.goals.get(index).result = achieved? 1 : 0;
                                screen.goals.get(index).finalValue = latestWeight;
                                screen.goals.get(index).endDate = Hadaf.getDate(screen);
                                screen.goals.get(index).endTime = Hadaf.getTime(screen);
                                screen.goals.get(index).updatedAt = System.currentTimeMillis();
                            }
                        } else if (screen.goals.get(index).kind.equals("\u0648\u0631\u0632\u0634")){
                            if (screen.goals.get(index).status == 1){
                                // An open goal of the second kind is written back with status 1
                                // and three empty strings. Its in-memory copy keeps status 1 and
                                // has endDate, endTime and endNote blanked.
                                screen.goalDb.clearRecord(screen.goals.get(index).id, 1, "", "", "");
                                screen.goals.get(index).status = 1;
                                screen.goals.get(index).endDate = "";
                                screen.goals.get(index).endTime = "";
                                screen.goals.get(index).endNote = "";
                            }
                        }
                    }
                    float currentWeight = screen.profile.weight;
                    // SeekBar progress is an int, so the target is always a whole number while
                    // currentWeight may carry a fraction.
                    float targetWeight = screen.seekTargetWeight.getProgress();
                    long deadline = 0L;
                    int calorieChange = 0;
                    // Current weight above target (= lose weight)
                    if ((currentWeight - targetWeight) > 0) {
                        calorieChange = screen.seekCalorieChange.getProgress() * -1; // Negative calorie change when losing weight
                        // Number of whole weeks needed to reach the target weight
                        double weightPerDay = ((dailyCalories) * 0.0001428d);
                        // Weight per day is the daily calories times 0.0001428. For 2000 calories
                        // that is 0.2856, or 1.9992 per week. A gap of 10 gives 10 / 1.9992 =
                        // 5.002, plus 1 is 6.002, which truncates to 6 weeks. Adding 1 before
                        // truncating rounds a partial week up, and adds a whole week when the gap
                        // divides exactly.
                        int weeks = (int) ((currentWeight - targetWeight) / ((float) weightPerDay * 7) + 1);
                        // The seconds product stays an int until the final 1000L makes it long.
                        // For 6 weeks, 3,628,800,000 ms is added to the current time.
                        deadline = System.currentTimeMillis() + weeks * 7 * 24 * 60 * 60 * 1000L;
                        screen.goalValid = true;
                        // Current weight below target (= gain weight)
                    } else if ((currentWeight - targetWeight) < 0) {
                        // Positive here, so the stored type marks the goal as a gain for the
                        // closing test above.
                        calorieChange = screen.seekCalorieChange.getProgress();
                        // Number of whole weeks needed to reach the target weight
                        double weightPerDay = ((dailyCalories) * 0.0001428d);
                        // This is the same formula as the loss branch, with the gap taken as
                        // target minus current because the target is the larger value.
                        int weeks = (int) ((targetWeight - currentWeight) / ((float) weightPerDay * 7) + 1);
                        deadline = System.currentTimeMillis() + weeks * 7 * 24 * 60 * 60 * 1000L;
                        screen.goalValid = true;
                        // Same weight (= maintain weight for the entered number of weeks)
                    } else if (currentWeight == targetWeight) {
                        calorieChange = 0;
                        // A maintain goal needs a week count. Empty text, or text that
                        // Hadaf.isValid rejects for the "datNdare" check, leaves goalValid false
                        // and leads to the week-count deny toast below.
                        if (!ToastHelper.textEquals(screen.edtMaintainWeeks, "")) {
                            String weeksText = screen.edtMaintainWeeks.getText().toString().trim();
                            if (Hadaf.isValid(screen, "datNdare", weeksText)) {
                                screen.goalValid = true;
                                // The weeks are read again through ToastHelper.textToInt rather
                                // than parsed from weeksText.
                                deadline = System.currentTimeMillis() + ToastHelper.textToInt(screen.edtMaintainWeeks) * 7 * 24 * 60 * 60 * 1000L;
                            } else {
                                screen.goalValid = false;
                            }
                        } else {
                            screen.goalValid = false;
                        }
                    }
                    // goalValid is a screen field, and every branch above sets it when the weights
                    // are ordinary numbers.
                    if (screen.goalValid) {
                        screen.newGoal = new GoalRecord();
                        screen.newGoal.userId = screen.profile.id;
                        screen.newGoal.startValue = screen.profile.weight;
                        screen.newGoal.finalValue = 0.0f;
                        // targetValue repeats the progress used as targetWeight. type stores
                        // calorieChange, whose sign the closing loop later reads as the goal's
                        // direction.
                        screen.newGoal.targetValue = screen.seekTargetWeight.getProgress();
                        screen.newGoal.type = calorieChange;
                        screen.newGoal.startDate = Hadaf.getDate(screen);
                        screen.newGoal.endDate = "";
                        screen.newGoal.note = "";
                        screen.newGoal.startDayMillis = System.currentTimeMillis();
                        screen.newGoal.updatedAt = 0;
                        screen.newGoal.targetDayMillis = deadline;
                        screen.newGoal.startTime = Hadaf.getTime(screen);
                        screen.newGoal.endTime = "";
                        screen.newGoal.kind = "\u0648\u0632\u0646";
                        screen.newGoal.status = 1;
                        screen.newGoal.result = 0;
                        screen.newGoal.endNote = "";
                        screen.newGoal.detail = "";
                        screen.newGoal.label = "";
                        screen.newGoal.days = 0;
                        screen.newGoal.steps = 0;
                        screen.newGoal.level = 0;
                        screen.newGoal.valueB = 0.0f;
                        screen.newGoal.valueC = 0.0f;
                        screen.newGoal.valueD = 0.0f;
                        screen.goalDb.insertRecord(screen.newGoal);
                        // The stored calories become calorieCalculator.dailyCalories() plus
                        // calorieChange. For example, 2200 with a loss slider at 500 stores 1700.
                        screen.profileDb.updateCalories(screen.profile.id, screen.calorieCalculator.dailyCalories() + calorieChange);

                        // Show toast
                        LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.toast_custom, null);
                        Toast toast = new Toast(screen);
                        toast.setView(layout);
                        TextView message = toast.getView().findViewById(R.id.txt_customToast);
                        message.setText("\u0647\u062f\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f");
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                        // A Handler built without arguments uses the calling thread's looper, here
                        // the UI thread of the click. onBackPressed therefore runs there about
                        // 1000 ms later, after the success toast has been shown.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                screen.onBackPressed();
                            }
                        }, 1000);

                    } else {
                        // Show toast, ask for a valid number of weeks
                        LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Only the maintain branch can leave goalValid false, so this toast asks
                        // for the week count.
                        View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                        Toast toast = new Toast(screen);
                        toast.setView(layout);
                        TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
                        ToastHelper.showToast(message, "\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062a\u0639\u062f\u0627\u062f \u0647\u0641\u062a\u0647 \u0647\u0627\u06cc \u062a\u062b\u0628\u06cc\u062a \u0648\u0632\u0646 \u0645\u0642\u062f\u0627\u0631 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", toast, Toast.LENGTH_SHORT);
                    }

                } else {
                    // Show error toast
                    LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Reached when goalReachable is false; nothing has been written to the
                    // database yet.
                    View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                    Toast toast = new Toast(screen);
                    toast.setView(layout);
                    TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
                    ToastHelper.showToast(message, "\u062f\u0631 \u0627\u06cc\u0646 \u0634\u0631\u0627\u06cc\u0637 \u0634\u0645\u0627 \u0628\u0647 \u0647\u062f\u0641 \u0648\u0632\u0646\u06cc \u062e\u0648\u062f \u062f\u0633\u062a \u067e\u06cc\u062f\u0627 \u0646\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u0631\u062f \u0644\u0637\u0641\u0627 \u0634\u0631\u0627\u06cc\u0637 \u0631\u0627 \u0639\u0648\u0636 \u06a9\u0646\u06cc\u062f \u0633\u067e\u0633 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", toast, Toast.LENGTH_SHORT);
                }

            } else {
                // Show error toast
                View layout = ((LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                Toast toast = new Toast(screen);
                toast.setView(layout);
                TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(message, "\u0645\u06cc\u0632\u0627\u0646 \u06a9\u0627\u0644\u0631\u06cc \u0645\u062c\u0627\u0632 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0627 \u0647\u062f\u0641 \u0646\u0628\u0627\u06cc\u062f \u06a9\u0645\u062a\u0631 400 \u0628\u0627\u0634\u062f", toast, Toast.LENGTH_SHORT);
            }
        } else {
            // Show error toast
            View layout = ((LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(screen);
            toast.setView(layout);
            TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(message, "\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0631\u0627\u06cc \u062e\u0648\u062f \u0647\u062f\u0641 \u0648\u0632\u0646\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f", toast, Toast.LENGTH_SHORT);
        }
    }
}
