/*
 * Reads a day count typed into the women period screen, checks that it is a whole number from 2 to
 * 28, and if so marks that many days minus one as done for the current level through the
 * activity's database. It then redraws the day list, shows a success toast and closes the dialog.
 * Any other input leaves the dialog open and shows one of two error toasts, one for non-numbers
 * and one for numbers out of range.
 */
package app.exercise.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.R;

public class WomenPeriodSubmitListener implements View.OnClickListener {

    public final Page3_WorkoutWomenPeriod period;
    @Override
    public void onClick(View v) {
        String text = period.daysInput.getText().toString();

        // the input counts as a number only if it is not empty and every character is a digit
        String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        char[] chars = text.toCharArray();
        // Starting from length > 0 makes empty input fail the check, so it gets the non-number
        // toast.
        boolean isNumber = chars.length > 0;
        for (int i = 0; i < chars.length; i++) {
            boolean found = false;
            for (int j = 0; j < 10; j++) {
                if (digits[j].charAt(0) == chars[i]) {
                    // Setting j to 10 ends the inner loop as soon as a match is found.
                    j = 10;
                    found = true;
                }
            }
            // One non-digit character, such as a sign, space or decimal point, rejects the whole
            // input.
            if (!found) {
                isNumber = false;
                break;
            }
        }

        if(isNumber){

            // Ten or more digits could overflow int, so they count as 0 and get the range toast.
            int days = chars.length < 10 ? Integer.parseInt(period.daysInput.getText().toString()) : 0;
            // Only 2 to 28 pass; 0, 1 and 29 or more fall to the range toast.
            if(1< days && days<29) {
                // Passes one less than the input, so typing 5 calls completeDays(level, 4).
                period.database.completeDays(period.level ,days-1);
                // The day list is refreshed after the database write so it shows the newly
                // completed days.
                period.refreshDays();
                LayoutInflater inflater = (LayoutInflater) period.getSystemService(period.LAYOUT_INFLATER_SERVICE) ;

                View layout = inflater.inflate(R.layout.toast_custom, null) ;
                TextView textView ;
                Toast toast =new Toast(period);
                toast.setView(layout);

                textView = toast.getView().findViewById(R.id.txt_customToast);
                textView.setText("باز شدن مراحل با موفقیت انجام شد");
                toast.show();

                // The dialog closes only on success; both error paths leave it open for another
                // try.
                period.dialog.dismiss();
            } else {

                LayoutInflater inflater = (LayoutInflater) period.getSystemService(period.LAYOUT_INFLATER_SERVICE);

                View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                TextView textView;
                Toast toast = new Toast(period);
                toast.setView(layout);

                textView = toast.getView().findViewById(R.id.txt_customToastDeny);
                textView.setText("لطفا عددی از 2 تا 28 وارد نمایید");
                toast.show();

            }

        }else{
            // Reached for empty input or any character outside 0 to 9.
            LayoutInflater inflater = (LayoutInflater) period.getSystemService(period.LAYOUT_INFLATER_SERVICE) ;

            View layout = inflater.inflate(R.layout.toast_custom_deny, null) ;
            TextView textView ;
            Toast toast =new Toast(period);
            toast.setView(layout);

            textView = toast.getView().findViewById(R.id.txt_customToastDeny);
            textView.setText("لطفا عدد درست وارد کنید");
            toast.show();

        }
    }

    public WomenPeriodSubmitListener(Page3_WorkoutWomenPeriod period){
        this.period=period;
    }

}
