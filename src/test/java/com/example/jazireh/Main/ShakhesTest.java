/*
 * Robolectric tests that drive the three calculators of the Shakhes activity by filling fields,
 * clicking buttons and reading either the result views or the latest custom toast. Each test
 * builds a fresh activity, but within a test the radios and the shared activity-level spinner keep
 * their state across clicks.
 */
package com.example.jazireh.Main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jazireh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShakhesTest {

    /**
     * Builds the activity fully set up (created, started, resumed) from an intent carrying the int
     * extra "lnNumber" = 4.
     */
    private Shakhes start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shakhes.class).putExtra("lnNumber", 4);
        return Robolectric.buildActivity(Shakhes.class, intent).setup().get();
    }

    /**
     * Takes id/value pairs, so the array length must be even. Values are written as whole-number
     * strings, so fractional or malformed inputs are set directly on the fields instead.
     */
    private static void fill(Shakhes s, int... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((EditText) s.findViewById(idsAndValues[i])).setText(String.valueOf(idsAndValues[i + 1]));
        }
    }

    /**
     * Throws if no toast was shown or the latest one lacks txt_customToastDeny.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_customToastDeny)).getText().toString();
    }

    @Test
    public void bodyFatNeedsTheFormAndUsesTheNavyFormula() {
        Shakhes s = start();
        s.findViewById(R.id.btn_shakhes_fat).performClick();
        assertEquals("لطفا اطلاعات را کامل کنید", toast());
        fill(s, R.id.edt_shakhes_fatWaist, 85, R.id.edt_shakhes_fatNeck, 38, R.id.edt_shakhes_fatHeight, 178);
        s.findViewById(R.id.btn_shakhes_fat).performClick();
        // Male US Navy formula: 495 / (1.0324 − 0.19077·log10(85 − 38) + 0.15456·log10(178)) − 450
        // ≈ 16.44.
        assertEquals("16.44%", s.fatResultText.getText().toString());
        // The female formula also needs the hip field, so the same inputs count as incomplete
        // again.
        s.fatFemaleRadio.setChecked(true);
        s.findViewById(R.id.btn_shakhes_fat).performClick();
        assertEquals("لطفا اطلاعات را کامل کنید", toast());
        s.fatWaistInput.setText(".5");
        s.fatHipInput.setText("95");
        s.findViewById(R.id.btn_shakhes_fat).performClick();
        assertEquals("لطفا مقادیر صحیح وارد کنید.", toast());
        s.fatWaistInput.setText("85");
        s.fatHipInput.setText(".");
        s.findViewById(R.id.btn_shakhes_fat).performClick();
        assertEquals("لطفا مقادیر صحیح وارد کنید.", toast());
    }

    @Test
    public void calorieNeedsUseMifflinTimesTheActivityLevel() {
        Shakhes s = start();
        fill(s, R.id.edt_shakhes_calorieWeight, 70, R.id.edt_shakhes_calorieHeight, 175, R.id.edt_shakhes_calorieAge, 30);
        s.findViewById(R.id.btn_shakhes_calorieNeeds).performClick();
        // Mifflin for a man: 10·70 + 6.25·175 − 5·30 + 5 = 1648.75, and × 1.2 at spinner position
        // 0 gives 1978.50.
        assertEquals("1978.50", s.calorieResultText.getText().toString());
        s.calorieFemaleRadio.setChecked(true);
        // Female −161 instead of +5 gives 1482.75; × 1.9 at position 4 = 2817.225, shown as
        // 2817.23.
        s.activityLevelSpinner.setSelection(4);
        s.findViewById(R.id.btn_shakhes_calorieNeeds).performClick();
        assertEquals("2817.23", s.calorieResultText.getText().toString());
    }

    @Test
    public void dailyCaloriesFollowTheAgeBandAndSex() {
        Shakhes s = start();
        fill(s, R.id.edt_shakhes_weight, 80, R.id.edt_shakhes_height, 180, R.id.edt_shakhes_age, 30);
        s.findViewById(R.id.btn_shakhes_calories).performClick();
        // 662 − 9.53·30 + 1.0·(15.91·80 + 539.6·1.80) = 2620.18, so position 0 uses a factor of
        // 1.0 for adult men.
        assertEquals("2620.18Ca", s.caloriesText.getText().toString());
        s.femaleRadio.setChecked(true);
        s.activityLevelSpinner.setSelection(1);
        fill(s, R.id.edt_shakhes_weight, 20, R.id.edt_shakhes_height, 110, R.id.edt_shakhes_age, 5);
        s.findViewById(R.id.btn_shakhes_calories).performClick();
        // Child band: 135.3 − 30.8·5 + 1.12·(10·20 + 934·1.10) + 20 = 1375.99, so position 1 gives
        // 1.12 here.
        assertEquals("1375.99Ca", s.caloriesText.getText().toString());
        fill(s, R.id.edt_shakhes_age, 2);
        s.findViewById(R.id.btn_shakhes_calories).performClick();
        // An age under 3 is refused and the previous result stays on screen.
        assertEquals("سن وارد شده باید بالاتر از 3 باشد", toast());
        assertEquals("1375.99Ca", s.caloriesText.getText().toString());
    }

    @Test
    public void veryActiveTakesTheTopFactor() {
        Shakhes s = start();
        s.femaleRadio.setChecked(true);
        s.activityLevelSpinner.setSelection(4);
        fill(s, R.id.edt_shakhes_weight, 60, R.id.edt_shakhes_height, 165, R.id.edt_shakhes_age, 30);
        s.findViewById(R.id.btn_shakhes_calories).performClick();
        // 354 − 6.91·30 + 1.45·(9.36·60 + 726·1.65) = 2697.98, so position 4 gives 1.45 for adult
        // women.
        assertEquals("2697.98Ca", s.caloriesText.getText().toString());
    }
}
