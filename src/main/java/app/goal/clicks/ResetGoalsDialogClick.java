/*
 * Shows a confirmation dialog and, on yes, closes every active size goal in goal.goals. Each
 * goal's result is judged against the first user's current measurement, written through
 * goalDao.updateRecord and mirrored into the in-memory entry. Afterwards it shows a toast, clears
 * the five body-part flags on the Type_Hadaf instance and calls refreshGoals before dismissing.
 * The shared canConfirm flag is set when the dialog opens and cleared on the first yes tap, so
 * repeated taps do nothing.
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

public class ResetGoalsDialogClick implements View.OnClickListener {

    public final Type_Hadaf goal;

    public ResetGoalsDialogClick(Type_Hadaf goal) {
        this.goal = goal;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click, with the Type_Hadaf instance as its Context, and
        // its layout text is left unchanged.
        final Dialog dialog = new Dialog(goal);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.dialog_reset_hadaf);
        // The window wraps its content, and the transparent background leaves only the layout's
        // own drawing visible.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView no = dialog.findViewById(R.id.txt_dialog_hadaf_no);
        TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_yes);

        // Set again on every open, so a dialog closed with no does not block confirming a later
        // one.
        goal.canConfirm = true;
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first yes tap clears the flag, so a second tap before dismissal cannot close
                // the same goals twice.
                if (goal.canConfirm) {
                    goal.canConfirm = false;

                    // Only entries with status 1 whose kind contains the size keyword are
                    // processed. With no match, nothing is stored, yet the toast and refresh still
                    // run.
                    for (int i = 0; i < goal.goals.size(); i++) {
                        if (goal.goals.get(i).status == 1 && goal.goals.get(i).kind.contains("سایز")) {
                            // achieved and real_size stay 0 when kind names none of the five body
                            // parts, and those zeros are stored as the result and final value.
                            float hadaf = goal.goals.get(i).targetValue;
                            float sanjeshi = goal.goals.get(i).startValue;
                            int achieved = 0;
                            float real_size = 0;

                            // reached when the current size got to the target from the starting side
                            if (goal.goals.get(i).kind.contains("شکم")) {
                                // goal.users must hold at least one entry, because every current
                                // measurement comes from its first element.
                                real_size = goal.users.get(0).backSize;
                                // Rising goals pass at real_size >= hadaf, falling ones at
                                // real_size <= hadaf, and flat ones only on exact float equality.
                                // Example: startValue 90, targetValue 80 and current 79 give 79 -
                                // 80 = -1 <= 0, so achieved is 1; current 81 gives 1, so achieved
                                // is 0.
                                if (sanjeshi < hadaf) {
                                    if (hadaf - real_size <= 0) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi == hadaf) {
                                    if (real_size == hadaf) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi > hadaf) {
                                    if (real_size - hadaf <= 0) {
                                        achieved = 1;
                                    }
                                }
                            } else if (goal.goals.get(i).kind.contains("باسن")) {
                                // The branches are tried in order, so a kind containing more than
                                // one body-part keyword is measured by its first match only. Here
                                // the comparison uses buttSize.
                                real_size = goal.users.get(0).buttSize;
                                if (sanjeshi < hadaf) {
                                    if (hadaf - real_size <= 0) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi == hadaf) {
                                    if (real_size == hadaf) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi > hadaf) {
                                    if (real_size - hadaf <= 0) {
                                        achieved = 1;
                                    }
                                }
                            } else if (goal.goals.get(i).kind.contains("بازو")) {
                                // The same three-way comparison, using armSize.
                                real_size = goal.users.get(0).armSize;
                                if (sanjeshi < hadaf) {
                                    if (hadaf - real_size <= 0) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi == hadaf) {
                                    if (real_size == hadaf) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi > hadaf) {
                                    if (real_size - hadaf <= 0) {
                                        achieved = 1;
                                    }
                                }
                            } else if (goal.goals.get(i).kind.contains("ران")) {
                                // The same three-way comparison, using legSize.
                                real_size = goal.users.get(0).legSize;
                                if (sanjeshi < hadaf) {
                                    if (hadaf - real_size <= 0) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi == hadaf) {
                                    if (real_size == hadaf) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi > hadaf) {
                                    if (real_size - hadaf <= 0) {
                                        achieved = 1;
                                    }
                                }
                            } else if (goal.goals.get(i).kind.contains("سینه")) {
                                // The same three-way comparison, using chestSize.
                                real_size = goal.users.get(0).chestSize;
                                if (sanjeshi < hadaf) {
                                    if (hadaf - real_size <= 0) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi == hadaf) {
                                    if (real_size == hadaf) {
                                        achieved = 1;
                                    }
                                } else if (sanjeshi > hadaf) {
                                    if (real_size - hadaf <= 0) {
                                        achieved = 1;
                                    }
                                }
                            }

                            // The arguments match the fields set below: status 0, the result, the
                            // final value, then the end date, end time and update millis.
                            goal.goalDao.updateRecord(goal.goals.get(i).id, 0, achieved, real_size, Type_Hadaf.currentDate(goal), Type_Hadaf.currentTime(goal), System.currentTimeMillis());

                            // Keeps the list entry in step with the stored record, so goal.goals
                            // shows the goal as closed without a reload.
                            goal.goals.get(i).status = 0;
                            goal.goals.get(i).result = achieved;
                            goal.goals.get(i).finalValue = real_size;
                            goal.goals.get(i).endDate = Type_Hadaf.currentDate(goal);
                            goal.goals.get(i).endTime = Type_Hadaf.currentTime(goal);
                            goal.goals.get(i).updatedAt = System.currentTimeMillis();
                        }
                    }

                    // The toast is shown once after the loop, however many goals were closed,
                    // including none.
                    LayoutInflater inflater = (LayoutInflater) goal.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View toast_layout = inflater.inflate(R.layout.toast_custom, null);
                    Toast toast;
                    TextView toastText;
                    toast = ToastHelper.createToast(goal, toast_layout);
                    toastText = toast.getView().findViewById(R.id.txt_customToast);
                    ToastHelper.showToast(toastText, "هدف ها با موفقیت غیر فعال شدند", toast, Toast.LENGTH_SHORT);

                    // All five flags are cleared together, whichever size goals were actually
                    // active.
                    goal.hasHipGoal = goal.hasArmGoal = goal.hasBellyGoal = goal.hasThighGoal = goal.hasChestGoal = false;

                    // refreshGoals runs while the dialog is still showing; dismissal comes after
                    // it.
                    goal.refreshGoals();
                    dialog.dismiss();
                }
            }
        });
        // The no button only dismisses the dialog; canConfirm stays true until the next open sets
        // it again.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
