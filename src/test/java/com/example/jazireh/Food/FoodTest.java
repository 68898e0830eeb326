/*
 * Robolectric tests for the Food screen. Group options and the category spinner filter the list,
 * and search orders its matches. Tests also cover adding a catalogue food, logging an amount or a
 * free entry to today's food_log, and checking nutrient fields in order. Further tests cover the
 * prompt for waiting foods and loading QR rows from the stub server. The helpers read state
 * straight from the adapter's foods list and from custom toast views, and idle the main looper
 * after each click so posted work has run. Only the QR test starts a server; the @After method
 * stops it.
 */
package com.example.jazireh.Food;

import static com.example.jazireh.login.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.food.clicks.FoodSearchAdapter;
import app.regime.model.CatalogueFood;
import app.util.ToastHelper;
import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    /**
     * Set only by tests that need the stub server, so stopServer must handle null.
     */
    private AppServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    static Food open() {
        return Robolectric.buildActivity(Food.class).setup().get();
    }

    /**
     * Reads the adapter's foods list rather than its views, so filtering can be checked without
     * laying out the list.
     */
    static List<String> shown(Food food) {
        List<String> names = new ArrayList<>();
        for (CatalogueFood row : ((FoodSearchAdapter) food.foodList.getAdapter()).foods) {
            names.add(row.name);
        }
        return names;
    }

    static View row(Food food, int pos) {
        // A width of exactly 1000 and a height of at most 3000, followed by layout, give the list
        // view holders for the rows that fit on screen.
        food.foodList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        food.foodList.layout(0, 0, 1000, 3000);
        return food.foodList.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Success and denial toasts show their text in different views, txt_customToast and
     * txt_customToastDeny, so the caller picks which one to read.
     */
    static String toast(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    static void click(View v) {
        // Idling the main looper lets posted work such as dialog dismissal and list refresh finish
        // before the asserts run.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupsAndCategorySpinnerListTheirFoods() {
        Food food = open();
        assertEquals(List.of("کمپوت سیب", "سیب", "موز"), shown(food));
        // Choosing one group option selects it and deselects the previous one, option1.
        click(food.option5);
        assertTrue(food.option5.isSelected());
        assertFalse(food.option1.isSelected());
        assertEquals(List.of("نان سنگک", "برنج پخته", "جو دوسر"), shown(food));
        click(food.option31);
        assertEquals(List.of("خرما", "کشمش"), shown(food));
        // Spinner selection is delivered through the looper, so selectedCategory and the list
        // update only after idling.
        food.categorySpinner.setSelection(16);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("سوپ", food.selectedCategory);
        assertEquals(List.of("سوپ جو", "آش رشته"), shown(food));
    }

    @Test
    public void searchPutsPrefixMatchesAndAlefVariantFirst() {
        Food food = open();
        food.searchField.setText("سیب");
        // Results that start with the query come first, and foods that only contain it follow.
        assertEquals(List.of("سیب", "سیب زمینی پخته", "سیب زمینی سرخ کرده", "کمپوت سیب", "کیک سیب", "آب سیب"), shown(food));
        food.searchField.setText("اب");
        FoodSearchAdapter adapter = (FoodSearchAdapter) food.foodList.getAdapter();
        // The adapter swaps the typed "اب" for its alef-madda form, so foods beginning with "آب"
        // rank first. "کباب" still matches through the plain form.
        assertEquals("آب", adapter.alifQuery);
        assertEquals(List.of("آب سیب", "آب پرتقال", "کباب کوبیده", "تخم مرغ آب‌پز"), shown(food));
        // An empty query leaves the previous results in place rather than listing everything.
        food.searchField.setText("");
        assertEquals(List.of("آب سیب", "آب پرتقال", "کباب کوبیده", "تخم مرغ آب‌پز"), shown(food));
        food.searchField.setText("سیب زمینی");
        assertEquals("سیب زمینی پخته", shown(food).get(0));
    }

    @Test
    public void addedFoodIsFoundBySearchAndUnderItsGroup() {
        Food food = open();
        click(food.findViewById(R.id.btn_food_add));
        assertTrue(food.addFoodSheet.isShowing());
        food.addFoodName.setText("کوکو سبزی");
        // A name alone is rejected with the denial toast.
        click(food.addFoodSubmit);
        assertEquals("لطفا اطلاعات را درست وارد کنید", toast(R.id.txt_customToastDeny));
        food.addFoodCalories.setText("2a");
        click(food.addFoodSubmit);
        // A non-numeric calorie value also keeps the sheet open.
        assertTrue(food.addFoodSheet.isShowing());
        food.addFoodCalories.setText("210");
        food.addFoodFat.setText("15.5");
        food.addFoodLocalUnit.setText("برش");
        food.addFoodChangeRate.setText("80");
        food.addFoodCategory.setSelection(11);
        // With every field valid, the food is saved and the sheet closes.
        click(food.addFoodSubmit);
        assertEquals("با موفقیت ثبت شد", toast(R.id.txt_customToast));
        assertFalse(food.addFoodSheet.isShowing());
        food.searchField.setText("کوکو");
        assertEquals(List.of("کوکو سبزی"), shown(food));
        click(row(food, 0));
        Spinner units = food.amountSheet.findViewById(R.id.sp_regime_edit_unit);
        // The local unit typed when adding becomes the second choice in the amount sheet's unit
        // spinner.
        assertEquals("برش", units.getAdapter().getItem(1));
        // The new food also appears under option12, the group the test pairs with category
        // position 11.
        click(food.option12);
        assertTrue(shown(food).contains("کوکو سبزی"));
    }

    @Test
    public void rowTapLogsTheFoodsCaloriesForTheAmount() {
        Food food = open();
        food.searchField.setText("تخم مرغ");
        click(row(food, 0));
        View confirm = food.amountSheet.findViewById(R.id.txt_regime_edit_confirm);
        click(confirm);
        // Confirming with no amount is denied.
        assertEquals("لطفا اطلاعات را درست وارد کنید", toast(R.id.txt_customToastDeny));
        ((EditText) food.amountSheet.findViewById(R.id.edt_regime_edit_amount)).setText("150");
        click(confirm);
        assertEquals("با موفقیت ثبت شد", toast(R.id.txt_customToast));
        assertFalse(food.amountSheet.isShowing());
        // The expected 232.5 for an amount of 150 is 150 × 1.55. It is logged under
        // MainActivity.userId for today's date.
        assertEquals(232.5f, food.foodStore.dayCalories(MainActivity.userId, ToastHelper.formatNow("date")), 0.001f);
    }

    @Test
    public void freeEntryGoesToTodaysLogAndBadEntriesAreDenied() {
        Food food = open();
        click(food.findViewById(R.id.btn_food_custom));
        assertTrue(food.customFoodDialog.isShowing());
        View submit = food.customFoodDialog.findViewById(R.id.btn_food_custom_submit);
        food.customNameField.setText("ناهار");
        click(submit);
        assertEquals("لطفا اطلاعات را درست وارد کنید", toast(R.id.txt_customToastDeny));
        // "x250" is refused: the dialog stays open and no food_log row is written.
        food.customAmountField.setText("x250");
        click(submit);
        assertTrue(food.customFoodDialog.isShowing());
        assertEquals(0, DatabaseUtils.queryNumEntries(food.foodStore.getReadableDatabase(), "food_log"));
        // A valid amount writes a single row with 250 calories and the type "azad".
        food.customAmountField.setText("250");
        click(submit);
        assertEquals("با موفقیت ثبت شد", toast(R.id.txt_customToast));
        assertFalse(food.customFoodDialog.isShowing());
        Cursor c = food.foodStore.getReadableDatabase().rawQuery("SELECT SUM(calories), MAX(type) FROM food_log WHERE user_id = ? AND date = ?",
                new String[]{String.valueOf(MainActivity.userId), ToastHelper.formatNow("date")});
        c.moveToFirst();
        assertEquals(250f, c.getFloat(0), 0.001f);
        assertEquals("azad", c.getString(1));
        c.close();
    }

    @Test
    public void nutrientDialogChecksFieldsInOrder() {
        Food food = open();
        click(food.findViewById(R.id.btn_food_custom));
        click(food.customFoodDialog.findViewById(R.id.btn_food_custom_nutrient));
        assertTrue(food.nutrientDialog.isShowing());
        View ok = food.nutrientDialog.findViewById(R.id.btn_food_nutrient_ok);
        // With every field empty, the first field checked, fiber, is the one reported.
        click(ok);
        assertEquals("لطفا مقدار فیبر را درست وارد کنید", toast(R.id.txt_customToastDeny));
        EditText[] inputs = {food.fiberInput, food.proteinInput, food.carbInput, food.fatInput, food.sugarInput,
                food.saltInput, food.saturatedFatInput, food.unsaturatedFatInput};
        for (EditText e : inputs) {
            e.setText("3");
        }
        // Fields are read in order and each value is stored as soon as it parses. So fiber is
        // already 2.5 when protein fails, and protein keeps its default 0.
        food.proteinInput.setText("3.x");
        food.fiberInput.setText("2.5");
        click(ok);
        assertEquals("لطفا مقدار پروتین را درست وارد کنید", toast(R.id.txt_customToastDeny));
        assertEquals(2.5, food.fiber, 0);
        assertEquals(0, food.protein, 0);
        food.proteinInput.setText("4");
        click(ok);
        assertFalse(food.nutrientDialog.isShowing());
        // Fiber is shown with "gr" and salt with "mg". Both are printed as floats, so 3 appears as
        // "3.0".
        assertEquals("2.5gr", food.fiberText.getText().toString());
        assertEquals("3.0mg", food.saltText.getText().toString());
        click(food.customFoodDialog.findViewById(R.id.btn_food_custom_nutrient));
        // Cancel closes the nutrient dialog and leaves the custom-food dialog open.
        click(food.nutrientDialog.findViewById(R.id.btn_food_nutrient_cancel));
        assertFalse(food.nutrientDialog.isShowing());
    }

    @Test
    public void updatePromptAddsWaitingFoodsOrWaitsFourteenDays() {
        Food food = open();
        // A new screen shows the update dialog, and its message starts with the number of waiting
        // foods, 2.
        assertTrue(food.updateDialog.isShowing());
        assertTrue(food.updateMessageText.getText().toString().startsWith("2 غذای جدید"));
        click(food.updateCancelButton);
        assertFalse(food.updateDialog.isShowing());
        // Cancel postpones the prompt by 14 days: 14 × 86,400,000 = 1,209,600,000 ms. The lower
        // bound leaves 100,000 ms for time spent in the test.
        long later = food.getSharedPreferences("update", 0).getLong("rememberFood", 0) - System.currentTimeMillis();
        assertTrue(later > 1209500000L && later <= 1209600000L);
        food = open();
        assertFalse(food.updateDialog.isShowing());
        // While the update is postponed, the waiting foods are not searchable.
        food.searchField.setText("کشک");
        assertEquals(0, shown(food).size());

        click(food.updateOption);
        assertEquals(View.VISIBLE, food.updateConfirmButton.getVisibility());
        // pendingUpdate is set again here because the confirm path is expected to reset it to 0.
        MainActivity.pendingUpdate = 2;
        click(food.updateConfirmButton);
        assertFalse(food.updateDialog.isShowing());
        assertEquals(0, MainActivity.pendingUpdate);
        assertEquals(0, food.pendingCount);
        // Confirming adds the waiting foods, giving 58 in all, and zeroes both pending counters.
        assertEquals(58, food.currentFoods.size());
        food.searchField.setText("کشک");
        assertEquals(List.of("کشک بادمجان"), shown(food));

        // Once nothing is waiting, the reopened dialog offers only close.
        click(food.updateOption);
        assertEquals(View.VISIBLE, food.updateCloseButton.getVisibility());
        assertEquals(View.GONE, food.updateConfirmButton.getVisibility());
        click(food.updateCloseButton);
        assertFalse(food.updateDialog.isShowing());

        // With no active network the option shows no dialog, only the connection toast.
        shadowOf((ConnectivityManager) food.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(food.updateOption);
        assertFalse(food.updateDialog.isShowing());
        assertEquals("لطفا اتصال به اینترنت را چک کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promptConfirmAddsWaitingFoods() {
        Food food = open();
        MainActivity.pendingUpdate = 2;
        // Confirm works straight from the first prompt, without cancelling first. After it, a
        // fresh screen shows no prompt.
        click(food.updateConfirmButton);
        assertEquals(0, MainActivity.pendingUpdate);
        food.searchField.setText("کشک");
        assertEquals(List.of("کشک بادمجان"), shown(food));
        assertFalse(open().updateDialog.isShowing());
    }

    @Test
    public void qrRowsLoadOnceFromServer() throws Exception {
        server = AppServer.start(AppServer.PORT);
        Food food = open();
        // Loading is asynchronous, so the test waits until contentView is shown and loadingView is
        // gone.
        waitFor(() -> food.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, food.loadingView.getVisibility());
        assertEquals(3, food.qrEntries.size());
        assertEquals("سیب", food.qrEntries.get(1).qr);
        server.stop();
        server = null;
        // With the server stopped, a new screen shows the content at once from the qr_qr table.
        // The offline view stays hidden after background work has had time to run.
        Food again = open();
        assertEquals(View.VISIBLE, again.contentView.getVisibility());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, again.offlineView.getVisibility());
        assertEquals(3, again.qrEntries.size());
        assertEquals(2, again.qrEntries.get(1).foodId);
        assertEquals(3, DatabaseUtils.queryNumEntries(again.qrDatabase.getReadableDatabase(), "qr_qr"));
    }

    @Test
    public void noServerShowsOfflineView() throws Exception {
        Food food = open();
        // Without a server the offline view appears with a toast saying one online load is needed,
        // and no QR rows are stored.
        waitFor(() -> food.offlineView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, food.loadingView.getVisibility());
        assertEquals("فقط یک بار لازم است به اینترنت وصل باشید", toast(R.id.txt_customToastDeny));
        assertEquals(0, DatabaseUtils.queryNumEntries(food.qrDatabase.getReadableDatabase(), "qr_qr"));
    }

    @Test
    public void analyticsTapsAreCountedLocally() {
        Food food = open();
        // Each tap adds 1 to its counter in the "events" preferences: two close taps give 2 and
        // one banner tap gives 1.
        click(food.findViewById(R.id.img_food_close));
        click(food.findViewById(R.id.img_food_close));
        click(food.findViewById(R.id.img_food_banner));
        food.searchField.performClick();
        assertTrue(food.searchField.isCursorVisible());
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("events", 0).getInt("close", 0));
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("events", 0).getInt("imgClick", 0));
    }
}
