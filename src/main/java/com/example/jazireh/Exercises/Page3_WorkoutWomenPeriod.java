/*
 * Shows 30 day tiles for a men's plan level and colours them from the done days of that plan, with
 * rest colouring for levels 15 to 17. It reuses the static tile helpers of Page3_WorkOutPeriod.
 * Most tile listeners are dedicated classes holding this activity, while days 21 to 23 open
 * through day(). doneDays is one final list that refreshDays refills, and pendingTask marks the
 * next day done and refreshes the grid.
 */
package com.example.jazireh.Exercises;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import app.exercise.db.PlanDatabase;
import app.exercise.listeners.*;
import app.exercise.model.DayExerciseRecord;

/** The 30-day period of men's levels from 14 on (lvl); levels 15, 16 and 17 have rest days. */
public class Page3_WorkoutWomenPeriod extends AppCompatActivity {

    public int level;
    public Dialog dialog;
    public Button yesButton, noButton, lockButton, openButton, confirmOpenButton;
    public View menuLayout, firstLayout, secondLayout;
    public EditText daysInput;
    public LinearLayout lockLayout;
    public boolean isLockShown, restarted;
    public final List<DayExerciseRecord> doneDays = new ArrayList<>();
    public final Handler scheduler = new Handler(Looper.getMainLooper());
    public PlanDatabase database;
    GridLayout grid;

    /** The rest task: the rest day that comes next counts as done. */
    public final Runnable pendingTask = () -> {
        // The next day is the count of done records plus one: with 4 records, completeDays(level,
        // 5) runs, and then the grid is recoloured.
        database.completeDays(level, doneDays.size() + 1);
        refreshDays();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3_period);
        level = Page3_WorkOutPeriod.number(getIntent().getStringExtra("lvl"));
        database = new PlanDatabase(this);
        // The 30 listeners map to tiles 1 to 30 in array order through addTiles.
        View.OnClickListener[] days = {
                new WorkoutWomenPeriodDay1ClickListener(this), new WorkoutWomenPeriodDay2ClickListener(this),
                new WorkoutWomenPeriodDay3ClickListener(this), new WomenPeriodStartClick(this), new WomenPeriodDay5Click(this),
                new WomenPeriodDay6Click(this), new WomenPeriodDay7Click(this), new WomenPeriodDay8Listener(this),
                new WomenPeriodDay9Listener(this), new WomenPeriodDay10Listener(this),
                new WorkoutWomenPeriodDay11ClickListener(this), new WorkoutWomenPeriodDay12ClickListener(this),
                new WorkoutWomenPeriodDay13ClickListener(this), new WorkoutWomenPeriodDay14ClickListener(this),
                new WorkoutWomenPeriodDay15ClickListener(this), new WorkoutWomenPeriodDay16ClickListener(this),
                new WomenPeriodDay17Click(this), new WomenPeriodDay18Click(this), new WomenPeriodDay19Click(this),
                new WomenPeriodNextClick(this), day("21"), day("22"), day("23"), new WomenPeriodDay24Listener(this),
                new WomenPeriodCheckListener(this), new WomenPeriodDay26Listener(this), new WomenPeriodDay27Listener(this),
                new WorkoutWomenPeriodDay28Listener(this), new WorkoutWomenPeriodDay29Listener(this),
                new WorkoutWomenPeriodDay30Listener(this)};
        grid = findViewById(R.id.grid_period_days);
        Page3_WorkOutPeriod.addTiles(this, grid, days);
        lockLayout = findViewById(R.id.ln_period_overlay);
        lockLayout.setOnClickListener(new WorkoutWomenPeriodNoOpListener(this));
        findViewById(R.id.btn_period_continue).setOnClickListener(new WorkoutWomenPeriodToggleListener(this));
        findViewById(R.id.btn_period_menu).setOnClickListener(new WomenPeriodDialogClick(this));
        refreshDays();
    }

    /**
     * These tiles always open the men's plan, passing this screen's level as lvl.
     */
    View.OnClickListener day(String day) {
        return new OpenDayListener(this, "Type", "man", "lvl", "" + level, "Day", day);
    }

    public void refreshDays() {
        // The list is refilled in place rather than replaced, since the field is final.
        doneDays.clear();
        doneDays.addAll(database.getDoneDays(PlanDatabase.plan("man", level)));
        // The rest interval depends on the level: 15 gives every 5th day, 16 and 17 give every 4th
        // day, and any other level gives none. Example: level 16 with 2 done days colours days 4,
        // 8, 12 and so on as rest, unless a day is done or next.
        Page3_WorkOutPeriod.colourTiles(grid, doneDays, level == 15 ? 5 : level == 16 || level == 17 ? 4 : 0);
    }
}
