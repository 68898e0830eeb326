/*
 * Sets up the sport goal screen: a typed kcal value and a seek bar, a weight-loss check box and a
 * save button. Each of these is handled by a listener class that is given this activity and works
 * on its public fields. onCreate only loads the selected users and the goal store and wires the
 * views.
 */
package com.example.jazireh.Hadaf;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.List;

import app.goal.clicks.FocusEnableClick;
import app.goal.clicks.SportGoalClick;
import app.goal.clicks.WeightInputWatcher;
import app.goal.clicks.WeightSeekBarListener;
import app.shared.core.database.UserTableHelper;
import app.shared.core.database.RecordStore;
import app.shared.core.model.UserRecord;
import app.shared.core.model.GoalRecord;
import app.util.ToastHelper;

/** The sport goal editor: the kcal to burn a day, typed or set on the seek bar. */
public class Hadaf_Varzeshi extends AppCompatActivity {

    public EditText calorieInput, edtValue;
    public SeekBar seekValue;
    public CheckBox weightLossCheck;
    public boolean editingText, editingSeekBar;
    public int value;
    public float calorieGoal;
    public GoalRecord newGoal;
    public RecordStore goalDao;
    public List<UserRecord> users;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_hadaf_varzeshi);
        goalDao = new RecordStore(this);
        users = new UserTableHelper(this).getSelected();
        // calorieInput and edtValue are the same EditText, so the click and text listeners act on
        // one field.
        calorieInput = edtValue = findViewById(R.id.edt_hadaf_varzeshi);
        seekValue = findViewById(R.id.seek_hadaf_varzeshi);
        weightLossCheck = findViewById(R.id.check_hadaf_varzeshi);
        calorieInput.setOnClickListener(new FocusEnableClick(this));
        edtValue.addTextChangedListener(new WeightInputWatcher(this));
        seekValue.setOnSeekBarChangeListener(new WeightSeekBarListener(this));
        findViewById(R.id.btn_hadaf_varzeshi).setOnClickListener(new SportGoalClick(this));
    }

    /**
     * These static helpers take the activity only as an argument and return the current date or
     * time as formatted by ToastHelper.formatNow.
     */
    public static String currentDate(Hadaf_Varzeshi h) {
        return ToastHelper.formatNow("date");
    }

    public static String currentTime(Hadaf_Varzeshi h) {
        return ToastHelper.formatNow("time");
    }
}
