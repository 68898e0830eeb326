/*
 * Robolectric tests for RegimeFragment hosted by Regime_getdata. open() shows the fragment through
 * the activity's second tab and waits until the food search list is filled. The tests then switch
 * category tabs and option views, drive the amount dialog and its save button, and read the saved
 * row back from the food_log table of FoodDatabase.
 */
package com.example.jazireh.Regime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.database.FoodDatabase;
import app.regime.ui.RegimeFragment;
import app.util.ToastHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegimeFragmentTest {

    /**
     * Success and error toasts put their text in different views (txt_customToast or
     * txt_customToastDeny), so the caller passes the id.
     */
    static String toast(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    static RegimeFragment open() throws InterruptedException {
        Regime_getdata a = Robolectric.buildActivity(Regime_getdata.class).setup().get();
        // Idling the main looper runs the pending transaction that places the fragment in
        // ln_regime_list_regime.
        a.secondTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RegimeFragment f = (RegimeFragment) a.fragmentManager.findFragmentById(R.id.ln_regime_list_regime);
        // The search adapter is attached only after the foods load. The loop idles and sleeps 25
        // ms up to 200 times (about 5 s); if it times out, getAdapter() is still null and the
        // count check below throws.
        for (int i = 0; i < 200 && f.foodSearch.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Every test that calls open() relies on 56 searchable foods and chart id 1.
        assertEquals(56, f.foodSearch.getAdapter().getCount());
        assertEquals(1, f.chartId);
        return f;
    }

    @Test
    public void tabsAndOptionsListTheirCategory() throws Exception {
        RegimeFragment f = open();
        f.firstTab.performClick();
        assertEquals(3, f.foodList.getAdapter().getCount());
        assertEquals("تخم مرغ آب‌پز", f.foodList.getAdapter().getItem(0));
        assertEquals(f.getResources().getColor(R.color.green_new), ((ColorDrawable) f.firstTab.getBackground()).getColor());
        // Expected list sizes for the second, third and fourth tabs, in the same order as the tabs
        // array.
        int[] counts = {2, 2, 2};
        android.view.View[] tabs = {f.secondTab, f.thirdTab, f.fourthTab};
        for (int i = 0; i < 3; i++) {
            tabs[i].performClick();
            assertEquals(counts[i], f.foodList.getAdapter().getCount());
        }
        // Once another tab is clicked, the first tab's background goes back to transparent, so
        // only the selected tab is highlighted.
        assertEquals(f.getResources().getColor(R.color.transparent), ((ColorDrawable) f.firstTab.getBackground()).getColor());
        f.firstOptionView.performClick();
        assertEquals("خیارشور", f.foodList.getAdapter().getItem(0));
        f.secondOptionView.performClick();
        assertEquals("سوپ جو", f.foodList.getAdapter().getItem(0));
    }

    @Test
    public void amountDialogLogs200GramsForTheUser() throws Exception {
        // userId is static, so it must be set before the dialog saves; the query below filters on
        // user 7.
        MainActivity.userId = 7;
        RegimeFragment f = open();
        f.firstTab.performClick();
        f.foodList.performItemClick(null, 0, 0);
        assertTrue(f.dialog.isShowing());
        // The amount field is checked on every text change, so setting "0" or ".2" shows the deny
        // toast without pressing save.
        f.amountInput.setText("0");
        assertEquals("لطفا مقدار را بیشتر از صفر وارد کنید", toast(R.id.txt_customToastDeny));
        f.amountInput.setText(".2");
        assertEquals("لطفا مقدار مصرفی را درست وارد کنید", toast(R.id.txt_customToastDeny));
        f.amountInput.setText("200");
        // 200 g → 310.0 kcal implies 155 kcal and 1.1 g net carbs per 100 g.
        assertEquals("310.0 کالری ", f.caloriesText.getText().toString());
        assertEquals("2.2gr", f.netCarbsText.getText().toString());
        f.mealSpinner.setSelection(2);
        // With the sodium field empty, save is refused and the dialog stays open.
        f.sodiumInput.setText("");
        f.saveButton.performClick();
        assertEquals("لطفا اطلاعات را درست وارد کنید", toast(R.id.txt_customToastDeny));
        f.sodiumInput.setText("248");
        f.saveButton.performClick();
        assertEquals("با موفقیت ثبت شد", toast(R.id.txt_customToast));
        assertFalse(f.dialog.isShowing());
        Cursor c = new FoodDatabase(f.context).getReadableDatabase().rawQuery(
                "SELECT name, meal, calories, sodium_g, sodium, chart_id, date, type FROM food_log WHERE user_id = 7", null);
        assertTrue(c.moveToFirst());
        assertEquals("تخم مرغ آب‌پز", c.getString(0));
        assertEquals(2, c.getInt(1));
        assertEquals(310, c.getFloat(2), 0.01);
        // Sodium typed as 248 is stored twice: divided by 1000 in sodium_g (0.248) and as typed in
        // sodium (248).
        assertEquals(0.248, c.getFloat(3), 0.001);
        assertEquals(248, c.getFloat(4), 0.01);
        assertEquals(1, c.getInt(5));
        // Compares against the current formatted date, so a save and a check that fall on
        // different days would differ.
        assertEquals(ToastHelper.formatNow("date"), c.getString(6));
        assertEquals("azad", c.getString(7));
        c.close();
    }

    @Test
    public void unitAmountIsConvertedToGramsAndCloseDismisses() throws Exception {
        RegimeFragment f = open();
        // The listener reads the item from the parent AdapterView, so a new ListView carrying the
        // search adapter is passed as parent, and position 2 selects the third suggestion.
        ListView names = new ListView(f.context);
        names.setAdapter((ListAdapter) f.foodSearch.getAdapter());
        f.foodSearch.getOnItemClickListener().onItemClick(names, null, 2, 2);
        assertEquals("سیب", f.foodNameText.getText().toString());
        f.amountInput.setText("2");
        // Idling lets the spinner's selection callback recompute the calories before they are
        // read.
        f.unitSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // 2 × عدد متوسط (180 g) = 360 g of 52 kcal/100 g
        assertEquals(187.2, Float.parseFloat(f.caloriesText.getText().toString().replace(" کالری ", "")), 0.01);
        f.closeButton.performClick();
        assertFalse(f.dialog.isShowing());
    }
}
