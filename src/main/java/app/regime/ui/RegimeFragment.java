/*
 * Lists catalogue foods by category and by name search, then opens a bottom-sheet dialog for the
 * picked food to set meal, unit and amount. onCreateView connects four tab listeners and two
 * option listeners, then starts a RegimeDataLoader on its own thread. loadTab rebuilds shownFoods
 * from foods, and a tapped list row is looked up in shownFoods by its position. openDialog rebinds
 * every dialog field on each call, and watchAmount installs an AmountTextWatcher for the chosen
 * unit, so the shown values follow both the unit and the typed amount.
 */
package app.regime.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.database.FoodDatabase;
import app.regime.model.Chart;
import app.regime.model.FoodUnit;
import app.regime.model.CatalogueFood;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The food-logging tab of the regime screen: category tabs and options list catalogue foods, the
 * search box offers every food name, and a picked food opens the amount dialog whose save logs it.
 */
public class RegimeFragment extends Fragment {
    /**
     * Meal spinner labels by position. Each dialog shows them in this order.
     */
    public static final String[] MEALS = {"صبحانه", "ناهار", "شام", "میان وعده"};

    public Context context;
    /**
     * Tied to the main looper, so anything posted to it runs on the UI thread, where views may be
     * changed.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public FoodDatabase foodDatabase;
    /**
     * foods is the whole catalogue. shownFoods is the current tab's slice, and its indexes match
     * the list rows.
     */
    public List<CatalogueFood> foods = new ArrayList<>(), shownFoods = new ArrayList<>();
    public List measures = new ArrayList(), servings = new ArrayList();
    public List<String> foodNames = new ArrayList<>();
    public List<Chart> charts = new ArrayList<>();
    public int chartId;
    public Runnable loadRunnable;
    public AutoCompleteTextView foodSearch;
    public ListView foodList;
    public View firstTab, secondTab, thirdTab, fourthTab, firstOptionView, secondOptionView;

    public BottomSheetDialog dialog;
    public EditText amountInput, proteinInput, sodiumInput, netCarbsInput, fatInput, fiberInput, unsaturatedFatInput, sugarInput, saturatedFatInput;
    public TextView sodiumText, unsaturatedFatText, sugarText, saturatedFatText, proteinText, caloriesText, fatText, netCarbsText, fiberText, foodNameText;
    public View closeButton, saveButton;
    public Spinner mealSpinner, unitSpinner;
    public List<String> unitNames = new ArrayList<>();
    public TextWatcher amountWatcher;
    public float amount;
    public boolean amountValid;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_regime, container, false);
        // Created before any listener is set, because openDialog reads a food's units from it.
        foodDatabase = new FoodDatabase(context);
        firstTab = root.findViewById(R.id.txt_regimeFragment_tab1);
        secondTab = root.findViewById(R.id.txt_regimeFragment_tab2);
        thirdTab = root.findViewById(R.id.txt_regimeFragment_tab3);
        fourthTab = root.findViewById(R.id.txt_regimeFragment_tab4);
        firstOptionView = root.findViewById(R.id.txt_regimeFragment_option1);
        secondOptionView = root.findViewById(R.id.txt_regimeFragment_option2);
        foodSearch = root.findViewById(R.id.actv_regimeFragment_search);
        foodList = root.findViewById(R.id.lv_regimeFragment_foods);
        firstTab.setOnClickListener(new FirstTabClickListener(this));
        secondTab.setOnClickListener(new SecondTabClickListener(this));
        thirdTab.setOnClickListener(new ThirdTabClickListener(this));
        fourthTab.setOnClickListener(new FourthTabClickListener(this));
        firstOptionView.setOnClickListener(new FirstOptionClickListener(this));
        secondOptionView.setOnClickListener(new SecondOptionClickListener(this));
        // A suggestion yields only a name, so foods is scanned for it. Every food with that name
        // opens its own dialog, and the dialog fields end up pointing at the last one.
        foodSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = (String) parent.getItemAtPosition(position);
                for (CatalogueFood food : foods) {
                    if (food.name.equals(name)) {
                        openDialog(food);
                    }
                }
            }
        });
        foodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shownFoods, which loadTab filled in the same order as the
                // adapter's names.
                openDialog(shownFoods.get(position));
            }
        });
        loadRunnable = new RegimeDataLoader(this);
        // The loader gets this fragment and runs on a separate thread, so the view is returned
        // without waiting for it.
        new Thread(loadRunnable).start();
        return root;
    }

    /** The amount dialog for one food: meal, unit ("گرم" then the food's units) and amount. */
    public void openDialog(final CatalogueFood food) {
        // A new dialog is made per call, and the view fields below are overwritten, so they always
        // refer to the latest dialog.
        dialog = new BottomSheetDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_regime_amount, null);
        dialog.setContentView(v);
        foodNameText = v.findViewById(R.id.txt_amount_name);
        mealSpinner = v.findViewById(R.id.sp_amount_meal);
        unitSpinner = v.findViewById(R.id.sp_amount_unit);
        amountInput = v.findViewById(R.id.edt_amount_amount);
        caloriesText = v.findViewById(R.id.txt_amount_calories);
        proteinText = v.findViewById(R.id.txt_amount_protein);
        fatText = v.findViewById(R.id.txt_amount_fat);
        netCarbsText = v.findViewById(R.id.txt_amount_netcarbs);
        fiberText = v.findViewById(R.id.txt_amount_fiber);
        sodiumText = v.findViewById(R.id.txt_amount_sodium);
        sugarText = v.findViewById(R.id.txt_amount_sugar);
        saturatedFatText = v.findViewById(R.id.txt_amount_satfat);
        unsaturatedFatText = v.findViewById(R.id.txt_amount_unsatfat);
        proteinInput = v.findViewById(R.id.edt_amount_protein);
        sodiumInput = v.findViewById(R.id.edt_amount_sodium);
        netCarbsInput = v.findViewById(R.id.edt_amount_netcarbs);
        fatInput = v.findViewById(R.id.edt_amount_fat);
        fiberInput = v.findViewById(R.id.edt_amount_fiber);
        unsaturatedFatInput = v.findViewById(R.id.edt_amount_unsatfat);
        sugarInput = v.findViewById(R.id.edt_amount_sugar);
        saturatedFatInput = v.findViewById(R.id.edt_amount_satfat);
        closeButton = v.findViewById(R.id.txt_amount_close);
        saveButton = v.findViewById(R.id.txt_amount_save);
        foodNameText.setText(food.name);
        mealSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, MEALS));
        // Units are read on the calling thread, keyed by the food id as text.
        final List<FoodUnit> units = foodDatabase.getUnits(food.id + "");
        // Grams take index 0, so a spinner position p above 0 refers to units.get(p - 1). For
        // example, two stored units give spinner positions 0 to 2.
        unitNames = new ArrayList<>();
        unitNames.add("گرم");
        for (FoodUnit unit : units) {
            unitNames.add(unit.getName());
        }
        unitSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, unitNames));
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                watchAmount(position, units, food);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Called directly so a grams watcher exists at once. A later spinner report of position 0
        // just replaces it with an equal one.
        watchAmount(0, units, food);
        dialog.show();
    }

    /** Replaces the amount watcher with one for the chosen unit and recomputes the shown values. */
    void watchAmount(int unitPos, List<FoodUnit> units, CatalogueFood food) {
        // The old watcher is removed first so only the chosen unit's calculation listens to the
        // field.
        if (amountWatcher != null) {
            amountInput.removeTextChangedListener(amountWatcher);
        }
        amountWatcher = new AmountTextWatcher(this, unitPos, units, food);
        amountInput.addTextChangedListener(amountWatcher);
        // Setting the same text again fires the new watcher, so the values are recomputed for the
        // new unit without retyping. An empty field is left as it is.
        if (amountInput.getText().length() > 0) {
            amountInput.setText(amountInput.getText().toString());
        }
    }

    /**
     * f is not used. The check goes to Regime_getdata.isValidAmount with null as its first
     * argument and key and s passed on.
     */
    public static boolean isValidNumber(RegimeFragment f, String key, String s) {
        return Regime_getdata.isValidAmount(null, key, s);
    }

    public static void closeDialog(RegimeFragment f) {
        // Closes the most recently opened dialog, since openDialog replaces the dialog field on
        // each call.
        f.dialog.dismiss();
    }

    public static String currentDate(RegimeFragment f) {
        // f is not used. The date text comes from ToastHelper.formatNow("date").
        return ToastHelper.formatNow("date");
    }

    /**
     * Colours the given tab green and the other three transparent, matching by reference. A view
     * that is not a tab therefore clears all four.
     */
    public static void selectTab(RegimeFragment f, View tab) {
        for (View view : new View[]{f.firstTab, f.secondTab, f.thirdTab, f.fourthTab}) {
            view.setBackgroundColor(f.getResources().getColor(view == tab ? R.color.green_new : R.color.transparent));
        }
    }

    /**
     * Works like selectTab for the two option views.
     */
    public static void highlightOption(RegimeFragment f, View option) {
        for (View view : new View[]{f.firstOptionView, f.secondOptionView}) {
            view.setBackgroundColor(f.getResources().getColor(view == option ? R.color.green_new : R.color.transparent));
        }
    }

    /** Lists the foods of category key. */
    public static void loadTab(RegimeFragment f, String key) {
        // A new list rather than clear(), so shownFoods always matches the adapter built below,
        // row for row.
        f.shownFoods = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (CatalogueFood food : f.foods) {
            // Calling equals on key means a food with a null category is skipped rather than
            // throwing. A key that no food has leaves the list empty.
            if (key.equals(food.category)) {
                f.shownFoods.add(food);
                names.add(food.name);
            }
        }
        // The adapter holds only names, and the matching food is read from shownFoods at the same
        // index.
        f.foodList.setAdapter(new ArrayAdapter<>(f.context, android.R.layout.simple_list_item_1, names));
    }
}
