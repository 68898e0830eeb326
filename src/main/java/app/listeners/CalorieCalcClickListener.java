/*
 * Estimates a daily calorie need from the weight, height and age fields, the gender radio group
 * and the activity spinner on a Shakhes screen, and writes the result into two text views. A click
 * first rejects blank fields, then checks each value with ToastHelper.isValid, and only then
 * parses the three values as floats. The gender picks a table of activity factors and a set of
 * formulas. The age then picks one of three bands: 3 to under 9, 9 to under 19, and 19 or more.
 * Any other age shows a deny toast and leaves the views unchanged.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.R;

import app.util.ToastHelper;

public class CalorieCalcClickListener implements View.OnClickListener {
    /**
     * Screen whose input views are read and whose result views are written on each click.
     */
    public final Shakhes shakhes;

    public CalorieCalcClickListener(Shakhes shakhes) {
        this.shakhes = shakhes;
    }

    @Override
    public void onClick(View view) {
        // If neither gender radio is checked, neither branch below runs and this 0.0 is what gets
        // displayed.
        double calories = 0.0d;
        // Both selections are read before validation, but they are used only on the valid path.
        int checkedRadioButtonId = this.shakhes.genderGroup.getCheckedRadioButtonId();
        int selectedItemPosition = this.shakhes.activityLevelSpinner.getSelectedItemPosition();
        // The blank check runs before isValid, so isValid and getFloat only see non-empty fields.
        // Any one blank field ends the click with the deny toast.
        if (ToastHelper.textEquals(this.shakhes.weightInput, "") || ToastHelper.textEquals(this.shakhes.heightInput, "") || ToastHelper.textEquals(this.shakhes.ageInput, "")) {
            Toast toast = ToastHelper.createToast(this.shakhes, ((LayoutInflater) this.shakhes.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا اطلاعات را کامل کنید", toast, Toast.LENGTH_SHORT);
            return;
        }
        // All three fields must pass isValid with the same "datDare" tag. If any one fails,
        // control drops to the generic deny toast at the end of the method.
        if (ToastHelper.isValid(this.shakhes.weightInput, this.shakhes, "datDare") && ToastHelper.isValid(this.shakhes.heightInput, this.shakhes, "datDare") && ToastHelper.isValid(this.shakhes.ageInput, this.shakhes, "datDare")) {
            float weight = ToastHelper.getFloat(this.shakhes.weightInput);
            float height = ToastHelper.getFloat(this.shakhes.heightInput);
            float age = ToastHelper.getFloat(this.shakhes.ageInput);
            int id = this.shakhes.femaleRadio.getId();
            // Spinner position 0 keeps this neutral factor, so the formulas below multiply by 1.0.
            double activityFactor = 1.0d;
            // Daily calorie need from weight, height (cm), age and activity level
            if (checkedRadioButtonId == id) {
                // Spinner position 0 keeps the factor at 1.0, positions 1 to 3 raise it, and position 4
                // (the fifth, "very active" level of the shared spinner) takes the top factor.
                if (selectedItemPosition != 0) {
                    if (selectedItemPosition == 1) {
                        activityFactor = 1.12d;
                    } else if (selectedItemPosition == 2) {
                        activityFactor = 1.27d;
                    } else if (selectedItemPosition == 3) {
                        activityFactor = 1.45d;
                    } else {
                        activityFactor = 1.45d;
                    }
                }
                // Female, 3 to under 9. For example, weight 20, height 120 and age 5 at factor 1.0
                // give 1.2*934 + 200 = 1320.8, then 1320.8 + (135.3 - 154) + 20 = 1322.1.
                if (3.0f <= age && age < 9.0f) {
                    double ageValue = age;
                    double base = (height / 100.0f) * 934.0f + (weight * 10.0f);
                    calories = (activityFactor * base) + (135.3d - (ageValue * 30.8d)) + 20.0d;
                } else if (!(9.0f <= age) || !(age < 19.0f)) {
                    if (age >= 19.0f) {
                        double ageValue = age;
                        double ageTerm = 354.0d - (ageValue * 6.91d);
                        double weightValue = weight;
                        double heightTerm = (height / 100.0f) * 726.0f;
                        // Only the weight and height terms are scaled by the factor. For example,
                        // weight 60, height 165, age 30 and position 2 (1.27) give (561.6 +
                        // 1197.9) * 1.27 + 146.7 = 2381.265.
                        calories = ((weightValue * 9.36d) + heightTerm) * activityFactor + ageTerm;
                    } else {
                        // Ages under 3 land here. The toast is built directly rather than through
                        // ToastHelper.createToast, and the return skips both result views.
                        View toastView = ((LayoutInflater) this.shakhes.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                        Toast toast = new Toast(this.shakhes);
                        toast.setView(toastView);
                        ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "سن وارد شده باید بالاتر از 3 باشد", toast, Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    double ageValue = age;
                    double base = (height / 100.0f) * 934.0f + (weight * 10.0f);
                    // This is the same formula as the 3 to under 9 band, except the constant added
                    // at the end is 25 instead of 20.
                    calories = (activityFactor * base) + (135.3d - (ageValue * 30.8d)) + 25.0d;
                }
            } else if (checkedRadioButtonId == this.shakhes.maleRadio.getId()) {
                // The male activity factors differ slightly from the female ones at positions 1 to
                // 4.
                if (selectedItemPosition != 0) {
                    if (selectedItemPosition == 1) {
                        activityFactor = 1.11d;
                    } else if (selectedItemPosition == 2) {
                        activityFactor = 1.25d;
                    } else if (selectedItemPosition == 3) {
                        activityFactor = 1.48d;
                    } else {
                        activityFactor = 1.48d;
                    }
                }
                if (3.0f <= age && age < 9.0f) {
                    double ageValue = age;
                    double weightValue = weight;
                    double heightTerm = (height / 100.0f) * 903.0f;
                    calories = ((weightValue * 26.7d) + heightTerm) * activityFactor + (88.5d - (ageValue * 61.9d)) + 20.0d;
                } else if (!(9.0f <= age) || !(age < 19.0f)) {
                    if (age >= 19.0f) {
                        double ageValue = age;
                        double weightValue = weight;
                        double heightValue = height / 100.0f;
                        // For example, weight 70, height 175, age 30 and position 0 give (944.3 +
                        // 1113.7) * 1.0 + (662 - 285.9) = 2434.1.
                        calories = ((heightValue * 539.6d) + (weightValue * 15.91d)) * activityFactor + (662.0d - (ageValue * 9.53d));
                    } else {
                        View toastView = ((LayoutInflater) this.shakhes.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                        Toast toast = new Toast(this.shakhes);
                        toast.setView(toastView);
                        ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "سن وارد شده باید بالاتر از 3 باشد", toast, Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    double ageValue = age;
                    double weightValue = weight;
                    double heightTerm = (height / 100.0f) * 903.0f;
                    calories = ((weightValue * 26.7d) + heightTerm) * activityFactor + (88.5d - (ageValue * 61.9d)) + 25.0d;
                }
            }
            // The numeric format here depends on formatResult, and the label suffix is "Ca".
            this.shakhes.caloriesText.setText(this.shakhes.formatResult(calories) + "Ca");
            // The message always shows two decimals, while caloriesText goes through formatResult.
            this.shakhes.caloriesMessage.setText(" شما برای حفظ وزن فعلی خود به " + String.format("%.2f", calories) + "Kca نیاز دارید");
            // The return keeps the invalid-value toast below from showing after a successful
            // calculation.
            return;
        }
        // This is reached only when a non-empty field fails isValid.
        Toast toast = ToastHelper.createToast(this.shakhes, ((LayoutInflater) this.shakhes.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
        ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید.", toast, Toast.LENGTH_SHORT);
    }
}
