/*
 * Runs one session on the main thread with two Handlers: timerHandler posts ExerciseTimerTask for
 * the elapsed clock, and countdownHandler drives countdownRunnable for rests and timed exercises.
 * The exercise list comes from the plan for Type and level and from the day of the dayid record.
 * Listener classes work through the public fields. onActionClick ends each exercise: it either
 * starts a rest or, after the last exercise, marks the day done and sends duration, calories and
 * date to Page6_FinishExercise. onDestroy removes both callbacks.
 */
package com.example.jazireh.Exercises;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.List;

import app.exercise.db.PlanDatabase;
import app.exercise.listeners.DoExerciseClickListener;
import app.exercise.listeners.ExerciseAddTimeListener;
import app.exercise.listeners.ExerciseItem;
import app.exercise.listeners.ExerciseStartListener;
import app.exercise.listeners.ExerciseTimerTask;
import app.exercise.model.DayExerciseRecord;
import app.util.ToastHelper;

/** Runs a session: each exercise (timed ones count down), a rest between them, the elapsed clock. */
public class Page5_DoExercise extends AppCompatActivity {

    /**
     * Length of the rest between two exercises, in seconds.
     */
    static final int REST = 30;

    public final Handler countdownHandler = new Handler(Looper.getMainLooper());
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public Runnable countdownRunnable, timerRunnable;
    /**
     * elapsedSeconds feeds the finish duration, restSeconds and remaining are the two countdowns,
     * and currentIndex points into exercises.
     */
    public int elapsedSeconds, secondCount, restSeconds, remaining, currentIndex;
    public String hourText, minuteText, secondText, exerciseType = "";
    public TextView timerText, titleText, countText, restText;
    public ImageView image;
    public boolean isTimerRunning;
    public View headerView, restLayout, exerciseLayout, startButton;
    public List<ExerciseItem> exercises;
    public String dayid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page5_do);
        String type = getIntent().getStringExtra("Type");
        dayid = getIntent().getStringExtra("dayid");
        // The level key is lvl_zan for "woman" and lvl_man otherwise, and a missing key counts as
        // 0.
        int level = Page3_WorkOutPeriod.number(getIntent().getStringExtra(type.equals("woman") ? "lvl_zan" : "lvl_man"));
        // Without dayid there is no record and day 1 of the plan is used; when dayid is present it
        // must be numeric.
        DayExerciseRecord record = dayid == null ? null : new PlanDatabase(this).getRecord(Integer.parseInt(dayid));
        exercises = PlanDatabase.exercises(PlanDatabase.plan(type, level), record == null ? 1 : Integer.parseInt(record.day));
        headerView = findViewById(R.id.ln_do_header);
        timerText = findViewById(R.id.txt_do_timer);
        restLayout = findViewById(R.id.ln_do_rest);
        restText = findViewById(R.id.txt_do_rest);
        exerciseLayout = findViewById(R.id.ln_do_exercise);
        image = findViewById(R.id.img_do_exercise);
        titleText = findViewById(R.id.txt_do_title);
        countText = findViewById(R.id.txt_do_count);
        startButton = findViewById(R.id.btn_do_start);
        findViewById(R.id.btn_do_add_time).setOnClickListener(new ExerciseAddTimeListener(this));
        startButton.setOnClickListener(new ExerciseStartListener(this));
        findViewById(R.id.btn_do_action).setOnClickListener(new DoExerciseClickListener(this));
        // Ticks once per second. While the rest layout is visible, rest mode takes priority and
        // clicks the start button when it reaches zero. Otherwise a running timed exercise counts
        // down and ends through onActionClick at zero. Every branch that reaches zero, and the
        // idle branch, returns without reposting, so the loop runs only while a countdown is
        // active. Example: remaining 3 shows 2, then 1, and ends on the third tick.
        countdownRunnable = () -> {
            if (restLayout.getVisibility() == View.VISIBLE) {
                if (--restSeconds <= 0) {
                    startButton.performClick();
                    return;
                }
                restText.setText(restSeconds + " ثانیه استراحت");
            } else if (isTimerRunning) {
                if (--remaining <= 0) {
                    onActionClick();
                    return;
                }
                countText.setText(remaining + " ثانیه ");
            } else {
                return;
            }
            countdownHandler.postDelayed(countdownRunnable, 1000);
        };
        timerRunnable = new ExerciseTimerTask(this);
        // Starts the elapsed clock after one second; exercises must be non-empty for the first
        // exercise to be shown.
        timerHandler.postDelayed(timerRunnable, 1000);
        showExercise(this, exercises.get(0));
    }

    public static void showExercise(Page5_DoExercise page, ExerciseItem item) {
        // The image is found by its drawable name at run time through getIdentifier.
        page.image.setImageResource(page.getResources().getIdentifier(item.imageName, "drawable", page.getPackageName()));
        page.titleText.setText(item.title);
        page.countText.setText(item.count + (item.duration == 0 ? " ثانیه " : " عدد "));
        page.exerciseType = item.duration == 0 ? "timer" : "count";
        // A duration of 0 marks a timed exercise whose count is in seconds, and its countdown
        // starts here; otherwise count is a repetition count and no countdown starts.
        if (item.duration == 0) {
            page.remaining = item.count;
            page.isTimerRunning = true;
            page.countdownHandler.postDelayed(page.countdownRunnable, 1000);
        }
    }

    /** Ends the current exercise: a rest before the next one, or after the last the day is done. */
    public void onActionClick() {
        // Cancelling first stops a pending tick from running after the exercise has ended.
        countdownHandler.removeCallbacks(countdownRunnable);
        isTimerRunning = false;
        // If this is not the last exercise, the index moves on and a 30-second rest starts; this
        // method does not show the next exercise itself.
        if (currentIndex < exercises.size() - 1) {
            currentIndex++;
            restSeconds = REST;
            headerView.setBackgroundResource(R.color.ex_rest);
            exerciseLayout.setVisibility(View.GONE);
            restLayout.setVisibility(View.VISIBLE);
            restText.setText(restSeconds + " ثانیه استراحت");
            countdownHandler.postDelayed(countdownRunnable, 1000);
            return;
        }
        // After the last exercise the clock stops, so elapsedSeconds no longer changes before it
        // is sent.
        timerHandler.removeCallbacks(timerRunnable);
        if (dayid != null) {
            new PlanDatabase(this).markDone(Integer.parseInt(dayid));
        }
        // Calories are the sum of weight × count over all exercises, so weight 0.5 with count 20
        // adds 10.
        float calories = 0;
        for (ExerciseItem item : exercises) {
            calories += item.weight * item.count;
        }
        Intent intent = new Intent(this, Page6_FinishExercise.class);
        // Minutes and seconds are not zero-padded, so 125 seconds becomes "2:5".
        intent.putExtra("duration", elapsedSeconds / 60 + ":" + elapsedSeconds % 60);
        intent.putExtra("calories", calories);
        intent.putExtra("date", ToastHelper.formatNow("date"));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing both callbacks stops the main-looper Handlers from running against this
        // finished activity.
        timerHandler.removeCallbacks(timerRunnable);
        countdownHandler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }
}
