/*
 * Shows a finished session's duration and rounded calories from the intent extras, and hands the
 * save and share buttons to listener classes that read the public fields.
 */
package com.example.jazireh.Exercises;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.exercise.db.PlanDatabase;
import app.exercise.listeners.FinishExerciseCompleteListener;
import app.exercise.listeners.ShareAppListener;

/** Session summary: duration "m:s" and calories; save them to the day's diary, or share the app. */
public class Page6_FinishExercise extends AppCompatActivity {

    public String duration, date;
    public float calories;
    public PlanDatabase database, userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page6_finish);
        duration = getIntent().getStringExtra("duration");
        // Calories default to 0 when the extra is missing, and the display rounds them, so 152.6
        // shows as 153.
        calories = getIntent().getFloatExtra("calories", 0);
        date = getIntent().getStringExtra("date");
        // database and userData point to the same PlanDatabase instance.
        database = userData = new PlanDatabase(this);
        ((TextView) findViewById(R.id.txt_finish_duration)).setText(duration);
        ((TextView) findViewById(R.id.txt_finish_calories)).setText(Math.round(calories) + " کالری");
        findViewById(R.id.btn_finish_save).setOnClickListener(new FinishExerciseCompleteListener(this));
        findViewById(R.id.btn_finish_share).setOnClickListener(new ShareAppListener(this));
    }
}
