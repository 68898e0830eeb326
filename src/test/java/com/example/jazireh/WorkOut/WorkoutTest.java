/*
 * Robolectric tests for the Workout activity. Its RecyclerView of workouts is filtered by category
 * choices and by the search field, and each row offers favorite, delete and a time sheet that
 * stores burned calories in activity_table of recordDb. Two more sheets add a user workout type or
 * a free calorie entry. A fresh activity is built before each test with MainActivity.currentDate
 * fixed, so records() sees only that day's rows.
 */
package com.example.jazireh.WorkOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.workout.ui.WorkoutAdapter;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    private Workout w;

    @Before
    public void open() {
        // currentDate is static; fixing it makes stored records and the query in records() use the
        // same date.
        MainActivity.currentDate = "1403/01/10";
        w = Robolectric.buildActivity(Workout.class).setup().get();
    }

    /**
     * Idles to apply pending list changes, then lays the list out 5000 px tall so holders exist
     * for the rows; a row beyond that height returns null.
     */
    private WorkoutAdapter.WorkoutViewHolder row(int i) {
        shadowOf(Looper.getMainLooper()).idle();
        w.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        w.recyclerView.layout(0, 0, 1000, 5000);
        return (WorkoutAdapter.WorkoutViewHolder) w.recyclerView.findViewHolderForAdapterPosition(i);
    }

    /**
     * Reads names from the bound holders, so it checks what is drawn, not only the adapter data.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < w.recyclerView.getAdapter().getItemCount(); i++) {
            names.add(row(i).nameText.getText().toString());
        }
        return names;
    }

    private String toast(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    private void search(String text) {
        w.searchEdit.setText(text);
    }

    /**
     * Uses category position 1 and fills calories and four more fields from numbers in order, so
     * numbers needs at least five entries.
     */
    private void addType(String name, String... numbers) {
        w.findViewById(R.id.btn_workout_add).performClick();
        w.addNameEdit.setText(name);
        w.categorySpinner.setSelection(1);
        w.addCalorieEdit.setText(numbers[0]);
        w.edit59.setText(numbers[1]);
        w.edit70.setText(numbers[2]);
        w.edit81.setText(numbers[3]);
        w.editMore93.setText(numbers[4]);
        w.addSubmitButton.performClick();
    }

    /**
     * TOTAL gives 0.0 rather than NULL when no row matches, so an empty day still reads as zero.
     */
    private float[] records() {
        Cursor c = w.recordDb.getReadableDatabase().rawQuery(
                "SELECT COUNT(*), TOTAL(calories) FROM activity_table WHERE date=?", new String[]{MainActivity.currentDate});
        c.moveToFirst();
        float[] r = {c.getInt(0), c.getFloat(1)};
        c.close();
        return r;
    }

    @Test
    public void choicesListTheirCategory() {
        // All 35 workouts are listed before any filter is applied.
        assertEquals(35, w.recyclerView.getAdapter().getItemCount());
        w.choice7.performClick();
        assertEquals(List.of("کار اداری", "بنایی", "کشاورزی"), shown());
        w.findViewById(R.id.choice1).performClick();
        assertEquals(List.of("دوچرخه سواری آرام", "دوچرخه سواری سریع", "دوچرخه ثابت"), shown());
        w.choice12.performClick();
        assertEquals(List.of("ماهیگیری از ساحل", "ماهیگیری در قایق"), shown());
        w.choice10.performClick();
        assertEquals(List.of("نماز خواندن", "ایستادن در مراسم"), shown());
        assertEquals(w.choice10, w.selectedChoice);
    }

    @Test
    public void searchPutsPrefixMatchesFirstAndTriesAlefMadda() {
        w.searchEdit.performClick();
        // Clicking the search box makes its cursor visible.
        assertTrue(w.searchEdit.isCursorVisible());
        search("دوی");
        // Names that start with the query come before names that only contain it.
        assertEquals(List.of("دویدن آرام", "دویدن سریع", "آهسته دویدن"), shown());
        // The matched text is styled with spans, so the name is a Spanned.
        assertTrue(row(0).nameText.getText() instanceof Spanned);
        search("ایروبیک");
        // A query with plain alef also finds a name written with alef madda. Clearing the query
        // then leaves the last results in place.
        assertEquals(List.of("آیروبیک"), shown());
        search("");
        assertEquals(List.of("آیروبیک"), shown());
    }

    @Test
    public void heartToggledTwiceIsBackOffAndRedrawKeepsIt() {
        w.choice8.performClick();
        // The id is read first so the stored favorite can be checked in workoutDb after both
        // clicks.
        int id = w.workouts.get(0).id;
        row(0).heartIcon.performClick();
        assertEquals("1", w.workouts.get(0).favorite);
        // Rebinding between the clicks checks that the second toggle uses the item's current
        // state; two toggles bring column 7 and the list item back to "0".
        w.recyclerView.getAdapter().notifyItemChanged(0);
        row(0).heartIcon.performClick();
        Cursor c = w.workoutDb.getWorkout(id);
        c.moveToFirst();
        assertEquals("0", c.getString(7));
        c.close();
        assertEquals("0", w.workouts.get(0).favorite);
    }

    @Test
    public void deletingTwoUserRowsInTurnRemovesExactlyThose() {
        w.choice9.performClick();
        addType("الف", "1", "1", "1", "1", "1");
        addType("ب", "1", "1", "1", "1", "1");
        addType("پ", "1", "1", "1", "1", "1");
        // Built-in rows hide their delete icon, so clicking it removes nothing and six rows
        // remain, with the added types from position 3 on.
        assertEquals(View.GONE, row(0).deleteIcon.getVisibility());
        row(0).deleteIcon.performClick();
        assertEquals(6, w.workouts.size());
        assertEquals(View.VISIBLE, row(3).deleteIcon.getVisibility());
        // After each delete the next added row moves up to position 3, so the two clicks remove
        // الف and then ب.
        row(3).deleteIcon.performClick();
        row(3).deleteIcon.performClick();
        assertEquals(List.of("خوابیدن", "تماشای تلویزیون", "مطالعه", "پ"), shown());
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(w.workoutDb.getReadableDatabase(),
                "workout_table", "status = '100'"));
        // loadedWorkouts holds 36 entries, one more than the 35 shown at start, so both deletions
        // reached the full list as well.
        assertEquals(4, w.loadedWorkouts.size() - 32);
    }

    @Test
    public void rowsBelowADeleteActOnTheirOwnWorkoutBeforeTheListRedraws() {
        w.choice9.performClick();
        addType("الف", "1", "1", "1", "1", "1");
        addType("ب", "1", "1", "1", "1", "1");
        addType("پ", "1", "1", "1", "1", "1");
        // The holders are captured before any change, so each click must act on the workout it was
        // bound to, even after a row above it is removed.
        WorkoutAdapter.WorkoutViewHolder a = row(3), b = row(4), p = row(5);
        a.deleteIcon.performClick();
        b.heartIcon.performClick();
        p.deleteIcon.performClick();
        assertEquals(List.of("خوابیدن", "تماشای تلویزیون", "مطالعه", "ب"), shown());
        // ب is favorited even though it sits at position 3 after الف was removed.
        assertEquals("1", w.workouts.get(3).favorite);
    }

    @Test
    public void thirtyMinutesOfAListedWorkoutIsStoredForTheShownDay() {
        w.choice11.performClick();
        row(1).nameText.performClick();
        assertEquals("نواختن طبل", w.sheetNameText.getText().toString());
        // The weight is set before the time, so the calorie text is computed for 75 kg and 30
        // minutes: 133.
        w.userWeight = 75;
        w.sheetTimeEdit.setText("30");
        assertEquals("133", w.sheetCalorieText.getText().toString());
        w.sheetSubmitButton.performClick();
        assertEquals(1, records()[0], 0);
        assertEquals(133, records()[1], 0);
        // Submitting stores one 133 kcal record for currentDate and closes the sheet.
        assertEquals("به کالری مجاز شما اضافه شد", toast(R.id.txt_customToast));
        assertFalse(w.workoutSheet.isShowing());
    }

    @Test
    public void newTypeIsStoredAsUserAddedAndFoundBySearch() {
        // An empty calorie field is refused and the add sheet stays open until the field is
        // filled.
        addType("طناب", "", "1", "1", "1", "1");
        assertEquals("لطفا اطلاعات را کامل وارد کنید", toast(R.id.txt_customToastDeny));
        assertTrue(w.addWorkoutSheet.isShowing());
        w.addCalorieEdit.setText("500");
        w.addSubmitButton.performClick();
        assertFalse(w.addWorkoutSheet.isShowing());
        search("طنا");
        assertEquals(List.of("طناب"), shown());
        // User-added types carry removable "100" and show a delete icon.
        assertEquals("100", w.workouts.get(0).removable);
        assertEquals(View.VISIBLE, row(0).deleteIcon.getVisibility());
    }

    @Test
    public void freeCalorieEntryIsStoredForTheCurrentDate() {
        w.findViewById(R.id.btn_workout_custom).performClick();
        w.customNameEdit.setText("شنا");
        // A name alone stores nothing; the value typed in customTimeEdit is saved as the entry's
        // calories, 250 here.
        w.customWorkoutSheet.findViewById(R.id.btn_custom_workout_sabt).performClick();
        assertEquals("لطفا اطلاعات را کامل وارد کنید", toast(R.id.txt_customToastDeny));
        assertEquals(0, records()[0], 0);
        w.customTimeEdit.setText("250");
        w.customWorkoutSheet.findViewById(R.id.btn_custom_workout_sabt).performClick();
        assertEquals(250, records()[1], 0);
        assertFalse(w.customWorkoutSheet.isShowing());
    }
}
