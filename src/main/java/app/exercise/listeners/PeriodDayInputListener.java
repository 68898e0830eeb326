/*
 * Handles the confirm button of the period screen's unlock dialog. The text in edtPageYes must be
 * non-empty and made only of ASCII digits, and is then parsed into a day. For a man, a day of 2 to
 * 28 calls manDb.completeDays with manLevel and day minus one; for a woman, a day of 2 to 14
 * writes IsCompleted "100" to each DayExTable row whose day is at most day minus one. Success
 * refreshes the days, shows a success toast and dismisses the dialog; a rejection shows a deny
 * toast and leaves the dialog open.
 */
package app.exercise.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.R;

import java.util.List;

import app.exercise.model.DayExerciseRecord;

public class PeriodDayInputListener implements View.OnClickListener {
    public final Page3_WorkOutPeriod period;

    public PeriodDayInputListener(Page3_WorkOutPeriod period) {
        this.period = period;
    }

    @Override
    public void onClick(View view) {
        String dayText = period.edtPageYes.getText().toString();
        // Accept only non-empty input made of digits
        String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        char[] chars = dayText.toCharArray();
        // Empty text starts isNumber as false, so the loop is skipped and the generic deny toast
        // shows. The loop also stops at the first char that matches no digit.
        boolean isNumber = chars.length > 0;
        for (int i = 0; i < chars.length && isNumber; i++) {
            boolean found = false;
            for (int j = 0; j < digits.length; j++) {
                // Each input char is checked against the first char of every digit string, so
                // "12a" fails at 'a' and " 5" fails at the space.
                if (digits[j].charAt(0) == chars[i]) {
                    found = true;
                    break;
                }
            }
            isNumber = found;
        }
        if (isNumber) {
            // Only ASCII digits pass the check, so no sign or letter reaches parseInt. Ten or more
            // digits could overflow int, so they count as 0 and get the range toast.
            int day = chars.length < 10 ? Integer.parseInt(period.edtPageYes.getText().toString()) : 0;
            // Valid digits with a gender that is neither "man" nor "woman" fall through here with
            // no toast and no change.
            if (period.gender.equals("man")) {
                // Strict bounds accept 2 through 28. Entering 5 passes 4 to completeDays, while 1,
                // 29 and the overflow value 0 get the range toast.
                if (1 < day && day < 29) {
                    period.manDb.completeDays(period.manLevel, day - 1);
                    period.refreshDays();
                    LayoutInflater inflater = (LayoutInflater) period.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.toast_custom, null);

                    Toast toast = new Toast(period);
                    toast.setView(layout);

                    TextView text = toast.getView().findViewById(R.id.txt_customToast);
                    text.setText("باز شدن مراحل با موفقیت انجام شد");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                    period.dialog.dismiss();
                } else {
                    LayoutInflater inflater = (LayoutInflater) period.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.toast_custom_deny, null);

                    Toast toast = new Toast(period);
                    toast.setView(layout);

                    TextView text = toast.getView().findViewById(R.id.txt_customToastDeny);
                    text.setText("لطفا عددی از 2 تا 28 وارد نمایید");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }

            } else if (period.gender.equals("woman")) {
                // Example: entering 6 sets lastDay to 5, so every row whose day parses to 5 or
                // less gets IsCompleted "100"; entering 1 or 15 gets the range toast.
                if (1 < day && day < 15) {
                    int lastDay = day - 1;
                    List<DayExerciseRecord> list = period.womanDb.getDayExercises();
                    // Mark every day up to the entered one as completed
                    for (int i = 0; i < list.size(); i++) {
                        // The day field of each row is a string and must parse as an int;
                        // otherwise parseInt throws, and rows already updated stay updated.
                        if (Integer.parseInt(list.get(i).day) <= lastDay) {
                            int id = list.get(i).id;
                            ContentValues values = new ContentValues();
                            values.put("IsCompleted", "100");
                            // Each matching row gets its own update, keyed by its Id bound as the
                            // single where argument.
                            period.womanDb.getWritableDatabase()
                                    .update("DayExTable", values, "Id =? ", new String[]{String.valueOf(id)});
                        }
                    }
                    period.refreshDays();
                    LayoutInflater inflater = (LayoutInflater) period.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.toast_custom, null);

                    Toast toast = new Toast(period);
                    toast.setView(layout);

                    TextView text = toast.getView().findViewById(R.id.txt_customToast);
                    text.setText("باز شدن مراحل با موفقیت انجام شد");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                    period.dialog.dismiss();
                } else {
                    LayoutInflater inflater = (LayoutInflater) period.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.toast_custom_deny, null);

                    Toast toast = new Toast(period);
                    toast.setView(layout);

                    TextView text = toast.getView().findViewById(R.id.txt_customToastDeny);
                    text.setText("لطفا عددی از 2 تا 14 وارد نمایید");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }

            }
        } else {
            // Reached for empty text or any char outside 0-9, including a minus sign.
            LayoutInflater inflater = (LayoutInflater) period.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);

            Toast toast = new Toast(period);
            toast.setView(layout);

            TextView text = toast.getView().findViewById(R.id.txt_customToastDeny);
            text.setText("لطفا عدد درست وارد کنید");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
