/*
 * Builds a grid of 28 day tiles, one for each entry of a click-listener array, and colours the
 * tiles by the days the database reports as done. onCreate reads Type, lvl and lvl_zan from the
 * intent, builds the listeners, adds the tiles and then colours them. Most listeners are dedicated
 * classes that receive this activity and use its public fields, while days 3, 24, 25 and 26 come
 * from day(). number, addTiles and colourTiles are static package helpers that the other exercise
 * screens also call.
 */
package com.example.jazireh.Exercises;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.List;

import app.exercise.db.PlanDatabase;
import app.exercise.listeners.*;
import app.exercise.model.DayExerciseRecord;

/** The 28-day period of a men's level (Type "man", lvl); the "woman" branch runs the lvl_zan 5 plan. */
public class Page3_WorkOutPeriod extends AppCompatActivity {

    public String gender, type;
    public int level, manLevel, womanLevel;
    public boolean isRestarted;
    public Dialog dialog;
    public Button btnYes, btnNo, btnLock, btnOpen, btnConfirmOpen;
    public LinearLayout lnOpenLock, lnLock, lnChange;
    public EditText edtPageYes;
    public TextView txtHodod;
    public PlanDatabase manDb, womanDb;
    public List<DayExerciseRecord> manDoneDays, womanDoneDays;
    GridLayout grid;

    /**
     * A null text gives 0, and any other text must be a plain integer, because Integer.parseInt
     * throws NumberFormatException otherwise.
     */
    static int number(String text) {
        return text == null ? 0 : Integer.parseInt(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3_period);
        // Type fills both gender and type, and lvl fills both level and manLevel; day() reads
        // gender, so gender must be set before the listener array below is built.
        gender = type = getIntent().getStringExtra("Type");
        level = manLevel = number(getIntent().getStringExtra("lvl"));
        womanLevel = number(getIntent().getStringExtra("lvl_zan"));
        // Both fields refer to one PlanDatabase instance.
        manDb = womanDb = new PlanDatabase(this);
        // Entry i becomes the listener of the tile labelled i + 1, so the array must keep 28
        // entries in day order.
        View.OnClickListener[] days = {
                new WorkOutPeriodDay1Listener(this), new WorkOutPeriodDay2Listener(this), day("3", "5"),
                new PeriodDay4Listener(this), new PeriodDay5Listener(this), new PeriodDay6Listener(this),
                new WorkOutPeriodDay7Listener(this), new WorkOutPeriodDay8Listener(this), new WorkOutPeriodDay9Listener(this),
                new WorkOutPeriodDay10Listener(this), new WorkOutPeriodDay11Listener(this), new WorkOutPeriodDay12Listener(this),
                new WorkOutPeriodDay13Listener(this), new WorkOutPeriodDay14ClickListener(this),
                new WorkOutPeriodDay15ClickListener(this), new WorkOutPeriodDay16ClickListener(this),
                new WorkOutPeriodDay17ClickListener(this), new WorkOutPeriodDay18ClickListener(this),
                new WorkOutPeriodDay19ClickListener(this), new WorkOutPeriodDay20Click(this), new WorkOutPeriodDay21Click(this),
                new WorkOutPeriodDay22Click(this), new WorkOutPeriodDay23Click(this), day("24", "" + womanLevel),
                day("25", "" + womanLevel), day("26", "" + womanLevel), new PeriodDay27Listener(this), new PeriodDay28Listener(this)};
        grid = findViewById(R.id.grid_period_days);
        addTiles(this, grid, days);
        findViewById(R.id.btn_period_continue).setOnClickListener(new WorkOutPeriodNextDayListener(this));
        findViewById(R.id.btn_period_menu).setOnClickListener(new WorkOutPeriodDialogListener(this));
        // Runs after grid is assigned, because refreshDays colours its children.
        refreshDays();
    }

    /**
     * For "woman" the tile gets OpenDayListener with Type woman and lvl_zan set to womanLvl;
     * otherwise it gets Type man with lvl from level, and womanLvl is ignored.
     */
    View.OnClickListener day(String day, String womanLvl) {
        return gender.equals("woman") ? new OpenDayListener(this, "Type", "woman", "lvl_zan", womanLvl, "Day", day)
                : new OpenDayListener(this, "Type", "man", "lvl", "" + level, "Day", day);
    }

    /**
     * Adds one padded TextView per listener in array order, so GridLayout child i is the tile for
     * day i + 1, which colourTiles relies on.
     */
    static void addTiles(AppCompatActivity page, GridLayout grid, View.OnClickListener[] days) {
        for (int i = 0; i < days.length; i++) {
            TextView tile = new TextView(page);
            tile.setText("روز " + (i + 1));
            tile.setPadding(24, 24, 24, 24);
            tile.setOnClickListener(days[i]);
            grid.addView(tile);
        }
    }

    /** Colours the tiles: done, the next day, a rest day (rest set) or still ahead. */
    static void colourTiles(GridLayout grid, List<DayExerciseRecord> done, int restEvery) {
        // Day numbers are compared as strings, so record.day must hold the bare number, such as
        // "3".
        java.util.Set<String> doneDays = new java.util.HashSet<>();
        for (DayExerciseRecord record : done) {
            doneDays.add(record.day);
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            int day = i + 1;
            // The checks run in order: done, then next, then rest, else grey. The next day is
            // done.size() + 1, counted from the number of records and not from which days they
            // cover. Example: records for days 1 and 2 with restEvery 5 give green tiles 1 and 2,
            // tile 3 as next, tiles 5 and 10 as rest, and grey for the others; restEvery 0 turns
            // rest colouring off.
            grid.getChildAt(i).setBackgroundResource(doneDays.contains("" + day) ? R.color.green_new
                    : day == done.size() + 1 ? R.color.ex_next
                    : restEvery > 0 && day % restEvery == 0 ? R.color.ex_rest : R.color.grey_400);
        }
    }

    /**
     * Reloads both done lists on every call, but only the list that matches gender colours the
     * grid, and rest colouring is off.
     */
    public void refreshDays() {
        manDoneDays = manDb.getDoneDays(PlanDatabase.plan("man", manLevel));
        womanDoneDays = womanDb.getDoneDays(PlanDatabase.WOMAN_PLAN);
        colourTiles(grid, gender.equals("woman") ? womanDoneDays : manDoneDays, 0);
    }
}
