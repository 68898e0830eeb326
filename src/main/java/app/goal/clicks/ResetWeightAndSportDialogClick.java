/*
 * Confirms, then in one pass closes active weight goals and active sport goals in goal.goals.
 * Weight goals are judged against the first user's weight using the goal's type as a direction;
 * sport goals are stored with result 0 and final value 0. Afterwards it clears the weight flags,
 * shows the set-weight button, resets the sport text, calls profileDao.resetWeightGoal and
 * refreshGoals, and then dismisses. canConfirm is set when the dialog opens and cleared on the
 * first yes, so repeated taps act only once.
 */
package app.goal.clicks;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.R;
import app.util.ToastHelper;

public class ResetWeightAndSportDialogClick implements View.OnClickListener {

    public final Type_Hadaf goal;

    public ResetWeightAndSportDialogClick(Type_Hadaf goal) {
        this.goal = goal;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(goal);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.dialog_reset_hadaf);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView no = dialog.findViewById(R.id.txt_dialog_hadaf_no);
        TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
        TextView matn_dialog = dialog.findViewById(R.id.txt_matn_dialog_hadaf);

        // Set again on every open, so the guard below only stops repeated taps within one dialog.
        goal.canConfirm = true;
        matn_dialog.setText("آیا مطمئن هستید که میخواهید هدف های وزنی و ورزشی پاک شوند ؟");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal.canConfirm) {
                    goal.canConfirm = false;
                    // Every entry that is neither an active weight goal nor an active sport goal
                    // reaches continue before the end fields are written.
                    for (int i = 0; i < goal.goals.size(); i++) {
                        if (goal.goals.get(i).kind.equals("وزن")) {
                            if (goal.goals.get(i).status != 1) {
                                continue;
                            }
                            float hadaf = goal.goals.get(i).targetValue;
                            int achieved = 0;
                            // The first user's weight is read for every weight goal, so goal.users
                            // must not be empty when one is active.
                            float real_weight = goal.users.get(0).weight;
                            int direction = goal.goals.get(i).type;

                            // a positive direction means gaining, zero keeping within one unit, negative losing
                            if (direction > 0) {
                                // Example: with type 1 and targetValue 75, weight 76 passes and
                                // weight 74 does not.
                                if (hadaf <= real_weight) {
                                    achieved = 1;
                                }
                            } else if (direction == 0) {
                                // Example: targetValue 70 with type 0 passes for weights from 69
                                // up to but not including 71, so 70.9 passes and 71 fails.
                                if ((hadaf - 1 <= real_weight) && (real_weight < hadaf + 1)) {
                                    achieved = 1;
                                }
                            } else if (direction < 0) {
                                if (hadaf >= real_weight) {
                                    achieved = 1;
                                }
                            }

                            // The arguments match the fields set below: status 0, the result, the
                            // measured weight, then the end date, end time and update millis.
                            goal.goalDao.updateRecord(goal.goals.get(i).id, 0, achieved, real_weight, Type_Hadaf.currentDate(goal), Type_Hadaf.currentTime(goal), System.currentTimeMillis());

                            goal.goals.get(i).status = 0;
                            goal.goals.get(i).result = achieved;
                            goal.goals.get(i).finalValue = real_weight;
                        } else {
                            // Reached for every non-weight entry; only active sport goals continue
                            // past this check.
                            if (!goal.goals.get(i).kind.equals("ورزش") || goal.goals.get(i).status != 1) {
                                continue;
                            }
                            // Sport goals are stored with result 0 and final value 0, the same as
                            // in the sport-only reset.
                            goal.goalDao.updateRecord(goal.goals.get(i).id, 0, 0, 0f, Type_Hadaf.currentDate(goal), Type_Hadaf.currentTime(goal), System.currentTimeMillis());
                            goal.goals.get(i).status = 0;
                        }
                        // Shared by both branches; entries skipped by continue keep their existing
                        // end fields.
                        goal.goals.get(i).endDate = Type_Hadaf.currentDate(goal);
                        goal.goals.get(i).endTime = Type_Hadaf.currentTime(goal);
                        goal.goals.get(i).updatedAt = System.currentTimeMillis();
                    }

                    LayoutInflater inflater = (LayoutInflater) goal.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View toast_layout = inflater.inflate(R.layout.toast_custom, null);
                    Toast toast;
                    TextView toastText;
                    toast = ToastHelper.createToast(goal, toast_layout);
                    toastText = toast.getView().findViewById(R.id.txt_customToast);
                    ToastHelper.showToast(toastText, "هدف وزنی با موفقیت غیر فعال شد", toast, Toast.LENGTH_SHORT);

                    // Clears both weight flags and shows the set button again, whether or not any
                    // weight goal was active.
                    goal.weightGoalVisible = goal.hasWeightGoal = false;
                    goal.setWeightGoalButton.setVisibility(View.VISIBLE);
                    goal.sportGoalText.setText("برای خود هدف ورزشی تعیین کنید");
                    // Passes the first user's id and today's date to profileDao.resetWeightGoal,
                    // after all goal records have already been updated.
                    goal.profileDao.resetWeightGoal(goal.users.get(0).id, Type_Hadaf.currentDate(goal));

                    // refreshGoals runs after both the record updates and the profile reset, and
                    // before the dialog closes.
                    goal.refreshGoals();

                    dialog.dismiss();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
