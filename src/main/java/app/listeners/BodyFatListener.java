/*
 * Computes a body fat percentage from the waist, neck and height fields of the Shakhes screen,
 * plus the hip field when the female button is checked, each time the calculate control is
 * clicked. Input passes two gates in order: an emptiness check, then ToastHelper.isValid with the
 * "datDare" tag on each required field. Either failure shows the deny toast and leaves the result
 * text unchanged. Only after both pass are the values read and the gender-specific formula
 * applied.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.R;
import app.util.ToastHelper;

public class BodyFatListener implements View.OnClickListener {
    private final Shakhes shakhes;

    public BodyFatListener(Shakhes shakhes) {
        this.shakhes = shakhes;
    }

    @Override
    public void onClick(View v) {
        // Read once and compared against both gender button ids; if neither button is checked,
        // result stays 0 and 0 is what gets displayed.
        final int selectedId = shakhes.fatGenderGroup.getCheckedRadioButtonId();

            // The hip field counts as required only when the female button is checked, so a blank
            // hip field is accepted for the male case.
            if (ToastHelper.textEquals(shakhes.fatWaistInput, "") || ToastHelper.textEquals(shakhes.fatNeckInput, "") || ToastHelper.textEquals(shakhes.fatHeightInput, "") || (selectedId == shakhes.fatFemaleRadio.getId() && ToastHelper.textEquals(shakhes.fatHipInput, ""))) {
                Toast toast = ToastHelper.createToast(shakhes, ((LayoutInflater) shakhes.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا اطلاعات را کامل کنید", toast, Toast.LENGTH_SHORT);
            } else {
                if (ToastHelper.isValid(shakhes.fatWaistInput, shakhes, "datDare") && ToastHelper.isValid(shakhes.fatNeckInput, shakhes, "datDare") && ToastHelper.isValid(shakhes.fatHeightInput, shakhes, "datDare") && (selectedId != shakhes.fatFemaleRadio.getId() || ToastHelper.isValid(shakhes.fatHipInput, shakhes, "datDare"))) {
                    final float kamar = ToastHelper.getFloat(shakhes.fatWaistInput);
                    final float neck = ToastHelper.getFloat(shakhes.fatNeckInput);
                    final float height = ToastHelper.getFloat(shakhes.fatHeightInput);
                    double result = 0;
                    // U.S. Navy body fat formula; the hip measurement is only used for women
                    if (selectedId == shakhes.fatFemaleRadio.getId()) {
                        // The hip field is read only here; the empty and isValid checks above cover it for women.
                        final float beasan = Float.parseFloat(shakhes.fatHipInput.getText().toString());
                        // If the log argument is zero or negative, Math.log10 yields -Infinity or
                        // NaN, and that value flows on into the displayed result.
                        result = 1.29579 - Math.log10(beasan + kamar - neck) * 0.35004;
                        result = 495 / (Math.log10(height) * 0.22 + result) - 450;
                    } else if (selectedId == shakhes.fatMaleRadio.getId()) {
                        // Example: with waist 90, neck 40 and height 180, log10(50)·0.19077 ≈
                        // 0.3241, so this step gives about 0.7083.
                        result = 1.0324 - Math.log10(kamar - neck) * 0.19077;
                        // Continuing the example: 495/(2.2553·0.15456 + 0.7083) − 450 ≈ 495/1.0569
                        // − 450 ≈ 18.4.
                        result = 495 / (Math.log10(height) * 0.15456 + result) - 450;
                    }
                    // The percent sign is appended after Shakhes.formatResult, so formatResult
                    // supplies only the number.
                    shakhes.fatResultText.setText(shakhes.formatResult(result) + "%");
                } else {
                    Toast toast = ToastHelper.createToast(shakhes, ((LayoutInflater) shakhes.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                    ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید.", toast, Toast.LENGTH_SHORT);
                }
            }
        }
}
