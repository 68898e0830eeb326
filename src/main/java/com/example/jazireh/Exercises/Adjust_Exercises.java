/*
 * Screen where a coach picks a level change and then saves it. onCreate reads the starting level
 * and type from the intent, binds the views and hands each option, the save button and the back
 * button to a listener object that receives this activity. The public fields are the state those
 * listeners share: the chosen change, the base level, the views they show or hide, the preferences
 * and a main-looper Handler. selectOption keeps at most one option highlighted.
 */
package com.example.jazireh.Exercises;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.exercise.listeners.AdjustBackClick;
import app.exercise.listeners.AdjustExercisesListenerMinus1;
import app.exercise.listeners.AdjustExercisesListenerMinus2;
import app.exercise.listeners.AdjustExercisesListenerPlus1;
import app.exercise.listeners.AdjustLevelClick;
import app.exercise.listeners.AdjustSaveClick;

/** The coach changes the stored level by -2, -1, +1 or +2. */
public class Adjust_Exercises extends AppCompatActivity {

    public View minusTwoOption, minusOneOption, plusOneOption, plusTwoOption;
    public View optionsView, savingView, saveButtonView, progressView;
    public int levelChange, baseLevel;
    public String type;
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        // A missing lvl extra gives base level 0, and a non-numeric one makes number() throw.
        baseLevel = Page3_WorkOutPeriod.number(getIntent().getStringExtra("lvl"));
        type = getIntent().getStringExtra("Type");
        minusTwoOption = findViewById(R.id.txt_adjust_minus2);
        minusOneOption = findViewById(R.id.txt_adjust_minus1);
        plusOneOption = findViewById(R.id.txt_adjust_plus1);
        plusTwoOption = findViewById(R.id.txt_adjust_plus2);
        optionsView = findViewById(R.id.ln_adjust_options);
        savingView = findViewById(R.id.txt_adjust_saving);
        saveButtonView = findViewById(R.id.btn_adjust_save);
        progressView = findViewById(R.id.progress_adjust);
        minusTwoOption.setOnClickListener(new AdjustExercisesListenerMinus2(this));
        minusOneOption.setOnClickListener(new AdjustExercisesListenerMinus1(this));
        plusOneOption.setOnClickListener(new AdjustExercisesListenerPlus1(this));
        plusTwoOption.setOnClickListener(new AdjustLevelClick(this));
        saveButtonView.setOnClickListener(new AdjustSaveClick(this));
        findViewById(R.id.btn_adjust_back).setOnClickListener(new AdjustBackClick(this));
    }

    /**
     * Turns the given option green and the other three grey, so a view that is not one of the four
     * leaves all four grey.
     */
    public static void selectOption(Adjust_Exercises page, View option) {
        for (View view : new View[]{page.minusTwoOption, page.minusOneOption, page.plusOneOption, page.plusTwoOption}) {
            view.setBackgroundResource(view == option ? R.color.green_new : R.color.grey_400);
        }
    }
}
