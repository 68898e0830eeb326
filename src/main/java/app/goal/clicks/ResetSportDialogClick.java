/*
 * Asks for confirmation with replaced dialog text, then ends every active goal whose kind equals
 * the sport keyword. Each one is stored through goalDao.updateRecord with result 0 and final value
 * 0, and its list entry is marked closed. After the loop it shows a toast, resets sportGoalText to
 * its prompt and calls refreshGoals. canConfirm is set when the dialog opens and cleared on the
 * first yes, so a double tap processes the goals only once.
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

public class ResetSportDialogClick implements View.OnClickListener {

    public final Type_Hadaf goal;

    public ResetSportDialogClick(Type_Hadaf goal) {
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
        // Unlike the size-goal reset, this variant also looks up the message view so its text can
        // be replaced.
        TextView matn_dialog = dialog.findViewById(R.id.txt_matn_dialog_hadaf);

        // Set again on each open, so an earlier confirmation or a no does not block this one.
        goal.canConfirm = true;
        matn_dialog.setText("آیا مطمئن هستید که میخواهید هدف ورزشی پاک شود ؟");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal.canConfirm) {
                    goal.canConfirm = false;

                    for (int i = 0; i < goal.goals.size(); i++) {
                        // This is an exact equals match rather than the contains test used for
                        // size goals, so a kind with any extra characters is skipped.
                        if (goal.goals.get(i).kind.equals("ورزش")) {
                            if (goal.goals.get(i).status == 1) {
                                // Stores status 0, result 0 and final value 0 with the current
                                // date, time and millis, since no measurement is compared.
                                goal.goalDao.updateRecord(goal.goals.get(i).id, 0, 0, 0f, Type_Hadaf.currentDate(goal), Type_Hadaf.currentTime(goal), System.currentTimeMillis());
                                goal.goals.get(i).status = 0;
                                goal.goals.get(i).endDate = Type_Hadaf.currentDate(goal);
                                goal.goals.get(i).endTime = Type_Hadaf.currentTime(goal);
                                goal.goals.get(i).updatedAt = System.currentTimeMillis();
                            }
                        }
                    }
                    LayoutInflater inflater = (LayoutInflater) goal.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View toast_layout = inflater.inflate(R.layout.toast_custom, null);
                    Toast toast;
                    TextView toastText;
                    toast = ToastHelper.createToast(goal, toast_layout);
                    toastText = toast.getView().findViewById(R.id.txt_customToast);
                    ToastHelper.showToast(toastText, "هدف ورزشی با موفقیت غیر فعال شد", toast, Toast.LENGTH_SHORT);

                    // The prompt text is reset even when no active sport goal was found.
                    goal.sportGoalText.setText("برای خود هدف ورزشی تعیین کنید");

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
