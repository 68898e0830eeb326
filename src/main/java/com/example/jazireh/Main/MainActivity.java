/*
 * Runs the app's main screen. onCreate opens the stores, loads the current user, binds the views
 * and attaches a handler to each control; most handlers are separate listener classes given this
 * activity. It then builds the ten navigable dates, shows today, restores the saved exercise tab
 * by clicking it, and finally offers the start dialog. showDay is the central refresh: through
 * loadDayData it stores the chosen date in the static selectedDate, and the water count, calorie
 * summary and daily list all read that field, so it must be set first. The static helpers near the
 * end take the activity as an argument.
 */
package com.example.jazireh.Main;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.jazireh.GhamShomar.GhamshomarService;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.data.DailyDatabase;
import app.data.UserDatabase;
import app.data.WaterDatabase;
import app.data.WaterRecord;
import app.database.FoodDatabase;
import app.database.RegimeDatabase;
import app.exercise.db.PlanDatabase;
import app.shared.core.database.RecordStore;
import com.example.jazireh.Madaran.BardariWeightDb;
import app.workout.data.ActivityRecordDb;
import app.listeners.ChallengeClickListener;
import app.listeners.CloseDialogListener;
import app.listeners.CountdownStartRunnable;
import app.listeners.DalnevexSafeOpenListener;
import app.listeners.Day2ExercisesListener;
import app.listeners.Day3ExercisesListener;
import app.listeners.Day4ExercisesListener;
import app.listeners.Day5ExercisesListener;
import app.listeners.DayResetProfileListener;
import app.listeners.DismissDialogListener;
import app.listeners.ExerciseLevel8Listener;
import app.listeners.ExerciseTypeOneListener;
import app.listeners.ExerciseTypeTwoListener;
import app.listeners.ExerciseTypeZeroListener;
import app.listeners.FabToggleListener;
import app.listeners.FoodOpenListener;
import app.listeners.GhamShomarOpenListener;
import app.listeners.GhamshomarToggleListener;
import app.listeners.HadafLongClickListener;
import app.listeners.HideBannerRefreshListener;
import app.listeners.HideSecondaryViewListener;
import app.listeners.InstagramOpenListener;
import app.listeners.KidsAnimalListener;
import app.listeners.KidsMediumListener;
import app.listeners.KidsMediumSecondListener;
import app.listeners.LearningOpenListener;
import app.listeners.Level2PeriodListener;
import app.listeners.Level3PeriodListener;
import app.listeners.Level4PeriodListener;
import app.listeners.Level5PeriodListener;
import app.listeners.Level6PeriodListener;
import app.listeners.LevelPickerListener;
import app.listeners.LibraryOpenListener2;
import app.listeners.LibraryOpenListener;
import app.listeners.LogoutClickListener;
import app.listeners.ManExercisesDay3Listener;
import app.listeners.ManFullBodyLevel10Listener;
import app.listeners.ManFullBodyLevel9Listener;
import app.listeners.MarketPageOpenListener;
import app.listeners.MavadMadaniOpenListener;
import app.listeners.MenuOneClickListener;
import app.listeners.Mode2SwitchListener;
import app.listeners.ModeOneListener;
import app.listeners.ModeTwoListener;
import app.listeners.NextDayListener;
import app.listeners.OpenShakhesFiveListener;
import app.listeners.OpenShakhesLn3Listener;
import app.listeners.OpenShakhesLn4Listener;
import app.listeners.OpenShakhesSixListener;
import app.listeners.Option0ClickListener;
import app.listeners.Option1ClickListener;
import app.listeners.PanelOpenListener;
import app.listeners.PreviousDayListener;
import app.listeners.ResetToTodayListener;
import app.listeners.StartDay4ExerciseListener;
import app.listeners.StartDay5ExerciseListener;
import app.listeners.StartLevel12ExerciseListener;
import app.listeners.TabSelect2Listener;
import app.listeners.TabSelect3Listener;
import app.listeners.TabSelect4Listener;
import app.listeners.TabSelect5Listener;
import app.listeners.TanzimatDialogListener;
import app.listeners.WaterAddListener;
import app.listeners.WaterRemoveListener;
import app.listeners.WomanExerciseLevel11Listener;
import app.listeners.WomanExerciseLevel12Listener;
import app.listeners.WomanExerciseLevel27Listener;
import app.listeners.WomanExerciseLevel29Listener;
import app.listeners.WomanExerciseLevel30Listener;
import app.listeners.WomanExerciseLevel3Listener;
import app.listeners.WomanExerciseStartListener;
import app.listeners.WomanExercisesLvl10Listener;
import app.listeners.WomanExercisesLvl25Listener;
import app.listeners.WorkoutOpenListener;
import app.model.DailyRecord;
import app.shared.core.model.UserRecord;

/** The main screen (hub): the day's summary and water, day navigation, the FAB menu and the openers. */
public class MainActivity extends AppCompatActivity {

    /**
     * In this class selectedDate and currentDate are set only in loadDayData, and always to the
     * same yyyy/MM/dd string.
     */
    public static String selectedDate;
    public static String currentDate;
    /**
     * Set once in onCreate. It equals the last entry of dates as long as the day has not changed
     * since they were built.
     */
    public static String today;
    /**
     * Position of the shown date in dates: 0 for nine days ago through 9 for today. indexOf gives
     * -1 for a date outside the list.
     */
    public static int dayIndex;
    /**
     * Copied from the profile in onCreate and again whenever the profile launcher returns.
     * getWaterCount filters by it.
     */
    public static int userId;
    public static int pendingUpdate;
    /**
     * True from the moment startStepCounter posts the countdown until its delayed reset runs 3000
     * ms later.
     */
    public static boolean countdownRunning;

    /**
     * Read from the "buyInfo" key "lock", and false when that key was never written.
     */
    public boolean hasAccess;
    public StoreDialog dialogHelper;
    public SharedPreferences prefs, levelPrefs, exercisesPrefs, updatePrefs;

    public ImageView fab;
    public View fabMenu;
    /**
     * Whether the FAB menu is shown. collapseMenu resets it together with the menu view and the
     * icon.
     */
    public boolean fabMenuOpen;

    public TextView dateText, dayItems, summaryView, waterText, waterPercent;
    public ArrayList<String> dates;
    public View todayControls;
    public ProgressBar waterProgress;
    public int waterCount;
    public List<WaterRecord> waterRecords = new ArrayList<>();
    public WaterDatabase waterDb;
    public DailyDatabase dailyDb;
    public DailyRecord currentRecord;
    public UserRecord userProfile;
    public UserDatabase userDb;
    public RecordStore recordsDb;
    public FoodDatabase foodDb;
    public RegimeDatabase regimeDb;
    public PlanDatabase exercisePlanDb;
    public BardariWeightDb weightDb;

    public boolean stepCounterEnabled;
    public ImageView stepCounterIcon, countdownImage;
    public Handler handler;
    public Runnable tickRunnable;

    public View typeZeroTab, typeOneTab, typeTwoTab;
    public TextView typeZeroTabText, typeOneTabText, typeTwoTabText;
    public View typeZeroExercises, typeOneExercises, typeTwoExercises;
    public int level;

    /**
     * selectedMenu and selectedOption hold the last index passed to selectMenu and selectOption,
     * and modeIndex holds the last value passed to switchMode.
     */
    public int selectedTab, modeIndex, currentPanel, pageIndex, selectedMenu, selectedOption;
    public View modeOneView, modeTwoView, panelView, bannerView, secondaryView;
    public TextView[] menuViews, optionViews;
    /**
     * The three exercise pages in type order 0, 1 and 2, matching the three type tabs and
     * pageIndex.
     */
    public List<View> pageList;
    public ActivityResultLauncher<Intent> profileLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered in onCreate, before the activity starts, as registerForActivityResult
        // requires. The callback runs on every result regardless of its code: it re-reads the user
        // so a changed profile and id take effect, then shows today again.
        profileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            userProfile = userDb.getUser();
            userId = userProfile.id;
            showDay(getToday());
        });
        // Bound to the main looper, so the countdown runnable and its delayed reset both run on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());
        dialogHelper = new StoreDialog(this);
        // Mode 0 is the value of MODE_PRIVATE.
        hasAccess = getSharedPreferences("buyInfo", 0).getBoolean("lock", false);
        levelPrefs = getSharedPreferences("lvl", MODE_PRIVATE);
        exercisesPrefs = getSharedPreferences("exercises", MODE_PRIVATE);
        // prefs refers to the same preferences object as exercisesPrefs.
        prefs = exercisesPrefs;
        waterDb = new WaterDatabase(this);
        dailyDb = new DailyDatabase(this);
        userDb = new UserDatabase(this);
        recordsDb = new RecordStore(this);
        foodDb = new FoodDatabase(this);
        regimeDb = new RegimeDatabase(this);
        exercisePlanDb = new PlanDatabase(this);
        weightDb = new BardariWeightDb(this);
        // Must be loaded before showDay runs, because the summary reads the profile's id and
        // calorie target.
        userProfile = userDb.getUser();
        userId = userProfile.id;

        dateText = findViewById(R.id.txt_main_date);
        dayItems = findViewById(R.id.txt_main_dayItems);
        summaryView = findViewById(R.id.txt_main_summary);
        todayControls = findViewById(R.id.ln_main_today);
        waterProgress = findViewById(R.id.prg_main_water);
        waterText = findViewById(R.id.txt_main_water);
        waterPercent = findViewById(R.id.txt_main_waterPercent);
        fab = findViewById(R.id.img_main_fab);
        fabMenu = findViewById(R.id.ln_main_fabMenu);
        stepCounterIcon = findViewById(R.id.img_main_step);
        countdownImage = findViewById(R.id.img_main_countdown);
        typeZeroTab = findViewById(R.id.cv_main_type0);
        typeOneTab = findViewById(R.id.cv_main_type1);
        typeTwoTab = findViewById(R.id.cv_main_type2);
        typeZeroTabText = findViewById(R.id.txt_main_type0);
        typeOneTabText = findViewById(R.id.txt_main_type1);
        typeTwoTabText = findViewById(R.id.txt_main_type2);
        typeZeroExercises = findViewById(R.id.ln_main_exercises0);
        typeOneExercises = findViewById(R.id.ln_main_exercises1);
        typeTwoExercises = findViewById(R.id.ln_main_exercises2);
        // Arrays.asList gives a fixed-size list backed by the array, in the same 0, 1, 2 order as
        // the tabs.
        pageList = Arrays.asList(typeZeroExercises, typeOneExercises, typeTwoExercises);
        modeOneView = findViewById(R.id.txt_main_mode1);
        modeTwoView = findViewById(R.id.txt_main_mode2);
        panelView = findViewById(R.id.ln_main_panel);
        bannerView = findViewById(R.id.ln_main_banner);
        secondaryView = findViewById(R.id.ln_main_secondary);
        menuViews = new TextView[]{findViewById(R.id.txt_main_menu0), findViewById(R.id.txt_main_menu1), findViewById(R.id.txt_main_menu2)};
        optionViews = new TextView[]{findViewById(R.id.txt_main_option0), findViewById(R.id.txt_main_option1)};
        // Built once with the countdown image and the step status text. startStepCounter posts it
        // on handler.
        tickRunnable = new CountdownStartRunnable(this, countdownImage, findViewById(R.id.txt_main_stepStatus));

        findViewById(R.id.img_main_prev).setOnClickListener(new PreviousDayListener(this));
        findViewById(R.id.img_main_next).setOnClickListener(new NextDayListener(this));
        dateText.setOnClickListener(new ResetToTodayListener(this));
        findViewById(R.id.cv_main_waterPluse).setOnClickListener(new WaterAddListener(this));
        findViewById(R.id.cv_main_waterNegetive).setOnClickListener(new WaterRemoveListener(this));
        fab.setOnClickListener(new FabToggleListener(this));
        stepCounterIcon.setOnClickListener(new GhamshomarToggleListener(this));
        findViewById(R.id.txt_main_ghamshomar).setOnClickListener(new GhamShomarOpenListener(this));
        findViewById(R.id.txt_main_mavad).setOnClickListener(new MavadMadaniOpenListener(this));
        findViewById(R.id.txt_main_challenge).setOnClickListener(new ChallengeClickListener(this));
        findViewById(R.id.txt_main_instagram).setOnClickListener(new InstagramOpenListener(this));
        findViewById(R.id.txt_main_shakhes3).setOnClickListener(new OpenShakhesLn3Listener(this));
        findViewById(R.id.txt_main_shakhes4).setOnClickListener(new OpenShakhesLn4Listener(this));
        findViewById(R.id.txt_main_shakhes5).setOnClickListener(new OpenShakhesFiveListener(this));
        findViewById(R.id.txt_main_shakhes6).setOnClickListener(new OpenShakhesSixListener(this));
        findViewById(R.id.txt_main_rate).setOnClickListener(new MarketPageOpenListener(this));
        findViewById(R.id.txt_main_logout).setOnClickListener(v -> showLogoutDialog());
        findViewById(R.id.txt_main_settings).setOnClickListener(v -> showSettingsDialog());
        findViewById(R.id.txt_main_learning).setOnClickListener(new LearningOpenListener(this));
        typeZeroTab.setOnClickListener(new ExerciseTypeZeroListener(this));
        typeOneTab.setOnClickListener(new ExerciseTypeOneListener(this));
        typeTwoTab.setOnClickListener(new ExerciseTypeTwoListener(this));
        LinearLayout[] tabs = {findViewById(R.id.ln_main_tab1), findViewById(R.id.ln_main_tab2), findViewById(R.id.ln_main_tab3),
                findViewById(R.id.ln_main_tab4), findViewById(R.id.ln_main_tab5)};
        // The first tab is handled inline. The clicked view turns green and the other four grey,
        // compared by reference, and selectedTab becomes 1, so these tabs are numbered from 1.
        tabs[0].setOnClickListener(v -> {
            for (LinearLayout tab : tabs) {
                tab.setBackgroundColor(ContextCompat.getColor(this, tab == v ? R.color.light_green_click : R.color.new_light_grey));
            }
            selectedTab = 1;
        });
        // Each remaining tab's listener receives all five tabs in the same order.
        tabs[1].setOnClickListener(new TabSelect2Listener(this, tabs[0], tabs[1], tabs[2], tabs[3], tabs[4]));
        tabs[2].setOnClickListener(new TabSelect3Listener(this, tabs[0], tabs[1], tabs[2], tabs[3], tabs[4]));
        tabs[3].setOnClickListener(new TabSelect4Listener(this, tabs[0], tabs[1], tabs[2], tabs[3], tabs[4]));
        tabs[4].setOnClickListener(new TabSelect5Listener(this, tabs[0], tabs[1], tabs[2], tabs[3], tabs[4]));
        // Menus 0 and 2 call selectMenu directly, while menu 1 has its own listener class.
        menuViews[0].setOnClickListener(v -> selectMenu(this, 0));
        menuViews[1].setOnClickListener(new MenuOneClickListener(this));
        menuViews[2].setOnClickListener(v -> selectMenu(this, 2));
        optionViews[0].setOnClickListener(new Option0ClickListener(this));
        optionViews[1].setOnClickListener(new Option1ClickListener(this));
        modeOneView.setOnClickListener(new ModeOneListener(this));
        modeTwoView.setOnClickListener(new ModeTwoListener(this));
        findViewById(R.id.txt_main_modeSwitch).setOnClickListener(new Mode2SwitchListener(this));
        findViewById(R.id.txt_main_panel).setOnClickListener(new PanelOpenListener(this));
        findViewById(R.id.img_main_bannerClose).setOnClickListener(new HideBannerRefreshListener(this));
        findViewById(R.id.img_main_secondaryClose).setOnClickListener(new HideSecondaryViewListener(this));
        findViewById(R.id.txt_main_fabLibrary).setOnClickListener(new LibraryOpenListener2(this));
        findViewById(R.id.txt_main_fabFood).setOnClickListener(new FoodOpenListener(this));
        findViewById(R.id.txt_main_lvl2).setOnClickListener(new Level2PeriodListener(this));
        findViewById(R.id.txt_main_lvl3).setOnClickListener(new Level3PeriodListener(this));
        findViewById(R.id.txt_main_lvl4).setOnClickListener(new Level4PeriodListener(this));
        findViewById(R.id.txt_main_lvl5).setOnClickListener(new Level5PeriodListener(this));
        findViewById(R.id.txt_main_lvl6).setOnClickListener(new Level6PeriodListener(this));
        findViewById(R.id.txt_main_lvl9).setOnClickListener(new ManFullBodyLevel9Listener(this));
        findViewById(R.id.txt_main_lvl10).setOnClickListener(new ManFullBodyLevel10Listener(this));
        findViewById(R.id.txt_main_day2).setOnClickListener(new Day2ExercisesListener(this));
        findViewById(R.id.txt_main_day3).setOnClickListener(new Day3ExercisesListener(this));
        findViewById(R.id.txt_main_day4).setOnClickListener(new Day4ExercisesListener(this));
        findViewById(R.id.txt_main_day5).setOnClickListener(new Day5ExercisesListener(this));
        findViewById(R.id.txt_main_lvl11day3).setOnClickListener(new ManExercisesDay3Listener(this));
        findViewById(R.id.txt_main_lvl11day4).setOnClickListener(new StartDay4ExerciseListener(this));
        findViewById(R.id.txt_main_lvl11day5).setOnClickListener(new StartDay5ExerciseListener(this));
        findViewById(R.id.txt_main_lvl12).setOnClickListener(new StartLevel12ExerciseListener(this));
        findViewById(R.id.txt_main_levelPicker).setOnClickListener(new LevelPickerListener(this));
        findViewById(R.id.txt_main_woman3).setOnClickListener(new WomanExerciseLevel3Listener(this));
        findViewById(R.id.txt_main_woman8).setOnClickListener(new ExerciseLevel8Listener(this));
        findViewById(R.id.txt_main_woman10).setOnClickListener(new WomanExercisesLvl10Listener(this));
        findViewById(R.id.txt_main_woman11).setOnClickListener(new WomanExerciseLevel11Listener(this));
        findViewById(R.id.txt_main_woman12).setOnClickListener(new WomanExerciseLevel12Listener(this));
        findViewById(R.id.txt_main_woman25).setOnClickListener(new WomanExercisesLvl25Listener(this));
        findViewById(R.id.txt_main_woman27).setOnClickListener(new WomanExerciseLevel27Listener(this));
        findViewById(R.id.txt_main_woman28).setOnClickListener(new WomanExerciseStartListener(this));
        findViewById(R.id.txt_main_woman29).setOnClickListener(new WomanExerciseLevel29Listener(this));
        findViewById(R.id.txt_main_woman30).setOnClickListener(new WomanExerciseLevel30Listener(this));
        findViewById(R.id.txt_main_kidsAnimal).setOnClickListener(new KidsAnimalListener(this));
        findViewById(R.id.txt_main_kidsMedium).setOnClickListener(new KidsMediumListener(this));
        findViewById(R.id.txt_main_kidsMedium2).setOnClickListener(new KidsMediumSecondListener(this));
        findViewById(R.id.txt_main_fabSafe).setOnClickListener(new DalnevexSafeOpenListener(this));
        // Only a long press is attached to this view.
        findViewById(R.id.txt_main_hadaf).setOnLongClickListener(new HadafLongClickListener(this));
        findViewById(R.id.img_main_profile).setOnClickListener(new DayResetProfileListener(this));
        findViewById(R.id.txt_main_fabWorkout).setOnClickListener(new WorkoutOpenListener(this));
        findViewById(R.id.txt_main_regime).setOnClickListener(v -> startActivity(new Intent(this, Regime_getdata.class)));
        findViewById(R.id.txt_main_library).setOnClickListener(new LibraryOpenListener(this));
        findViewById(R.id.txt_main_aboutUs).setOnClickListener(v -> startActivity(new Intent(this, About_Us.class)));
        findViewById(R.id.txt_main_contactUs).setOnClickListener(v -> startActivity(new Intent(this, Contact_Us.class)));

        // The order matters: showDay looks the date up in dates, so today and dates must both
        // exist before it runs.
        today = getToday();
        dates = buildDates();
        showDay(today);
        // A stored "exercisesType" of 1 or 2 selects that tab. 0, a missing key or any other value
        // falls back to tab 0, and performClick runs that tab's listener as if tapped.
        pageIndex = exercisesPrefs.getInt("exercisesType", 0);
        (pageIndex == 1 ? typeOneTab : pageIndex == 2 ? typeTwoTab : typeZeroTab).performClick();
        // Runs last, once the screen already shows today's data.
        new MainActivityDialog(this).showIfDue();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another activity, the calorie summary is recomputed for the date still
        // selected, using the stores' current contents.
        updateSummary(computeTotal(), userProfile.calorieTarget, userProfile.carbTarget, userProfile.proteinTarget, userProfile.fatTarget,
                userProfile, summaryView, this, "main", selectedDate);
    }

    private void showDay(String date) {
        // Gives -1 when date is not one of the ten listed dates.
        dayIndex = dates.indexOf(date);
        dateText.setText("امروز");
        dateText.setTextColor(getResources().getColor(R.color.grey_500));
        setTodayControls("show");
        // Must precede the reads below, because it sets selectedDate, which getWaterCount,
        // computeTotal and refreshLists all use.
        loadDayData(date, dayItems);
        waterCount = getWaterCount();
        // Each glass counts 6.25 percent, so 16 glasses fill the bar. The cast truncates: 3
        // glasses give 18.75, shown as 18.
        updateWaterProgress((int) (waterCount * 6.25), getWaterLabel(waterCount));
        updateSummary(computeTotal(), userProfile.calorieTarget, userProfile.carbTarget, userProfile.proteinTarget, userProfile.fatTarget,
                userProfile, summaryView, this, "main", date);
        // Replaces the plain date that loadDayData wrote into dayItems with the date plus that
        // day's records.
        refreshLists();
    }

    public void showLogoutDialog() {
        Dialog dialog = new Dialog(this);
        // requestWindowFeature must be called before setContentView; Android throws if the content
        // is set first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.findViewById(R.id.btn_dialog_logout_no).setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.findViewById(R.id.btn_dialog_logout_yes).setOnClickListener(new LogoutClickListener(this, dialog));
        dialog.show();
    }

    public void showSettingsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_settings);
        dialog.findViewById(R.id.btn_dialog_settings_no).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.findViewById(R.id.btn_dialog_settings_go).setOnClickListener(new TanzimatDialogListener(this, dialog));
        dialog.show();
    }

    /** The 10 navigable dates, from nine days ago to today. */
    public ArrayList<String> buildDates() {
        ArrayList<String> list = new ArrayList<>();
        // Same pattern and locale as getToday, so dates.indexOf(today) finds a match. Locale.US
        // keeps ASCII digits whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // Starts nine days back and steps one day at a time. add, unlike roll, carries across
        // month and year ends, so the ten entries are consecutive and index 9 is today.
        calendar.add(Calendar.DAY_OF_YEAR, -9);
        for (int i = 0; i < 10; i++) {
            list.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return list;
    }

    public String getToday() {
        // Calendar.getInstance uses the device's default time zone, so "today" follows the local
        // clock.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Calendar.getInstance().getTime());
    }

    public String getCurrentTime() {
        // HH is the 24-hour clock, so 3 pm prints as 15.
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
    }

    /** Glasses of water stored for the shown date. */
    public int getWaterCount() {
        // Reads the static selectedDate and userId, so it reflects the shown day only after
        // loadDayData has run.
        List<WaterRecord> records = waterDb.getRecords(selectedDate, userId);
        // Only the first record's value counts, and no record means zero glasses.
        return records.isEmpty() ? 0 : records.get(0).value;
    }

    public String getWaterLabel(int count) {
        return count + " لیوان";
    }

    public void updateWaterProgress(int percent, String label) {
        // setProgress clamps to the bar's range, so a percent above its maximum shows a full bar
        // while the label below prints the raw number.
        waterProgress.setProgress(percent);
        waterPercent.setText(percent + " %");
        waterText.setText(label);
    }

    /** Calories recorded for the shown date. */
    public float computeTotal() {
        // Adds the food store's calories for the selected day to the sum of that day's daily
        // records. An empty record list leaves only the food total.
        float total = new FoodDatabase(this).dayCalories(userProfile.id, selectedDate);
        for (DailyRecord record : dailyDb.getRecords(userProfile.id, selectedDate)) {
            total += record.calories;
        }
        return total;
    }

    public void updateSummary(float total, float calorieTarget, float carbTarget, float proteinTarget, float fatTarget,
                              UserRecord user, TextView view, MainActivity activity, String source, String date) {
        // Only total, calorieTarget and date feed the text. Math.round turns 1234.6 into 1235. The
        // second line is the calories burned on date according to the activity records.
        view.setText(Math.round(total) + " / " + Math.round(calorieTarget) + " کالری\n"
                + Math.round(new ActivityRecordDb(this).dayCalories(date)) + " کالری سوزانده");
    }

    public void loadDayData(String date, TextView items) {
        // Both statics receive the same value, and every later read for the shown day goes through
        // selectedDate.
        selectedDate = currentDate = date;
        items.setText(date);
    }

    /** Lists the shown date's daily records under the date. */
    public void refreshLists() {
        // Starts with the date, then adds one line per daily record. For example, weight 70.5 and
        // calories 300.0 give "70.5 kg, 300.0 kcal".
        StringBuilder text = new StringBuilder(selectedDate);
        for (DailyRecord record : dailyDb.getRecords(userProfile.id, selectedDate)) {
            text.append("\n").append(record.weight).append(" kg, ").append(record.calories).append(" kcal");
        }
        dayItems.setText(text.toString());
    }

    public void setTodayControls(String state) {
        // Any state other than exactly "show" hides the controls.
        todayControls.setVisibility(state.equals("show") ? View.VISIBLE : View.GONE);
    }

    public void selectTab(View tab) {
        // Compared by reference: the passed tab turns green and the other two grey. A view that is
        // none of the three leaves all of them grey.
        for (View v : new View[]{typeZeroTab, typeOneTab, typeTwoTab}) {
            v.setBackgroundColor(ContextCompat.getColor(this, v == tab ? R.color.light_green_click : R.color.new_light_grey));
        }
    }

    public void selectTabText(TextView text) {
        for (TextView v : new TextView[]{typeZeroTabText, typeOneTabText, typeTwoTabText}) {
            // Same rule for the labels' text colour, using green_new against grey_500.
            v.setTextColor(ContextCompat.getColor(this, v == text ? R.color.green_new : R.color.grey_500));
        }
    }

    public void selectMode(View mode) {
        // Both views are recoloured on each call, so at most one stays highlighted.
        modeOneView.setBackgroundColor(ContextCompat.getColor(this, mode == modeOneView ? R.color.light_green_click : R.color.new_light_grey));
        modeTwoView.setBackgroundColor(ContextCompat.getColor(this, mode == modeTwoView ? R.color.light_green_click : R.color.new_light_grey));
    }

    public void openPanel(View panel) {
        panel.setVisibility(View.VISIBLE);
    }

    public void showPage(View page, int user) {
        page.setVisibility(View.VISIBLE);
    }

    public static void collapseMenu(MainActivity activity) {
        // The menu view, the flag and the icon are reset together, so fabMenuOpen matches what is
        // on screen.
        activity.fabMenu.setVisibility(View.GONE);
        activity.fabMenuOpen = false;
        activity.fab.setImageResource(R.drawable.ic_add_white);
    }

    public static void selectMenu(MainActivity activity, int index) {
        activity.selectedMenu = index;
        // The index is stored even when it is out of range; in that case highlight greys every
        // view.
        highlight(activity, activity.menuViews, index);
    }

    public static void selectOption(MainActivity activity, int index) {
        activity.selectedOption = index;
        highlight(activity, activity.optionViews, index);
    }

    private static void highlight(MainActivity activity, TextView[] views, int index) {
        // Colours views[index] green and the rest grey. An index outside 0 to length-1, such as
        // -1, leaves every view grey.
        for (int i = 0; i < views.length; i++) {
            views[i].setBackgroundColor(ContextCompat.getColor(activity, i == index ? R.color.light_green_click : R.color.new_light_grey));
        }
    }

    public static void switchMode(MainActivity activity, int mode) {
        // Mode 1 highlights modeOneView and any other value modeTwoView, while modeIndex keeps the
        // raw value passed in.
        activity.selectMode(mode == 1 ? activity.modeOneView : activity.modeTwoView);
        activity.modeIndex = mode;
    }

    public static boolean hasSensor(MainActivity activity, String sensorKey) {
        SensorManager manager = (SensorManager) activity.getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device lacks a sensor of that type, which makes
        // this false.
        return manager.getDefaultSensor(GhamshomarService.sensorType(sensorKey)) != null;
    }

    /** Stores the chosen sensor, starts the counting service and runs the short start countdown. */
    public static void startStepCounter(MainActivity activity, String sensorKey) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the key is already readable when the service is started on the next line.
        activity.getSharedPreferences("ghamshomar", MODE_PRIVATE).edit().putString("sensor", sensorKey).apply();
        activity.startService(new Intent(activity, GhamshomarService.class));
        activity.countdownImage.setVisibility(View.VISIBLE);
        // Set before the countdown runnable is posted. The delayed lambda clears it 3000 ms later
        // on the same main-thread handler.
        countdownRunning = true;
        activity.handler.post(activity.tickRunnable);
        activity.handler.postDelayed(() -> countdownRunning = false, 3000);
    }

    public static void onCardClick(MainActivity activity, int viewId) {
        View card = activity.findViewById(viewId);
        // Shrinks the card to 95 % over 80 ms, then the end action scales it back to full size
        // over another 80 ms.
        card.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).withEndAction(() -> card.animate().scaleX(1f).scaleY(1f).setDuration(80));
    }

    /**
     * Stores the user's body data and the daily calories they give (with the active weight goal's daily change,
     * as Hadaf stores them). Profile calls it on an unattached
     * instance, so it works only on its arguments (the store and the context), never on this screen.
     */
    public void saveBodyData(int height, float weight, int gender, int age, int activity, UserRecord user,
                              app.shared.core.database.UserTableHelper store, android.content.Context context, String source, String date) {
        // Stays 0 when the user has no active goal of kind "وزن".
        int goalChange = 0;
        for (app.shared.core.model.GoalRecord goal : new RecordStore(context).loadRecords(user.id)) {
            if (goal.kind.equals("وزن") && goal.status == 1) {
                // If several active goals of that kind exist, the last one in list order supplies
                // the change.
                goalChange = goal.type;
            }
        }
        // The calculator's result is cut to an int before the goal's change is added. For example,
        // 2150.7 with a change of -500 stores 1650.
        store.updateBody(user.id, height, weight, gender, age, activity,
                (int) app.shared.core.util.CalorieCalculator.of(height, weight, gender, age, activity) + goalChange);
    }
}
