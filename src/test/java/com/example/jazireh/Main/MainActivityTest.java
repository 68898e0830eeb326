/*
 * Robolectric tests exercise the main dashboard through clicks on its views and check the results
 * in its databases, SharedPreferences, dialogs, toasts and started intents or services. Several
 * checked values, such as today, userId, dayIndex, selectedDate and countdownRunning, are static
 * on MainActivity, so they outlive the instance that set them and later instances read the same
 * values. Short helpers launch the activity, click a view, read a text, read the latest custom
 * toast and pop the next started intent. Tests that need state from a fresh launch call start()
 * again after writing to storage.
 */
package com.example.jazireh.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.GhamShomar.GhamShomarActivity;
import com.example.jazireh.GhamShomar.GhamshomarService;
import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Food.Food;
import com.example.jazireh.R;
import com.example.jazireh.login.SplashActivityTest;
import com.example.jazireh.WorkOut.Workout;
import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.login.Profile;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.Tanzimat_BMR;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import app.data.WaterRecord;
import app.database.FoodDatabase;
import app.workout.data.ActivityRecordDb;
import app.model.DailyRecord;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so views and click listeners are in place before a
     * test clicks.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * The custom toast layout carries either a deny text view or a normal one; the deny view is
     * tried first, so error and success toasts are read the same way.
     */
    private static String toastText() {
        View v = ShadowToast.getLatestToast().getView();
        TextView t = v.findViewById(R.id.txt_customToastDeny);
        return (t != null ? t : (TextView) v.findViewById(R.id.txt_customToast)).getText().toString();
    }

    /**
     * Each call removes one intent from the queue; tests call it once right after start() to
     * discard whatever the launch started, so the next read matches the click.
     */
    private static Intent next(MainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void waterPlusAndMinusStoreTodaysGlassesWithinZeroTo32() {
        MainActivity a = start();
        // Two taps on the same day update a single row to 2 instead of adding rows.
        click(a, R.id.cv_main_waterPluse);
        click(a, R.id.cv_main_waterPluse);
        List<WaterRecord> rows = a.waterDb.getRecords(MainActivity.today, MainActivity.userId);
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).value);
        assertEquals("12 %", text(a, R.id.txt_main_waterPercent));
        // Three decrements from 2 must stop at 0, so the stored count never goes negative.
        for (int i = 0; i < 3; i++) {
            click(a, R.id.cv_main_waterNegetive);
        }
        assertEquals(0, a.waterDb.getRecords(MainActivity.today, MainActivity.userId).get(0).value);
        // The row is set straight to the upper bound of 32, and one more tap must leave it there.
        a.waterDb.updateValue(rows.get(0).id, 32);
        click(a, R.id.cv_main_waterPluse);
        assertEquals(32, a.waterDb.getRecords(MainActivity.today, MainActivity.userId).get(0).value);
    }

    @Test
    public void dayNavigationShowsTheDateItsCaloriesAndBackToToday() {
        MainActivity a = start();
        // dates holds the navigable days with today at index 9, so index 8 is the day before.
        String yesterday = a.dates.get(8);
        DailyRecord row = new DailyRecord();
        row.userId = a.userProfile.id;
        row.date = yesterday;
        row.calories = 640;
        a.dailyDb.insertRecord(row);
        // Next while on today leaves dayIndex at 9, so navigation cannot move past today.
        click(a, R.id.img_main_next);
        assertEquals(9, MainActivity.dayIndex);
        click(a, R.id.img_main_prev);
        assertEquals(yesterday, MainActivity.selectedDate);
        assertEquals(yesterday, MainActivity.currentDate);
        assertEquals(yesterday, text(a, R.id.txt_main_date));
        // The summary begins with that day's stored calories, 640, read from the daily table.
        assertTrue(text(a, R.id.txt_main_summary).startsWith("640 /"));
        assertEquals(View.GONE, a.findViewById(R.id.ln_main_today).getVisibility());
        click(a, R.id.img_main_next);
        assertEquals("امروز", text(a, R.id.txt_main_date));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ln_main_today).getVisibility());
        // After the round trip, exactly one daily row exists for today.
        assertEquals(1, a.dailyDb.getRecords(a.userProfile.id, MainActivity.today).size());
        click(a, R.id.img_main_prev);
        click(a, R.id.img_main_prev);
        // Tapping the date label jumps back to today from two days earlier, resetting dayIndex to
        // 9 and showing today's total of 0.
        click(a, R.id.txt_main_date);
        assertEquals(MainActivity.today, MainActivity.selectedDate);
        assertEquals(9, MainActivity.dayIndex);
        assertTrue(text(a, R.id.txt_main_summary).startsWith("0 /"));
    }

    @Test
    public void fabTogglesItsMenu() {
        MainActivity a = start();
        // Each fab tap toggles the menu; choosing an item from the open menu also closes it, which
        // fabMenuOpen reports.
        click(a, R.id.img_main_fab);
        assertEquals(View.VISIBLE, a.fabMenu.getVisibility());
        click(a, R.id.img_main_fab);
        assertEquals(View.GONE, a.fabMenu.getVisibility());
        click(a, R.id.img_main_fab);
        click(a, R.id.txt_main_fabLibrary);
        assertFalse(a.fabMenuOpen);
    }

    @Test
    public void exerciseTypeChooserShowsOneListAndIsRestored() {
        MainActivity a = start();
        // Picking a type shows only that type's list and saves the choice under exercisesType in
        // the exercises preferences; a new instance reads it back and shows the same list.
        click(a, R.id.cv_main_type2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ln_main_exercises2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ln_main_exercises0).getVisibility());
        click(a, R.id.cv_main_type1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ln_main_exercises1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ln_main_exercises2).getVisibility());
        assertEquals(1, a.getSharedPreferences("exercises", 0).getInt("exercisesType", -1));
        MainActivity b = start();
        assertEquals(View.VISIBLE, b.findViewById(R.id.ln_main_exercises1).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.ln_main_exercises0).getVisibility());
    }

    @Test
    public void bannerCloseAfterTheKidsCardKeepsOnlyTheKidsList() {
        MainActivity a = start();
        // Closing the banner after choosing type 2 must not bring back the default list.
        click(a, R.id.cv_main_type2);
        click(a, R.id.img_main_bannerClose);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ln_main_exercises2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ln_main_exercises0).getVisibility());
    }

    @Test
    public void tabsMenusModesPanelAndBanners() {
        MainActivity a = start();
        // Each selector stores its index in a field; tapping the switch after mode 1 moves to mode
        // 2.
        click(a, R.id.ln_main_tab3);
        assertEquals(3, a.selectedTab);
        click(a, R.id.ln_main_tab1);
        assertEquals(1, a.selectedTab);
        click(a, R.id.txt_main_menu1);
        assertEquals(1, a.selectedMenu);
        click(a, R.id.txt_main_option1);
        assertEquals(1, a.selectedOption);
        click(a, R.id.txt_main_mode2);
        assertEquals(2, a.modeIndex);
        click(a, R.id.txt_main_mode1);
        click(a, R.id.txt_main_modeSwitch);
        assertEquals(2, a.modeIndex);
        // Opening the panel makes it visible and sets currentPanel to 4.
        click(a, R.id.txt_main_panel);
        assertEquals(View.VISIBLE, a.panelView.getVisibility());
        assertEquals(4, a.currentPanel);
        click(a, R.id.img_main_bannerClose);
        assertEquals(View.GONE, a.bannerView.getVisibility());
        click(a, R.id.img_main_secondaryClose);
        assertEquals(View.GONE, a.secondaryView.getVisibility());
    }

    @Test
    public void foodAndWorkoutOpenFromTheFabAndTheirLogsReachTheDaySummary() {
        MainActivity a = start();
        // Drops the intent started during launch so the next read belongs to the fab click.
        next(a);
        click(a, R.id.txt_main_fabFood);
        assertEquals(Food.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.txt_main_fabWorkout);
        assertEquals(Workout.class.getName(), next(a).getComponent().getClassName());
        // The food row's 250 and the activity's 120 are written directly to storage for today; a
        // new instance must show them, with the summary starting with the food total and
        // mentioning the activity figure.
        new FoodDatabase(a).addFood("x", 0, 0, 250, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, a.userProfile.id, MainActivity.today, "azad");
        new ActivityRecordDb(a).addRecord("run", 1, 600, 120, "min", MainActivity.today, "10:00:00");
        String summary = ((TextView) start().summaryView).getText().toString();
        // The summary itself is the failure message, so a mismatch shows what was displayed.
        assertTrue(summary, summary.startsWith("250 /") && summary.contains("120 "));
    }

    @Test
    public void aFreeFoodEntryThenBackRaisesTheShownTotal() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = main.get();
        next(a);
        click(a, R.id.txt_main_fabFood);
        // The food screen is built from the intent the main screen started, and main goes through
        // pause and stop as it would when covered.
        Food food = Robolectric.buildActivity(Food.class, next(a)).setup().get();
        main.pause().stop();
        food.findViewById(R.id.btn_food_custom).performClick();
        food.customNameField.setText("ناهار");
        food.customAmountField.setText("350");
        // Submitting the custom dialog with 350 and going back must be picked up when main
        // restarts and resumes, which re-reads the day's total.
        food.customFoodDialog.findViewById(R.id.btn_food_custom_submit).performClick();
        food.onBackPressed();
        main.restart().resume();
        assertTrue(text(a, R.id.txt_main_summary).startsWith("350 /"));
    }

    @Test
    public void levelPickerOpensThePeriodOfTheChosenLevelWithAPurchase() throws Exception {
        MainActivity a = start();
        next(a);
        // Without a purchase the level picker routes to the purchase screen; after purchase() a
        // fresh instance opens a level dialog instead.
        click(a, R.id.txt_main_levelPicker);
        assertEquals(BuyKotlin.class.getName(), next(a).getComponent().getClassName());
        SplashActivityTest.purchase();
        a = start();
        next(a);
        click(a, R.id.txt_main_levelPicker);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_lvl_2).performClick();
        Intent i = next(a);
        assertEquals(Page3_WorkoutWomenPeriod.class.getName(), i.getComponent().getClassName());
        assertEquals("16", i.getStringExtra("lvl"));
    }

    @Test
    public void openersStartTheirScreens() {
        MainActivity a = start();
        next(a);
        // Each opener is checked by the class or package of the intent it starts; extras such as
        // lnNumber, Day and type carry the tapped item.
        click(a, R.id.txt_main_shakhes5);
        Intent i = next(a);
        assertEquals(Shakhes.class.getName(), i.getComponent().getClassName());
        assertEquals(5, i.getIntExtra("lnNumber", 0));
        click(a, R.id.txt_main_mavad);
        assertEquals(Mavad_madani.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.txt_main_challenge);
        assertEquals(Challenge.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.txt_main_ghamshomar);
        assertEquals(GhamShomarActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.txt_main_instagram);
        assertEquals("com.instagram.android", next(a).getPackage());
        click(a, R.id.txt_main_rate);
        // The rate link is identified by the app's package name inside its URI.
        assertTrue(next(a).getData().toString().contains("com.example.jazireh"));
        click(a, R.id.txt_main_library);
        assertEquals(Library.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.txt_main_aboutUs);
        assertEquals(About_Us.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.txt_main_contactUs);
        assertEquals(Contact_Us.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.txt_main_lvl11day3);
        Intent day = next(a);
        assertEquals(Page4_Day_Exercises.class.getName(), day.getComponent().getClassName());
        assertEquals("3", day.getStringExtra("Day"));
        click(a, R.id.txt_main_kidsAnimal);
        assertEquals("animal", next(a).getStringExtra("type"));
        click(a, R.id.img_main_profile);
        assertEquals(Profile.class.getName(), next(a).getComponent().getClassName());
        // The goal label opens its screen on a long click.
        a.findViewById(R.id.txt_main_hadaf).performLongClick();
        assertEquals(Type_Hadaf.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void stepCounterNeedsTheSensorThenCountsDownAndTurnsOff() {
        MainActivity a = start();
        click(a, R.id.img_main_step);
        Dialog d = ShadowDialog.getLatestDialog();
        // With no step sensor registered on the shadow sensor manager, the step-count option must
        // report the missing sensor.
        d.findViewById(R.id.ln_dialog_gham_StepCount).performClick();
        assertEquals("دستگاه شما سنسور مربوطه را ندارد", toastText());
        // This option hides the main panel, and back restores it.
        d.findViewById(R.id.img_dialog_gham_ex2).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.ln_dialog_gham_main).getVisibility());
        d.findViewById(R.id.img_dialog_gham_back).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.ln_dialog_gham_main).getVisibility());
        ShadowSensorManager sensors = shadowOf((SensorManager) a.getSystemService(MainActivity.SENSOR_SERVICE));
        // Registering a step detector sensor lets the detector option start the step service and a
        // countdown.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        d.findViewById(R.id.ln_dialog_gham_stepDetector).performClick();
        assertEquals(GhamshomarService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        assertTrue(MainActivity.countdownRunning);
        // Four seconds of main-looper time let the countdown finish, after which the counter is
        // enabled and the status text is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(a.stepCounterEnabled);
        assertEquals("گام شمار شروع شد", text(a, R.id.txt_main_stepStatus));
        // Tapping the step icon while enabled turns it off, stops the same service and shows a
        // toast.
        click(a, R.id.img_main_step);
        assertFalse(a.stepCounterEnabled);
        assertEquals(GhamshomarService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        assertEquals("گام شمار غیرفعال شد !", toastText());
    }

    @Test
    public void logoutAndSettingsPromptsOpenAndClose() {
        MainActivity a = start();
        // Each dialog is taken as the latest shown; the no buttons dismiss it, and the settings go
        // button opens Tanzimat_BMR.
        click(a, R.id.txt_main_logout);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_dialog_logout_no).performClick();
        assertFalse(d.isShowing());
        click(a, R.id.txt_main_settings);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialog_settings_no).performClick();
        assertFalse(d.isShowing());
        click(a, R.id.txt_main_settings);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_settings_go).performClick();
        assertEquals(Tanzimat_BMR.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void logoutWipesTheUserDataAndTokenThenOpensSignUp() {
        SharedPreferences token = RuntimeEnvironment.getApplication().getSharedPreferences("token", 0);
        // commit writes synchronously, so the activity sees the token at startup.
        token.edit().putString("token", "t1").commit();
        MainActivity a = start();
        // A user row and a food row for user id 1 are stored so that the wipe has data to remove.
        a.userDb.insertUser("u", "khali", "khali", 0, 30, 70, 170, 1, 0, 0, 0, 0, 0, 2000, 1, 0);
        new FoodDatabase(a).addFood("x", 0, 0, 250, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 1, MainActivity.today, "azad");
        click(a, R.id.txt_main_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_logout_yes).performClick();
        // Confirming logout clears the token, every user row and the day's food, opens the sign-up
        // screen and finishes the activity.
        assertNull(token.getString("token", null));
        assertTrue(a.userDb.getAll().isEmpty());
        assertEquals(0, new FoodDatabase(a).dayCalories(1, MainActivity.today), 0);
        assertEquals(Sabtenammm.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateDialogShowsUntilPostponedForAWeek() {
        MainActivity a = start();
        // With no rememberTime stored, the update dialog appears on launch.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_dialog_update_later).performClick();
        assertFalse(d.isShowing());
        long remind = a.getSharedPreferences("update", 0).getLong("rememberTime", 0);
        // 604800000 ms is 7 days; the stored time must lie within one minute of now plus a week.
        assertTrue(Math.abs(remind - System.currentTimeMillis() - 604800000L) < 60000);
        // reset clears the recorded dialogs, so a null latest dialog proves the next launch showed
        // none.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // Setting rememberTime to 0 through updatePrefs lets the next launch show the dialog
        // again.
        a.updatePrefs.edit().putLong("rememberTime", 0).commit();
        start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_update_now).performClick();
        // Choosing update now also stores a rememberTime in the future.
        assertTrue(a.getSharedPreferences("update", 0).getLong("rememberTime", 0) > System.currentTimeMillis());
    }

}
