/*
 * Estimates daily calorie needs on the Shakhes screen from weight, height, age, gender and
 * activity level. It applies the same two gates as the other Shakhes calculators: empty fields
 * first, then ToastHelper.isValid with the "datDare" tag. It then computes a basal rate with a
 * gender-specific constant and scales it by the multiplier for the spinner choice. The scaled
 * figure goes to the result text, and a two-decimal version goes into a sentence in the message
 * text.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.R;
import app.util.ToastHelper;

public class CalorieNeedsListener implements View.OnClickListener {
    private final Shakhes shakhes;

    public CalorieNeedsListener(Shakhes shakhes) {
        this.shakhes = shakhes;
    }

    @Override
    public void onClick(View v) {
        // Starts false, so when no gender button is checked the male constant of +5 is used.
        Boolean isFemale = false;

            // Spinner positions are zero-based, so adding one maps positions 0 to 4 onto cases 1
            // to 5. Any other position leaves result at 0.
            int selectedItem = shakhes.activityLevelSpinner.getSelectedItemPosition() + 1;
            final int selectedId = shakhes.calorieGenderGroup.getCheckedRadioButtonId();

            if (ToastHelper.textEquals(shakhes.calorieWeightInput, "") || ToastHelper.textEquals(shakhes.calorieHeightInput, "") || ToastHelper.textEquals(shakhes.calorieAgeInput, "")) {
                Toast toast = ToastHelper.createToast(shakhes, ((LayoutInflater) shakhes.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا اطلاعات را کامل کنید", toast, Toast.LENGTH_SHORT);
            } else {
                if (ToastHelper.isValid(shakhes.calorieWeightInput, shakhes, "datDare") && ToastHelper.isValid(shakhes.calorieHeightInput, shakhes, "datDare") && ToastHelper.isValid(shakhes.calorieAgeInput, shakhes, "datDare")) {
                    final float weight = ToastHelper.getFloat(shakhes.calorieWeightInput);
                    final float height = ToastHelper.getFloat(shakhes.calorieHeightInput);
                    final float age = ToastHelper.getFloat(shakhes.calorieAgeInput);
                    double result = 0;
                    double bmr = 0;

                    if (selectedId == shakhes.calorieFemaleRadio.getId()) {
                        isFemale = true;
                    } else if (selectedId == shakhes.calorieMaleRadio.getId()) {
                        isFemale = false;
                    }
                    // Mifflin-St Jeor basal metabolic rate
                    if (!isFemale) {
                        // Example: 70 kg, 175 cm and 30 years give 700 + 1093.75 − 150 + 5 =
                        // 1648.75.
                        bmr = (10 * weight) + (6.25 * height) - (5 * age) + 5;
                    } else if (isFemale) {
                        bmr = (10 * weight) + (6.25 * height) - (5 * age) - 161;
                    }
                    // Activity level multiplier
                    if (selectedItem == 1) {
                        result = bmr * 1.2;
                    } else if (selectedItem == 2) {
                        result = bmr * 1.375;
                    } else if (selectedItem == 3) {
                        // With that rate and spinner position 2, the result is 1648.75 · 1.55 ≈
                        // 2555.6.
                        result = bmr * 1.55;
                    } else if (selectedItem == 4) {
                        result = bmr * 1.725;
                    } else if (selectedItem == 5) {
                        result = bmr * 1.9;
                    }
                    shakhes.calorieResultText.setText(shakhes.formatResult(result) + "");
                    // String.format without an explicit Locale formats the two decimals with the
                    // device's default locale. This is separate from Shakhes.formatResult, which
                    // produces the result text above.
                    shakhes.calorieMessageText.setText(" شما برای حفظ وزن فعلی خود به " + String.format("%.2f", result) + "Kca نیاز دارید");
                } else {
                    Toast toast = ToastHelper.createToast(shakhes, ((LayoutInflater) shakhes.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                    ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید.", toast, Toast.LENGTH_SHORT);
                }
            }
        }
}
