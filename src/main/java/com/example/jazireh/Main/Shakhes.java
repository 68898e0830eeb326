/*
 * Hosts three calculators on one scrolling screen: body fat, calorie needs and daily calories.
 * Each calculator is a form, and its button listener reads the public input fields and writes into
 * the result texts. onCreate binds every view before attaching the listeners, so the fields are
 * set by the time a click arrives. The caller's "lnNumber" extra chooses which section the scroll
 * view jumps to. formatResult gives listeners a shared two-decimal string format.
 */
package com.example.jazireh.Main;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.listeners.BodyFatListener;
import app.listeners.CalorieCalcClickListener;
import app.listeners.CalorieNeedsListener;

/** Body indices: body fat, calorie needs (Mifflin-St Jeor) and daily calories (EER); lnNumber picks the section. */
public class Shakhes extends AppCompatActivity {

    /**
     * Public so the listener classes, which receive this activity, can read and write the views
     * directly. Names prefixed fat and calorie belong to the first two forms; the unprefixed ones
     * belong to the daily-calories form.
     */
    public RadioGroup fatGenderGroup, calorieGenderGroup, genderGroup;
    public RadioButton fatFemaleRadio, fatMaleRadio, calorieFemaleRadio, calorieMaleRadio, femaleRadio, maleRadio;
    public EditText fatWaistInput, fatNeckInput, fatHeightInput, fatHipInput, calorieWeightInput, calorieHeightInput, calorieAgeInput,
            weightInput, heightInput, ageInput;
    public TextView fatResultText, calorieResultText, calorieMessageText, caloriesText, caloriesMessage;
    public Spinner activityLevelSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shakhes);
        fatGenderGroup = findViewById(R.id.rg_shakhes_fatGender);
        fatFemaleRadio = findViewById(R.id.rb_shakhes_fatFemale);
        fatMaleRadio = findViewById(R.id.rb_shakhes_fatMale);
        fatWaistInput = findViewById(R.id.edt_shakhes_fatWaist);
        fatNeckInput = findViewById(R.id.edt_shakhes_fatNeck);
        fatHeightInput = findViewById(R.id.edt_shakhes_fatHeight);
        fatHipInput = findViewById(R.id.edt_shakhes_fatHip);
        fatResultText = findViewById(R.id.txt_shakhes_fatResult);
        calorieGenderGroup = findViewById(R.id.rg_shakhes_calorieGender);
        calorieFemaleRadio = findViewById(R.id.rb_shakhes_calorieFemale);
        calorieMaleRadio = findViewById(R.id.rb_shakhes_calorieMale);
        calorieWeightInput = findViewById(R.id.edt_shakhes_calorieWeight);
        calorieHeightInput = findViewById(R.id.edt_shakhes_calorieHeight);
        calorieAgeInput = findViewById(R.id.edt_shakhes_calorieAge);
        calorieResultText = findViewById(R.id.txt_shakhes_calorieResult);
        calorieMessageText = findViewById(R.id.txt_shakhes_calorieMessage);
        genderGroup = findViewById(R.id.rg_shakhes_gender);
        femaleRadio = findViewById(R.id.rb_shakhes_female);
        maleRadio = findViewById(R.id.rb_shakhes_male);
        weightInput = findViewById(R.id.edt_shakhes_weight);
        heightInput = findViewById(R.id.edt_shakhes_height);
        ageInput = findViewById(R.id.edt_shakhes_age);
        caloriesText = findViewById(R.id.txt_shakhes_calories);
        caloriesMessage = findViewById(R.id.txt_shakhes_caloriesMessage);
        activityLevelSpinner = findViewById(R.id.spn_shakhes_activity);
        // Five activity levels, least active first. A spinner position always refers to this
        // order, so reordering the array changes what each position means.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"بی تحرک", "فعالیت کم", "فعالیت متوسط", "فعالیت زیاد", "فعالیت خیلی زیاد"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityLevelSpinner.setAdapter(adapter);
        findViewById(R.id.btn_shakhes_fat).setOnClickListener(new BodyFatListener(this));
        findViewById(R.id.btn_shakhes_calorieNeeds).setOnClickListener(new CalorieNeedsListener(this));
        findViewById(R.id.btn_shakhes_calories).setOnClickListener(new CalorieCalcClickListener(this));
        // A missing extra defaults to 3, which becomes section index 0 after the offset below.
        int section = getIntent().getIntExtra("lnNumber", 3);
        // Four entries, with the calories section listed twice, so lnNumber 5 and 6 both land on
        // it.
        int[] sections = {R.id.ln_shakhes_fat, R.id.ln_shakhes_calorieNeeds, R.id.ln_shakhes_calories, R.id.ln_shakhes_calories};
        ScrollView scroll = findViewById(R.id.sv_shakhes);
        // Trace of the index: lnNumber 3 gives 0 (fat), 4 gives 1 (calorie needs), 5 gives 2 and 7
        // clamps to 3 (both calories), and anything below 3 clamps to 0. The scroll is posted so
        // it runs after layout, when getTop gives the section's real offset rather than 0.
        scroll.post(() -> scroll.scrollTo(0, findViewById(sections[Math.max(0, Math.min(section - 3, 3))]).getTop()));
    }

    /**
     * Uses the default locale, so digits and the decimal separator follow the device: 23.456
     * becomes "23.46" under an English locale.
     */
    public String formatResult(double value) {
        return String.format("%.2f", value);
    }
}
