/*
 * Resolves a plan id from the Type extra and its matching level, loads that day's records and
 * exercise list, and wires the start and adjust buttons to listener classes that read this
 * activity's public fields. dayItems, dayId, canAdjust and warningDialog are prepared here for
 * those listeners.
 */
package com.example.jazireh.Exercises;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import app.exercise.db.PlanDatabase;
import app.exercise.listeners.DayExercisesAdjustClick;
import app.exercise.listeners.DayExercisesStartClick;
import app.exercise.listeners.WorkoutAdapter;
import app.exercise.model.DayExerciseRecord;

/** One day's (or one women's session's) exercise list, with start and coach adjust. */
public class Page4_Day_Exercises extends AppCompatActivity {

    public String type, day;
    public int manLevel, womanLevel, dayId, savedLevel;
    public List<DayExerciseRecord> dayItems = new ArrayList<>();
    public boolean canAdjust;
    public Dialog warningDialog;
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4_day);
        type = getIntent().getStringExtra("Type");
        day = getIntent().getStringExtra("Day");
        manLevel = Page3_WorkOutPeriod.number(getIntent().getStringExtra("lvl"));
        womanLevel = Page3_WorkOutPeriod.number(getIntent().getStringExtra("lvl_zan"));
        // "woman" uses lvl_zan and any other type uses lvl; a missing extra counts as level 0, and
        // a null Type throws here.
        int planId = PlanDatabase.plan(type, type.equals("woman") ? womanLevel : manLevel);
        // Without a Day extra, dayItems stays the empty list and the title keeps its layout text.
        if (day != null) {
            dayItems = new PlanDatabase(this).getDays(planId, day);
            ((TextView) findViewById(R.id.txt_day_title)).setText("روز " + day);
        }
        if (!dayItems.isEmpty()) {
            // dayId stays 0 when there are no records for the day.
            dayId = dayItems.get(0).id;
        }
        // Only the "man" type allows adjusting; the warning dialog is only built here and is not
        // shown.
        canAdjust = type.equals("man");
        warningDialog = new AlertDialog.Builder(this).setMessage("تنظیم برنامه توسط مربی فقط برای برنامه آقایان است").create();
        RecyclerView list = findViewById(R.id.rv_day_exercises);
        list.setLayoutManager(new LinearLayoutManager(this));
        // When no Day extra was given, the exercise list falls back to day 1.
        list.setAdapter(new WorkoutAdapter(this, PlanDatabase.exercises(planId, Page3_WorkOutPeriod.number(day == null ? "1" : day)), type));
        findViewById(R.id.btn_day_start).setOnClickListener(new DayExercisesStartClick(this));
        findViewById(R.id.btn_day_adjust).setOnClickListener(new DayExercisesAdjustClick(this));
    }
}
