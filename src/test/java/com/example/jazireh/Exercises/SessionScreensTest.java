/*
 * Robolectric tests for the session chain. The day list (Page4_Day_Exercises) leads to the running
 * session (Page5_DoExercise), which leads to the finish screen (Page6_FinishExercise), which
 * writes the workout to the activity table. The coach adjust screen and the kids list are tested
 * separately. The expected extras are checked against the plan database: the tests pair men's
 * level 2 with plan 102 and level 11 with plan 111. The women's plan uses PlanDatabase.WOMAN_PLAN.
 * One test runs the whole path from a period tile to a finished session and back to the period
 * screen.
 */
package com.example.jazireh.Exercises;

import app.workout.data.ActivityRecordDb;
import static com.example.jazireh.Exercises.Ex.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.exercise.db.PlanDatabase;
import app.exercise.listeners.ExerciseItem;
import app.util.ToastHelper;

@RunWith(RobolectricTestRunner.class)
public class SessionScreensTest {

    /**
     * Reads the text of a view inside the row at the given position. The list must have been
     * measured and laid out first, or there is no view holder to read.
     */
    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void dayListShowsExercisesAndTheirDescription() {
        Page4_Day_Exercises page = start(Page4_Day_Exercises.class, "Type", "man", "lvl", "2", "Day", "1");
        RecyclerView list = page.findViewById(R.id.rv_day_exercises);
        // The RecyclerView creates view holders only after measure and layout, which the row reads
        // below need.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1600);
        assertEquals(4, list.getAdapter().getItemCount());
        ExerciseItem first = PlanDatabase.exercises(102, 1).get(0);
        assertEquals(first.title, row(list, 0, R.id.txt_recy_homeworkout_name));
        // The amount suffix depends on duration. A value of 0 picks the seconds word and any other
        // value picks the count word, appended to count.
        assertEquals(first.count + (first.duration == 0 ? " ثانیه " : " عدد "), row(list, 0, R.id.txt_recy_homeworkout_amount));
        // Tapping a row opens a dialog with that exercise's description. txt_bastan closes it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(first.description, ((TextView) dialog.findViewById(R.id.txt_matn_workout)).getText().toString());
        dialog.findViewById(R.id.txt_bastan).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startSendsTheDayToTheSession() {
        Page4_Day_Exercises man = start(Page4_Day_Exercises.class, "Type", "man", "lvl", "11", "Day", "3");
        click(man, R.id.btn_day_start);
        // dayid is the id of the first day row for plan 111, day "3", and it is sent as a string.
        opened(man, Page5_DoExercise.class, "Type", "man", "lvl_man", "11", "dayid", "" + db().getDays(111, "3").get(0).id);
        Page4_Day_Exercises plan = start(Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "5", "Day", "2");
        click(plan, R.id.btn_day_start);
        // For women the day comes from WOMAN_PLAN whatever lvl_zan is.
        opened(plan, Page5_DoExercise.class, "Type", "woman", "lvl_zan", "5", "dayid", "" + db().getDays(PlanDatabase.WOMAN_PLAN, "2").get(0).id);
        Page4_Day_Exercises session = start(Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "28");
        click(session, R.id.btn_day_start);
        // Without a Day extra, no dayid extra is sent.
        assertNull(opened(session, Page5_DoExercise.class, "lvl_zan", "28").getStringExtra("dayid"));
    }

    @Test
    public void adjustOpensForMenOnlyWithTheStoredLevel() {
        // The adjust screen is checked against the level stored in the "lvl" preferences, so that
        // value is written before the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("lvl", 0).edit().putInt("lvl", 4).commit();
        Page4_Day_Exercises man = start(Page4_Day_Exercises.class, "Type", "man", "lvl", "4", "Day", "6");
        click(man, R.id.btn_day_adjust);
        opened(man, Adjust_Exercises.class, "lvl", "4", "Type", "man", "Day", "6");
        Page4_Day_Exercises woman = start(Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "3");
        // For women the adjust button opens nothing and shows warningDialog instead.
        click(woman, R.id.btn_day_adjust);
        assertNull(next(woman));
        assertTrue(woman.warningDialog.isShowing());
    }

    static Page5_DoExercise session() {
        // A men's level-2 session for day 1, built from the first day row of plan 102.
        return start(Page5_DoExercise.class, "Type", "man", "lvl_man", "2", "dayid", "" + db().getDays(102, "1").get(0).id);
    }

    @Test
    public void clockCountsHoursMinutesSecondsRightToLeft() {
        Page5_DoExercise page = session();
        // The clock shows seconds, minutes, then hours from left to right. After 61 s it reads 01
        // s, 01 min, 00 h.
        idle(61_000);
        assertEquals("01 : 01 : 00", page.timerText.getText().toString());
        page.elapsedSeconds = 3599;
        // timerRunnable adds a second before formatting. So 3599 becomes 3600, shown as 0 s, 0
        // min, 1 h.
        page.timerRunnable.run();
        assertEquals("00 : 00 : 01", page.timerText.getText().toString());
        page.elapsedSeconds = 36_129;
        // 36,129 + 1 = 36,130 = 10 h × 3600 + 2 min × 60 + 10 s, shown as "10 : 02 : 10".
        page.timerRunnable.run();
        assertEquals("10 : 02 : 10", page.timerText.getText().toString());
    }

    @Test
    public void restCanGrowToUnder60ThenTheNextExerciseStarts() {
        Page5_DoExercise page = session();
        assertEquals(page.exercises.get(0).title, page.titleText.getText().toString());
        click(page, R.id.btn_do_action);
        assertEquals(View.VISIBLE, page.restLayout.getVisibility());
        // Finishing an exercise starts a 30-second rest.
        assertEquals(30, page.restSeconds);
        click(page, R.id.btn_do_add_time);
        // Each add-time press adds 20 s: 30 becomes 50. Another press would reach 70, past the 60
        // limit, so it is refused with a toast and 50 stays.
        assertEquals(50, page.restSeconds);
        click(page, R.id.btn_do_add_time);
        assertEquals(50, page.restSeconds);
        assertEquals("حداکثر می تواند 60 ثانیه باشد", toast());
        // btn_do_start ends the rest early and shows the next exercise, index 1.
        click(page, R.id.btn_do_start);
        assertEquals(View.GONE, page.restLayout.getVisibility());
        assertEquals(View.VISIBLE, page.exerciseLayout.getVisibility());
        assertEquals(page.exercises.get(1).title, page.titleText.getText().toString());
        // Day 1 of level 2: the third exercise is timed; it and the rests end by themselves.
        click(page, R.id.btn_do_action);
        // After 31 s the 30-second rest has ended by itself and the timed third exercise is
        // showing.
        idle(31_000);
        assertEquals(View.VISIBLE, page.exerciseLayout.getVisibility());
        ExerciseItem timed = page.exercises.get(2);
        // A duration of 0 marks a timed exercise, which sets exerciseType to "timer". Its count is
        // in seconds.
        assertEquals(0, timed.duration);
        assertEquals("timer", page.exerciseType);
        // Letting count seconds plus a margin pass ends the timed exercise on its own. This moves
        // to index 3 and starts a rest.
        idle(timed.count * 1000L + 500);
        assertEquals(3, page.currentIndex);
        assertEquals(View.VISIBLE, page.restLayout.getVisibility());
    }

    @Test
    public void mainPath_periodDayListSessionFinish() {
        Page3_WorkOutPeriod period = PeriodScreensTest.men("5");
        tile(period, 1);
        Intent day = opened(period, Page4_Day_Exercises.class, "Day", "1");
        Page4_Day_Exercises list = org.robolectric.Robolectric.buildActivity(Page4_Day_Exercises.class, day).setup().get();
        click(list, R.id.btn_day_start);
        Page5_DoExercise page = org.robolectric.Robolectric.buildActivity(Page5_DoExercise.class, next(list)).setup().get();
        // Idling 75 s first makes the finish duration read between 1:15 and 1:19.
        idle(75_000);
        // For each exercise before index 3: if no rest is showing, finish the exercise with
        // action, then skip the rest with start.
        for (int i = page.currentIndex; i < 3; i++) {
            if (page.restLayout.getVisibility() == View.GONE) {
                click(page, R.id.btn_do_action);
            }
            click(page, R.id.btn_do_start);
        }
        // Finishing the last exercise opens the finish screen with today's date, the elapsed
        // duration and positive calories, and closes the session.
        click(page, R.id.btn_do_action);
        Intent finish = opened(page, Page6_FinishExercise.class, "date", ToastHelper.formatNow("date"));
        assertTrue(finish.getStringExtra("duration").matches("1:1[5-9]"));
        assertTrue(finish.getFloatExtra("calories", 0) > 0);
        assertTrue(page.isFinishing());
        // The finished day is now done, so after refreshDays continue moves on to Day 2.
        period.refreshDays();
        assertEquals(1, period.manDoneDays.size());
        click(period, R.id.btn_period_continue);
        opened(period, Page4_Day_Exercises.class, "lvl", "5", "Day", "2");
    }

    @Test
    public void finishStoresTheCaloriesForTodayAndShares() {
        Page6_FinishExercise page = start(Page6_FinishExercise.class, "duration", "2:05", "date", "1403/01/02");
        // calories is set directly so that the stored value can be checked exactly.
        page.calories = 42.5f;
        click(page, R.id.btn_finish_share);
        // Share sends an ACTION_SEND intent whose text ends with the app's store page address.
        Intent share = next(page);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://cafebazaar.ir/app/com.example.jazireh"));
        // Save shows the calorie toast, opens MainActivity and finishes the screen.
        click(page, R.id.btn_finish_save);
        assertEquals("به کالری مجاز شما اضافه شد", toast());
        opened(page, MainActivity.class);
        assertTrue(page.isFinishing());
        Cursor c = new ActivityRecordDb(page).getReadableDatabase().rawQuery("SELECT name, type, seconds, calories, date FROM activity_table", null);
        assertTrue(c.moveToFirst());
        assertEquals("تمرین در باشگاه نمونه", c.getString(0));
        assertEquals(2, c.getInt(1));
        // The "2:05" duration is stored as 2 × 60 + 5 = 125 seconds. The row's type is 2, and the
        // date is the date extra unchanged.
        assertEquals(125f, c.getFloat(2), 0);
        assertEquals(42.5f, c.getFloat(3), 0);
        assertEquals("1403/01/02", c.getString(4));
        c.close();
    }

    @Test
    public void coachSavesTheChosenChangeAfterFiveSeconds() {
        // Each option shifts the starting level 5 by -2, -1, +1 or +2, giving the expected stored
        // levels 3, 4, 6 and 7.
        int[][] cases = {{R.id.txt_adjust_minus2, 3}, {R.id.txt_adjust_minus1, 4}, {R.id.txt_adjust_plus1, 6}, {R.id.txt_adjust_plus2, 7}};
        for (int[] option : cases) {
            Adjust_Exercises page = start(Adjust_Exercises.class, "lvl", "5", "Type", "man", "Day", "2");
            click(page, option[0]);
            click(page, R.id.btn_adjust_save);
            // Saving hides the options and shows progress. The new level reaches the "lvl"
            // preferences only after the 5-second wait, and then the screen finishes.
            assertEquals(View.GONE, page.optionsView.getVisibility());
            assertEquals(View.VISIBLE, page.progressView.getVisibility());
            idle(5000);
            assertEquals(option[1], RuntimeEnvironment.getApplication().getSharedPreferences("lvl", 0).getInt("lvl", 0));
            assertEquals("مربی برنامه شمارا تغییر داد", toast());
            assertTrue(page.isFinishing());
        }
        Adjust_Exercises back = start(Adjust_Exercises.class, "lvl", "5", "Type", "man", "Day", "2");
        click(back, R.id.btn_adjust_back);
        assertTrue(back.isFinishing());
    }

    @Test
    public void kidsListAndBack() {
        // Both kid types list four exercises, and back finishes the screen.
        for (String type : new String[]{"animal", "mediume"}) {
            Kids_doExercises page = start(Kids_doExercises.class, "type", type);
            assertEquals(4, ((RecyclerView) page.findViewById(R.id.rv_kids)).getAdapter().getItemCount());
            click(page, R.id.btn_kids_back);
            assertTrue(page.isFinishing());
        }
    }
}
