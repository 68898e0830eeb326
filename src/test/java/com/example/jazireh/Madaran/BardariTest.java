/*
 * Robolectric tests drive the pregnancy screen and its weight chart screen through clicks, then
 * check the outcome in toasts, view state and the stored goal and weight rows. Users and goals are
 * created through static helpers shared with the profile tests. Each check reads back through a
 * fresh RecordStore or BardariWeightDb on the test context, so it sees what the activity actually
 * persisted rather than its in-memory state.
 */
package com.example.jazireh.Madaran;

import static com.example.jazireh.login.ProfileTest.ctx;
import static com.example.jazireh.login.ProfileTest.goal;
import static com.example.jazireh.login.ProfileTest.seedUsers;
import static com.example.jazireh.login.ProfileTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.jazireh.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.shared.core.database.RecordStore;
import app.shared.core.model.GoalRecord;
import app.util.ToastHelper;

@RunWith(RobolectricTestRunner.class)
public class BardariTest {

    @Test
    public void pregnancyFromDatesClosesOtherGoalsAndCanBeChanged() {
        int ali = seedUsers();
        goal(ali, "ورزش", 0, 300, 0);
        goal(ali, "شیردهی", 0, 0, 500);
        Bardari_SafeAsli b = Robolectric.buildActivity(Bardari_SafeAsli.class).setup().get();
        b.findViewById(R.id.btn_bardari_edit).performClick();
        // Edit is pressed before any pregnancy goal exists, so the screen refuses with a toast
        // instead of opening the editor.
        assertEquals("ابتدا حالت بارداری را برای خود فعال کنید", toast());
        // February has no 31st day, so this date must fail validation even though it matches the
        // yyyy/MM/dd shape.
        b.dateInput.setText("2024/02/31");
        b.findViewById(R.id.btn_bardari_save).performClick();
        assertEquals("لطفا تاریخ صحیح وارد کنید", toast());
        // 70 days before now is exactly 10 whole weeks, so the info line below should report week
        // 11.
        long weeks10 = System.currentTimeMillis() - 70 * Bardari_SafeAsli.DAY;
        // Locale.US keeps Western digits in the formatted date whatever the default locale is.
        b.dateInput.setText(new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(new java.util.Date(weeks10)));
        b.findViewById(R.id.btn_bardari_save).performClick();
        List<GoalRecord> g = new RecordStore(ctx()).loadRecords(ali);
        // Indices 0 and 1 hold the two goals seeded earlier; both end with status 0 once the
        // pregnancy is saved, and the new pregnancy goal is third.
        assertEquals(0, g.get(0).status);
        assertEquals(0, g.get(1).status);
        assertEquals("بارداری", g.get(2).kind);
        // The due date sits 280 days, that is 40 weeks, after the computed start.
        assertEquals(280 * Bardari_SafeAsli.DAY, g.get(2).targetDayMillis - g.get(2).startDayMillis);
        assertTrue(b.infoText.getText().toString().startsWith("هفته 11"));
        assertEquals(View.VISIBLE, b.infoLayout.getVisibility());
        b.findViewById(R.id.btn_bardari_edit).performClick();
        assertEquals(View.VISIBLE, b.editLayout.getVisibility());
        // Re-saving with today's date must change the existing pregnancy rather than add a goal,
        // which the count of 3 below checks.
        b.dateInput.setText(ToastHelper.formatNow("date"));
        b.findViewById(R.id.btn_bardari_save).performClick();
        assertEquals("سن بارداری با موفقیت تغییر یافت", toast());
        assertEquals(3, new RecordStore(ctx()).loadRecords(ali).size());
    }

    @Test
    public void fetusWeightPerWeekUpdatesOneRowAndStartWeightIsBounded() {
        int ali = seedUsers();
        GoalRecord preg = goal(ali, "بارداری", 0, 0, 0);
        NemodarVazniBardari n = Robolectric.buildActivity(NemodarVazniBardari.class).setup().get();
        // Spinner position 11 is stored as time "11" and labelled as week 12 in the chart, so
        // positions are zero-based.
        n.weekSpinner.setSelection(11);
        n.fetusWeightInput.setText("50");
        n.findViewById(R.id.btn_nemodar_fetus).performClick();
        // A second save for the same week overwrites that row, leaving one entry with the latest
        // value.
        n.fetusWeightInput.setText("58");
        n.findViewById(R.id.btn_nemodar_fetus).performClick();
        List<BardariWeight> w = new BardariWeightDb(ctx()).getWeights(ali, preg.id);
        assertEquals(1, w.size());
        assertEquals("58", w.get(0).value);
        assertEquals("11", w.get(0).time);
        assertEquals("هفته 12: 58 g\n", n.chartText.getText().toString());
        // Switches to the mother mode, where the start weight field and button are used.
        n.findViewById(R.id.txt_nemodar_mode_mother).performClick();
        // 200 is rejected as out of range, while the doubled decimal point below fails parsing
        // with a different toast.
        n.startWeightInput.setText("200");
        n.findViewById(R.id.btn_nemodar_start).performClick();
        assertEquals("ثبت این مقدار امکان پذیر نیست", toast());
        n.startWeightInput.setText("6..5");
        n.findViewById(R.id.btn_nemodar_start).performClick();
        assertEquals("لطفا مقادیر درست وارد کنید", toast());
        n.startWeightInput.setText("62.5");
        n.findViewById(R.id.btn_nemodar_start).performClick();
        // The accepted start weight is written to the startValue of the goal record at index 0.
        assertEquals(62.5f, new RecordStore(ctx()).loadRecords(ali).get(0).startValue, 0f);
        assertEquals("وزن شروع: 62.5 kg", n.chartText.getText().toString());
    }
}
