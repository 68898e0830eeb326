/*
 * Registers and shows a pregnancy goal for the first selected user. onCreate binds the form and
 * adds a text watcher, so each edit re-runs readDate, which keeps dateValid, startDayMillis and
 * targetDayMillis in step with the typed text. The save and edit buttons get listener objects that
 * are handed this activity. refreshGoals then scans the user's stored goals for an active goal of
 * kind "بارداری", and its result decides whether the edit form or the info panel is visible.
 * loadPregnancyDates writes a stored start day back into the field, which in turn runs readDate.
 */
package com.example.jazireh.Madaran;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.dalnevex.listeners.SafeSaveListener;
import app.dalnevex.listeners.SafeToggleListener;
import app.shared.core.database.UserTableHelper;
import app.shared.core.database.RecordStore;
import app.shared.core.model.UserRecord;
import app.shared.core.model.GoalRecord;
import app.util.ToastHelper;

/** Pregnancy mode: registered from the first day of the last period; the due day is 280 days later. */
public class Bardari_SafeAsli extends AppCompatActivity {

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000). Because it is a long, int factors such as 280
     * or 294 are promoted before multiplying, so the day offsets cannot overflow.
     */
    static final long DAY = 86_400_000L;

    /**
     * pregnancyModeActive and hasPregnancyGoal are cleared and set together in refreshGoals.
     * dateValid reflects only the most recent call to readDate.
     */
    public boolean dateValid, hasPregnancyGoal, pregnancyRegistered, pregnancyModeActive;
    public List<GoalRecord> goals = new ArrayList<>();
    public List<UserRecord> users = new ArrayList<>();
    public RecordStore goalDb;
    /**
     * Epoch milliseconds from the last date that parsed. A ParseException leaves both fields at
     * their earlier values.
     */
    public long startDayMillis, targetDayMillis;
    public View editLayout, infoLayout;
    public EditText dateInput;
    public TextView infoText;
    public GoalRecord newGoal;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_bardari_safe_asli);
        goalDb = new RecordStore(this);
        users = new UserTableHelper(this).getSelected();
        editLayout = findViewById(R.id.ll_bardari_edit);
        infoLayout = findViewById(R.id.ll_bardari_info);
        dateInput = findViewById(R.id.edt_bardari_date);
        infoText = findViewById(R.id.txt_bardari_info);
        dateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                readDate(s.toString().trim());
            }
        });
        findViewById(R.id.btn_bardari_save).setOnClickListener(new SafeSaveListener(this));
        findViewById(R.id.btn_bardari_edit).setOnClickListener(new SafeToggleListener(this));
        findViewById(R.id.btn_bardari_chart).setOnClickListener(v -> startActivity(new Intent(this, NemodarVazniBardari.class)));
        // Must run before the two visibility lines below, since they read pregnancyModeActive and
        // refreshGoals is what sets it.
        refreshGoals();
        editLayout.setVisibility(pregnancyModeActive ? View.GONE : View.VISIBLE);
        infoLayout.setVisibility(pregnancyModeActive ? View.VISIBLE : View.GONE);
    }

    /** A real date (yyyy/MM/dd) not in the future and at most 42 weeks ago. */
    void readDate(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        // Non-lenient parsing rejects impossible fields such as month 13 or day 32 instead of
        // rolling them into a later month or year.
        f.setLenient(false);
        try {
            Date d = f.parse(text);
            long now = System.currentTimeMillis();
            // parse reads a valid prefix and accepts unpadded fields, so the length check of
            // exactly 10 characters is what rejects an unpadded month or trailing text. The date
            // must also not lie in the future. A start 300 days back fails the 294-day limit,
            // while one 280 days back passes.
            dateValid = text.length() == 10 && d.getTime() <= now && now - d.getTime() <= 294 * DAY;
            startDayMillis = d.getTime();
            // The due day is set whether or not dateValid came out true.
            targetDayMillis = startDayMillis + 280 * DAY;
        } catch (ParseException e) {
            dateValid = false;
        }
    }

    public static String getDate(Bardari_SafeAsli b) {
        return ToastHelper.formatNow("date");
    }

    public static String getTime(Bardari_SafeAsli b) {
        return ToastHelper.formatNow("time");
    }

    /** Reloads the user's goals (so a new row has its id) and shows the week of the active pregnancy. */
    public void refreshGoals() {
        // With no selected user the goal list is empty, so the screen reports pregnancy mode as
        // inactive.
        goals = users.isEmpty() ? new ArrayList<>() : goalDb.loadRecords(users.get(0).id);
        // Cleared first so a goal that has since ended does not leave the flags set from an
        // earlier call.
        pregnancyModeActive = hasPregnancyGoal = false;
        for (GoalRecord g : goals) {
            if (g.status == 1 && g.kind.equals("بارداری")) {
                pregnancyModeActive = hasPregnancyGoal = true;
                // Integer division floors to whole days. For example, 20 days gives 20 / 7 + 1 =
                // week 3, and days 0 to 6 count as week 1. If several active goals match, the last
                // one in list order writes the text.
                long days = (System.currentTimeMillis() - g.startDayMillis) / DAY;
                infoText.setText("هفته " + (days / 7 + 1) + " بارداری، زایمان: "
                        + new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(g.targetDayMillis)));
            }
        }
        if (!pregnancyModeActive) {
            infoText.setText("حالت بارداری غیر فعال است");
        }
    }

    /** Puts the active pregnancy's start day into the form. */
    public void loadPregnancyDates() {
        for (GoalRecord g : goals) {
            if (g.status == 1 && g.kind.equals("بارداری")) {
                // setText fires the text watcher, so readDate recomputes dateValid and both day
                // fields from the stored start day.
                dateInput.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(g.startDayMillis)));
            }
        }
    }
}
