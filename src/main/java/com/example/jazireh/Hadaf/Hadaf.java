/*
 * Lets the selected user pick a target weight and a daily calorie change on two seek bars, and
 * shows the resulting daily calories. onCreate loads the first selected profile and its goals,
 * sets up a CalorieCalculator for it and wires both bars to one listener that recalculates. The
 * save button's WeightGoalListener receives this activity and works with its public fields.
 */
package com.example.jazireh.Hadaf;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import app.goal.clicks.WeightGoalListener;
import app.shared.core.database.UserTableHelper;
import app.shared.core.database.RecordStore;
import app.shared.core.model.UserRecord;
import app.shared.core.model.GoalRecord;
import app.shared.core.util.CalorieCalculator;
import app.util.ToastHelper;

/** The weight-goal editor: a target weight and a daily calorie change give the goal and its daily calories. */
public class Hadaf extends AppCompatActivity {

    /**
     * weightGoalSet turns true once the target bar changes, and goalReachable is recomputed by
     * every showCalories call.
     */
    public boolean weightGoalSet, goalReachable, goalValid;
    public TextView txtDailyCalories, txtTarget, txtChange;
    public List<GoalRecord> goals = new ArrayList<>();
    public List<UserRecord> profiles = new ArrayList<>();
    public UserRecord profile;
    public RecordStore goalDb;
    public UserTableHelper profileDb;
    public CalorieCalculator calorieCalculator;
    public SeekBar seekTargetWeight, seekCalorieChange;
    public EditText edtMaintainWeeks;
    public GoalRecord newGoal;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_hadaf);
        goalDb = new RecordStore(this);
        profileDb = new UserTableHelper(this);
        profiles = profileDb.getSelected();
        // The first selected profile is used; an empty selection makes get(0) throw.
        profile = profiles.get(0);
        goals = goalDb.loadRecords(profile.id);
        calorieCalculator = new CalorieCalculator(profile);
        txtDailyCalories = findViewById(R.id.txt_hadaf_calories);
        txtTarget = findViewById(R.id.txt_hadaf_target);
        txtChange = findViewById(R.id.txt_hadaf_change);
        seekTargetWeight = findViewById(R.id.seek_hadaf_target);
        seekCalorieChange = findViewById(R.id.seek_hadaf_change);
        edtMaintainWeeks = findViewById(R.id.edt_hadaf_weeks);
        ((TextView) findViewById(R.id.txt_hadaf_weight)).setText(profile.weight + " kg ");
        // The target starts at the current weight, truncated. It is set before the listener is
        // attached, so weightGoalSet stays false until the bar changes.
        seekTargetWeight.setProgress((int) profile.weight);
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == seekTargetWeight) {
                    weightGoalSet = true;
                }
                showCalories();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        seekTargetWeight.setOnSeekBarChangeListener(update);
        seekCalorieChange.setOnSeekBarChangeListener(update);
        showCalories();
        findViewById(R.id.btn_hadaf_save).setOnClickListener(new WeightGoalListener(this));
    }

    /** Daily calories = maintenance ∓ the change (minus to lose, plus to gain); a change of 0 reaches no other weight. */
    void showCalories() {
        float target = seekTargetWeight.getProgress();
        int change = seekCalorieChange.getProgress();
        // sign is the direction of the change: weight 80 and target 70 give -1, so a change of 500
        // shows maintenance minus 500; target 90 gives +1 and maintenance plus 500.
        int sign = profile.weight > target ? -1 : profile.weight < target ? 1 : 0;
        // When the target differs from the current weight, only a change above 0 can reach it.
        goalReachable = sign == 0 || change > 0;
        txtTarget.setText(target + " kg ");
        txtChange.setText(change + " kcal ");
        // Only the maintenance value is truncated to int, before the signed change is added.
        txtDailyCalories.setText(String.valueOf((int) calorieCalculator.dailyCalories() + sign * change));
    }

    /** Profile.isValidInput's rule, with "datDare" a number the parse accepts (digits, at most one '.'). */
    public static boolean isValid(Hadaf hadaf, String mode, String text) {
        if (mode.equals("datDare")) {
            // Accepts empty text, "12" and "12." but not ".5" or a second dot.
            return text.matches("([0-9]+(\\.[0-9]*)?)?");
        }
        // "datNdare" allows only digits, empty text included; any other mode passes.
        return !mode.equals("datNdare") || text.matches("[0-9]*");
    }

    public static String getDate(Hadaf hadaf) {
        return ToastHelper.formatNow("date");
    }

    public static String getTime(Hadaf hadaf) {
        return ToastHelper.formatNow("time");
    }
}
