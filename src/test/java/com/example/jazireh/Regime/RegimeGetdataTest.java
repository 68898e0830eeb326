/*
 * Robolectric tests for Regime_getdata. A meal title opens a FoodPickerFragment in
 * ln_regime_list_regime. Picking a food writes a regime row and a diet row and opens an edit
 * sheet, whose amount sets the grams, calories and sodium stored in regime_nutrition. Rows in each
 * meal's RecyclerView can be marked taken, edited or deleted, and the list tab shows the same data
 * in RegimeListFragment. Assertions check both the views and RegimeDatabase through small SQL
 * helpers.
 */
package com.example.jazireh.Regime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import app.database.RegimeDatabase;
import app.regime.ui.FoodPickerFragment;
import app.regime.ui.RegimeListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegimeGetdataTest {
    Regime_getdata a;

    @Before
    public void start() {
        // mealType is static and outlives a single activity, so it is reset before each test
        // builds a new one.
        Regime_getdata.mealType = "sob";
        a = Robolectric.buildActivity(Regime_getdata.class).setup().get();
    }

    /**
     * Runs pending main-looper work such as fragment commits and posted list updates.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The measure and layout pass makes the RecyclerView bind holders for rows within 1000×3000
     * px. Without it, or for a row beyond that height, findViewHolderForAdapterPosition returns
     * null and itemView throws.
     */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads whichever toast layout the latest toast uses: success first, then deny.
     */
    static String toast() {
        View v = ShadowToast.getLatestToast().getView();
        TextView t = v.findViewById(R.id.txt_customToast);
        return (t != null ? t : (TextView) v.findViewById(R.id.txt_customToastDeny)).getText().toString();
    }

    SQLiteDatabase db() {
        return a.regimeDb.getReadableDatabase();
    }

    /**
     * stringForQuery reads the first column of the first row, so each query must select a single
     * numeric value.
     */
    double num(String sql) {
        return Double.parseDouble(DatabaseUtils.stringForQuery(db(), sql, null));
    }

    /**
     * Also reads the first column of the first row, so a plain query such as "SELECT taken FROM
     * diet" returns that row's value, not a count.
     */
    long count(String sql) {
        return DatabaseUtils.longForQuery(db(), sql, null);
    }

    /**
     * Idles first so the picker committed by a title click is attached before the lookup; the cast
     * fails if another fragment type holds the container.
     */
    RecyclerView picker() {
        idle();
        return ((FoodPickerFragment) a.fragmentManager.findFragmentById(R.id.ln_regime_list_regime)).recyclerView;
    }

    /** Start → breakfast picker → first food (egg, 155 kcal/100 g); returns the edit sheet it opens. */
    Dialog pickEgg() {
        a.findViewById(R.id.txt_regime_start).performClick();
        row(picker(), 0).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startOpensBreakfastPickerWithSearch() {
        a.findViewById(R.id.txt_regime_start).performClick();
        RecyclerView rv = picker();
        // Three breakfast foods are listed. Each text change refilters the list: one match for the
        // query, and all three again when it is cleared.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("تخم مرغ آب‌پز", text(row(rv, 0), R.id.txt_regime_food_name));
        FoodPickerFragment f = (FoodPickerFragment) a.fragmentManager.findFragmentById(R.id.ln_regime_list_regime);
        f.searchEdit.setText("پنیر");
        assertEquals(1, f.recyclerView.getAdapter().getItemCount());
        f.searchEdit.setText("");
        assertEquals(3, f.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void mealTitlesPickFromTheirGroup() {
        // Each title opens its own food group: nahar and sham list two foods and miyanvade2 lists
        // three, each group with a different first food.
        a.findViewById(R.id.txt_regime_nahar).performClick();
        assertEquals("برنج پخته", text(row(picker(), 0), R.id.txt_regime_food_name));
        assertEquals(2, picker().getAdapter().getItemCount());
        a.findViewById(R.id.txt_regime_sham).performClick();
        assertEquals(2, picker().getAdapter().getItemCount());
        a.findViewById(R.id.txt_regime_miyanvade2).performClick();
        assertEquals("سیب", text(row(picker(), 0), R.id.txt_regime_food_name));
        assertEquals(3, picker().getAdapter().getItemCount());
    }

    @Test
    public void secondPickerReplacesTheFirstAndLogsIntoItsMeal() {
        // The second picker replaces the first rather than stacking. Picking closes it, leaving
        // the container empty, and the food is logged under nahar.
        a.findViewById(R.id.txt_regime_sob).performClick();
        a.findViewById(R.id.txt_regime_nahar).performClick();
        row(picker(), 0).performClick();
        idle();
        assertNull(a.fragmentManager.findFragmentById(R.id.ln_regime_list_regime));
        assertEquals("nahar", DatabaseUtils.stringForQuery(db(), "SELECT meal FROM regime", null));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_regime_nahar)).getAdapter().getItemCount());
    }

    @Test
    public void pickedFoodIsListedAndEditedTo150Grams() {
        Dialog sheet = pickEgg();
        assertTrue(sheet.isShowing());
        assertEquals(1, count("SELECT COUNT(*) FROM diet"));
        RecyclerView sob = a.findViewById(R.id.rv_regime_sob);
        View r = row(sob, 0);
        // A freshly picked food has no amount yet: the row shows no unit and 0 g, and the edit
        // icon stays hidden until an amount is saved.
        assertEquals("بدون واحد", text(r, R.id.txt_recy_regime_vahed));
        assertEquals("0 گرم ", text(r, R.id.txt_recy_regime_gram));
        assertEquals(View.GONE, r.findViewById(R.id.img_tvTrgim_edite).getVisibility());
        // The holder is kept so it can be rebound after the edit, the way a recycled view would
        // be.
        RecyclerView.ViewHolder zeroRow = sob.getChildViewHolder(r);

        ((EditText) sheet.findViewById(R.id.edt_regime_edit_amount)).setText("150");
        // 150 g × 155 / 100 = 232.5 kcal; the label shows 232, dropping the fraction.
        assertEquals("  تایید ( 232 کالری  )  ", text(sheet.getWindow().getDecorView(), R.id.txt_regime_edit_confirm));
        sheet.findViewById(R.id.txt_regime_edit_confirm).performClick();
        assertEquals("با موفقیت ویرایش شد", toast());
        assertFalse(sheet.isShowing());
        assertEquals(232.5, num("SELECT energy FROM regime_nutrition"), 0.01);
        // Sodium is kept in grams: 0.186 g for 150 g is 0.124 g per 100 g.
        assertEquals(0.186, num("SELECT sodium FROM regime_nutrition"), 0.001);
        r = row(sob, 0);
        assertEquals("150 گرم", text(r, R.id.txt_recy_regime_vahed));
        assertEquals("232 کالری ", text(r, R.id.txt_recy_regime_calorie));
        assertEquals("150 گرم ", text(r, R.id.txt_recy_regime_gram));
        // the view of the 0 g row, bound again to this row (as when recycled), shows it whole
        sob.getAdapter().onBindViewHolder(zeroRow, 0);
        // Rebinding the old holder must take the gram text and the edit icon from the current row,
        // not keep the 0 g state it was first bound with.
        assertEquals("150 گرم ", text(zeroRow.itemView, R.id.txt_recy_regime_gram));
        assertEquals(View.VISIBLE, zeroRow.itemView.findViewById(R.id.img_tvTrgim_edite).getVisibility());

        // edit icon → units: 2 × عدد (50 g) = 100 g; re-saving keeps sodium in g
        r.findViewById(R.id.img_tvTrgim_edite).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((Spinner) edit.findViewById(R.id.sp_regime_edit_unit)).setSelection(1);
        ((EditText) edit.findViewById(R.id.edt_regime_edit_amount)).setText("2");
        edit.findViewById(R.id.txt_regime_edit_confirm).performClick();
        assertEquals("۲ عدد", text(row(sob, 0), R.id.txt_recy_regime_vahed));
        // At 100 g the sodium is 0.124 g, so it is scaled from the gram amount, not from the unit
        // count.
        assertEquals(0.124, num("SELECT sodium FROM regime_nutrition"), 0.001);
        assertEquals("100.0", DatabaseUtils.stringForQuery(db(), "SELECT quantity FROM regime", null));
    }

    @Test
    public void unitFractionLabels() {
        Dialog sheet = pickEgg();
        ((Spinner) sheet.findViewById(R.id.sp_regime_edit_unit)).setSelection(1);
        EditText amount = sheet.findViewById(R.id.edt_regime_edit_amount);
        // Unit counts are labelled to the nearest half or quarter with a تقریبا prefix, and tiny
        // counts become a percentage. Whole counts use Persian digits, and 2.97 rounds to 3 with
        // no prefix.
        String[][] cases = {{"0.5", " تقریبا نصف  عدد"}, {"2.25", " تقریبا ۲ +  ربع  عدد"}, {"0.05", "تقریبا ۱۰ درصد عدد"}, {"12", "۱۲ عدد"}, {"2.97", "۳ عدد"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            // Each amount change rewrites the unit label of the first entry in the activity's
            // portions list.
            assertEquals(c[1], a.portions.get(0).unit);
        }
    }

    @Test
    public void editSheetDeniesEmptyAndBadAmountsAndCloses() {
        Dialog sheet = pickEgg();
        View confirm = sheet.findViewById(R.id.txt_regime_edit_confirm);
        // An empty amount and a value with a leading dot each give their own deny toast, and
        // neither closes the sheet.
        confirm.performClick();
        assertEquals("لطفا یک مقدار وارد کنید", toast());
        ((EditText) sheet.findViewById(R.id.edt_regime_edit_amount)).setText(".5");
        confirm.performClick();
        assertEquals("مقدار کم تر از یک را به شکل 0.10 وارد کنید", toast());
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.txt_regime_edit_close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void rowClickMarksDietTakenAndDeleteRemovesBothRows() {
        // Dismissing the sheet leaves the egg row at 0 g.
        pickEgg().dismiss();
        RecyclerView sob = a.findViewById(R.id.rv_regime_sob);
        // Clicking the row body sets diet.taken to 1, which count() returns as the column value.
        row(sob, 0).findViewById(R.id.ln_rv_regime_main).performClick();
        assertEquals(1, count("SELECT taken FROM diet"));
        row(sob, 0).findViewById(R.id.img_tvTrgim_delete).performClick();
        // Deleting a picked food removes both its regime row and its linked diet row, and the meal
        // list empties.
        assertEquals(0, count("SELECT COUNT(*) FROM regime") + count("SELECT COUNT(*) FROM diet"));
        assertEquals(0, sob.getAdapter().getItemCount());

        // a plain regime row (no diet row) is deleted by its own id
        a.regimeDb.addItem(com.example.jazireh.Main.MainActivity.userId, app.util.ToastHelper.formatNow("date"), "sob", 3, "نان سنگک");
        a.refresh();
        row(sob, 0).findViewById(R.id.img_tvTrgim_delete).performClick();
        assertEquals(0, count("SELECT COUNT(*) FROM regime"));
    }

    @Test
    public void listTabShowsRowsAndDeletesDietRow() {
        pickEgg().dismiss();
        // The list tab turns green, the first tab's text turns grey, and RegimeListFragment fills
        // the container the picker used.
        a.listTab.performClick();
        idle();
        assertEquals(a.getResources().getColor(R.color.green_new), ((ColorDrawable) a.listTab.getBackground()).getColor());
        assertEquals(a.getResources().getColor(R.color.grey_500), a.firstTabText.getCurrentTextColor());
        RecyclerView list = ((RegimeListFragment) a.fragmentManager.findFragmentById(R.id.ln_regime_list_regime)).recyclerView;
        View r = row(list, 0);
        assertEquals("تخم مرغ آب‌پز", text(r, R.id.txt_regime_diet_name));
        // Deleting from the list fragment clears both tables, the same as the delete icon on a
        // meal row.
        r.findViewById(R.id.img_regime_diet_delete).performClick();
        assertEquals(0, count("SELECT COUNT(*) FROM regime") + count("SELECT COUNT(*) FROM diet"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void chartOpensTotalSheetAndRevealShowsSnacks() {
        Dialog sheet = pickEgg();
        ((EditText) sheet.findViewById(R.id.edt_regime_edit_amount)).setText("200");
        sheet.findViewById(R.id.txt_regime_edit_confirm).performClick();
        // With 200 g saved, the chart sheet's total is 200 × 155 / 100 = 310 kcal.
        a.findViewById(R.id.img_regime_chart).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("310 کالری ", text(info.getWindow().getDecorView(), R.id.txt_regime_info_total));
        info.findViewById(R.id.txt_regime_info_close).performClick();
        assertFalse(info.isShowing());

        // The "more" row hides itself and shows the snacks section.
        a.findViewById(R.id.ln_regime_more).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ln_regime_more).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ln_regime_snacks).getVisibility());
    }
}
