/*
 * Runs the diet-plan screen: five meal lists, filled from RegimeDatabase for the current user and
 * today's date. Tabs swap fragments into ln_regime_list_regime, and bottom sheets handle the info
 * total and row editing. Tapping a meal title stores that meal's key in the static mealType and
 * opens the picker. A pick returns through onItemPicked, which writes a regime row and a diet row,
 * pops the picker, rebuilds the lists and opens editItem for the new row. editItem fills the
 * portion lists on this activity before attaching the sheet listeners that receive it.
 */
package com.example.jazireh.Regime;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.database.DietDatabase;
import app.database.FoodDatabase;
import app.database.RegimeDatabase;
import app.model.RegimeItem;
import app.regime.model.FoodUnit;
import app.regime.model.Nutrition;
import app.regime.model.Portion;
import app.regime.model.CatalogueFood;
import app.regime.ui.ChartClickListener;
import app.regime.ui.DismissClickListener;
import app.regime.ui.ItemPickListener;
import app.regime.ui.PortionTextWatcher;
import app.regime.ui.RegimeAdapter;
import app.regime.ui.RegimeCallback;
import app.regime.ui.RegimeFragment;
import app.regime.ui.FoodPickerFragment;
import app.regime.ui.RegimeListFragment;
import app.regime.ui.RegimeTabClickListener;
import app.regime.ui.ResetRegimeListener;
import app.regime.ui.SaveClickCallback;
import app.regime.ui.SaveRegimeListener;
import app.regime.ui.ToggleLayoutClickListener;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The diet plan: today's foods of each meal (breakfast, lunch, dinner, two snacks), a food picker
 * per meal, an edit sheet per row, the list tab and the food-logging tab.
 */
public class Regime_getdata extends AppCompatActivity implements RegimeCallback, ItemPickListener, SaveClickCallback {
    /**
     * Static, so it is shared by every instance. A title tap sets it before openSelection, and
     * onItemPicked reads it. The default "sob" is MEALS[0].
     */
    public static String mealType = "sob";
    /**
     * Parallel to MEAL_LISTS and MEAL_TITLES: index i is the key, list view and title of the same
     * meal, so all three must keep the same length and order.
     */
    public static final String[] MEALS = {"sob", "nahar", "sham", "miyanvade1", "miyanvade2"};
    static final int[] MEAL_LISTS = {R.id.rv_regime_sob, R.id.rv_regime_nahar, R.id.rv_regime_sham, R.id.rv_regime_miyanvade1, R.id.rv_regime_miyanvade2};
    static final int[] MEAL_TITLES = {R.id.txt_regime_sob, R.id.txt_regime_nahar, R.id.txt_regime_sham, R.id.txt_regime_miyanvade1, R.id.txt_regime_miyanvade2};

    /**
     * A string-keyed callback. The handler set in onCreate reacts only to "imgClick" and ignores
     * every other key.
     */
    public interface ClickHandler {
        void handle(String key);
    }

    public View firstTab, listTab, secondTab;
    public TextView firstTabText, listTabText, secondTabText, infoText;
    public FragmentManager fragmentManager;
    public ClickHandler clickHandler;
    public RegimeDatabase regimeDb;
    public DietDatabase dietDb;
    public FoodDatabase foodDb;
    /**
     * editItem clears these lists and adds one entry each, so after it runs they hold that single
     * row. foodNutrients stays empty when the catalogue has no matching food.
     */
    public List<Portion> portions = new ArrayList<>();
    public List<Nutrition> portionNutrients = new ArrayList<>();
    public List<CatalogueFood> foodNutrients = new ArrayList<>();
    public BottomSheetDialog editSheet, infoSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regime);
        fragmentManager = getSupportFragmentManager();
        regimeDb = new RegimeDatabase(this);
        dietDb = new DietDatabase(this);
        foodDb = new FoodDatabase(this);
        firstTab = findViewById(R.id.ln_regime_tab_first);
        listTab = findViewById(R.id.ln_regime_tab_list);
        secondTab = findViewById(R.id.ln_regime_tab_second);
        firstTabText = findViewById(R.id.txt_regime_tab_first);
        listTabText = findViewById(R.id.txt_regime_tab_list);
        secondTabText = findViewById(R.id.txt_regime_tab_second);
        listTab.setOnClickListener(new RegimeTabClickListener(this));
        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(firstTab, firstTabText);
                // Pops the whole back stack inclusive, removing any picker or RegimeFragment from
                // the container.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(secondTab, secondTabText);
                // Added to the back stack, so the first tab's pop or the back button removes it
                // again.
                fragmentManager.beginTransaction().replace(R.id.ln_regime_list_regime, new RegimeFragment()).addToBackStack(null).commit();
            }
        });
        findViewById(R.id.txt_regime_start).setOnClickListener(new ResetRegimeListener(this));
        findViewById(R.id.img_regime_chart).setOnClickListener(new ChartClickListener(this));
        LinearLayout more = findViewById(R.id.ln_regime_more);
        more.setOnClickListener(new ToggleLayoutClickListener(this, more, (LinearLayout) findViewById(R.id.ln_regime_snacks)));
        // The layout managers are set here, before refresh sets the adapters. Each iteration
        // captures its own final meal, so every title sets its own key.
        for (int i = 0; i < MEALS.length; i++) {
            ((RecyclerView) findViewById(MEAL_LISTS[i])).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            final String meal = MEALS[i];
            findViewById(MEAL_TITLES[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mealType = meal;
                    openSelection(Regime_getdata.this, true, "regime");
                }
            });
        }
        infoSheet = new BottomSheetDialog(this);
        View info = LayoutInflater.from(this).inflate(R.layout.sheet_regime_info, null);
        infoSheet.setContentView(info);
        infoText = info.findViewById(R.id.txt_regime_info_total);
        info.findViewById(R.id.txt_regime_info_close).setOnClickListener(new DismissClickListener(this, infoSheet));
        clickHandler = new ClickHandler() {
            @Override
            public void handle(String key) {
                if (key.equals("imgClick")) {
                    float total = 0;
                    // Sums calories for today's rows with null as the meal argument, unlike
                    // refresh, which passes each meal key. The cast drops the fraction, so 1234.9
                    // shows as 1234.
                    for (RegimeItem item : regimeDb.getItems(MainActivity.userId, ToastHelper.formatNow("date"), null)) {
                        total += item.calories;
                    }
                    infoText.setText((int) total + " کالری ");
                    infoSheet.show();
                }
            }
        };
        // Runs last, once the databases and every list view are ready.
        refresh();
    }

    void selectTab(View tab, TextView text) {
        // Compares by identity, so exactly the passed tab and text are highlighted and the other
        // two are reset.
        for (View view : new View[]{firstTab, listTab, secondTab}) {
            view.setBackgroundColor(getResources().getColor(view == tab ? R.color.green_new : R.color.transparent));
        }
        for (TextView view : new TextView[]{firstTabText, listTabText, secondTabText}) {
            view.setTextColor(getResources().getColor(view == text ? R.color.colorBLACK : R.color.grey_500));
        }
    }

    /** Rebuilds today's list of every meal, and the list tab if it is shown. */
    public void refresh() {
        // Builds a new adapter per meal on every call instead of updating the old ones. This
        // activity is passed as both callback arguments.
        for (int i = 0; i < MEALS.length; i++) {
            ((RecyclerView) findViewById(MEAL_LISTS[i])).setAdapter(new RegimeAdapter(this,
                    regimeDb.getItems(MainActivity.userId, ToastHelper.formatNow("date"), MEALS[i]), this, this, 0, 0));
        }
        Fragment shown = fragmentManager.findFragmentById(R.id.ln_regime_list_regime);
        // load is called only while the list fragment is attached with a live view, not while it
        // sits on the back stack without one.
        if (shown instanceof RegimeListFragment && shown.getView() != null) {
            ((RegimeListFragment) shown).load();
        }
    }

    /**
     * Ignores all three arguments and always does a full refresh.
     */
    public void reload(boolean scroll, String meal, String mode) {
        refresh();
    }

    /** Shows the food picker (FoodPickerFragment) for mealType, in place of an open one. */
    public static void openSelection(Regime_getdata r, boolean show, String mode) {
        // Pops any earlier "picker" entry and everything above it before pushing a new one, so
        // repeated title taps leave one picker on the stack. The show and mode arguments are not
        // read.
        r.fragmentManager.popBackStack("picker", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        r.fragmentManager.beginTransaction().replace(R.id.ln_regime_list_regime, new FoodPickerFragment()).addToBackStack("picker").commit();
    }

    /** A picked food becomes a planned row (regime row plus diet row) of mealType; its amount is asked next. */
    @Override
    public void onItemPicked(int foodId, String foodName) {
        // Stored under today's date and the current mealType. The returned id links the diet row
        // and the edit sheet to this row.
        int id = regimeDb.addItem(MainActivity.userId, ToastHelper.formatNow("date"), mealType, foodId, foodName);
        dietDb.add(id, foodId);
        // Removes the top back-stack entry, which is the picker when the pick came from it.
        fragmentManager.popBackStack();
        // Refreshes before the sheet opens, so the new row is already in its meal list behind it.
        refresh();
        editItem(id, true, foodName);
    }

    @Override
    public void onItemSelected(int foodId) {
        Log.i("regime", "onItemSelected: " + foodId);
    }

    /** The edit sheet of one row: the amount in grams or in one of the food's units. */
    public void editItem(int itemId, boolean noUnit, String foodName) {
        portions.clear();
        portions.add(regimeDb.getItem(itemId));
        portionNutrients.clear();
        portionNutrients.add(regimeDb.getNutrition(itemId));
        foodNutrients.clear();
        CatalogueFood food = foodDb.getFood(portions.get(0).foodId);
        if (food != null) {
            foodNutrients.add(food);
        }
        // The food id is turned into a string for getUnits.
        List<FoodUnit> units = foodDb.getUnits(portions.get(0).foodId + "");
        List<String> unitNames = new ArrayList<>();
        // Grams sit at position 0, so a spinner position i above 0 names units.get(i - 1).
        unitNames.add("گرم");
        for (FoodUnit unit : units) {
            unitNames.add(unit.getName());
        }
        // A new sheet is built on every call and replaces the field. A previous sheet is not
        // dismissed here.
        editSheet = new BottomSheetDialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.sheet_regime_edit, null);
        editSheet.setContentView(v);
        ((TextView) v.findViewById(R.id.txt_regime_edit_name)).setText(foodName);
        EditText amount = v.findViewById(R.id.edt_regime_edit_amount);
        Spinner unitSpinner = v.findViewById(R.id.sp_regime_edit_unit);
        unitSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitNames));
        TextView confirm = v.findViewById(R.id.txt_regime_edit_confirm);
        amount.addTextChangedListener(new PortionTextWatcher(this, unitNames, unitSpinner, confirm, units));
        confirm.setOnClickListener(new SaveRegimeListener(this, amount, editSheet));
        v.findViewById(R.id.txt_regime_edit_close).setOnClickListener(new DismissClickListener(this, editSheet));
        editSheet.show();
    }

    /** The "datDare" rule: empty, or an ASCII digit followed by digits and dots. */
    public static boolean isValidAmount(Regime_getdata r, String key, String s) {
        // By that rule "12.5" and "" pass, while ".5" and "a1" fail.
        return Profile.isValidInput(null, key, s);
    }

    /** n in Persian digits (RegimeAdapter's rule). */
    public static String formatNumber(Regime_getdata r, int n) {
        return RegimeAdapter.toPersianNumber(null, n);
    }
}
