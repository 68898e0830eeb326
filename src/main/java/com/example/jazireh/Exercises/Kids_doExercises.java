/*
 * Lists the kids' exercises for the type extra in a vertical RecyclerView through WorkoutAdapter,
 * and gives the back button to a listener that holds this activity.
 */
package com.example.jazireh.Exercises;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import app.exercise.db.PlanDatabase;
import app.exercise.listeners.KidsBackClick;
import app.exercise.listeners.WorkoutAdapter;

/** The kids' exercise list for type "animal" (plan 0) or "mediume" (plan 1). */
public class Kids_doExercises extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids);
        String type = getIntent().getStringExtra("type");
        RecyclerView list = findViewById(R.id.rv_kids);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Any type other than "animal" selects plan 1, and day 1 of that plan is always loaded;
        // type must be non-null because equals is called on it.
        list.setAdapter(new WorkoutAdapter(this, PlanDatabase.exercises(type.equals("animal") ? 0 : 1, 1), type));
        findViewById(R.id.btn_kids_back).setOnClickListener(new KidsBackClick(this));
    }
}
