/*
 * Sets up a food screen whose many click listeners are separate classes that receive this activity
 * and work through its public fields and static helpers. onCreate binds the group options and the
 * spinner, and builds the custom-entry, nutrient and update dialogs. It then loads group "1" and
 * counts pending foods. Finally it either fetches the QR data from the server when the local table
 * is empty or reads that table into qrEntries. onItemClick is the FoodItemListener callback of the
 * list adapter and logs a chosen amount of a food through foodStore.
 */
package com.example.jazireh.Food;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.food.clicks.*;
import app.food.data.EventTracker;
import app.food.data.FoodListDb;
import app.database.FoodDatabase;
import app.food.data.QrDatabase;
import app.regime.model.FoodUnit;
import app.regime.model.CatalogueFood;
import app.model.FoodQrEntry;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The food screen: browse and search the food list, log a free entry, add a food, take the food-list update. */
public class Food extends AppCompatActivity implements FoodItemListener {

    /** Browse group key of each category position (the add-food sheet's 21 labels); key 31 is dried fruit. */
    public static final String[] GROUP_KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
            "20", "21", "23", "25", "26", "28", "29", "30", "31"};
    /**
     * These are the category spinner's entries. Their position is passed to addFood as the
     * category. showCategory maps a label to the GROUP_KEYS entry at the same index, so the label
     * at position 13 maps to key "20". With 21 labels and 22 keys, the last key is never reached
     * this way.
     */
    public static final List<String> CATEGORIES = Arrays.asList("میوه", "سبزیجات", "گوشت", "لبنیات", "نان و غلات",
            "حبوبات", "شیرینی", "اجیل", "روغن", "نوشیدنی", "فست فود", "غذا", "تنقلات", "ادویه", "سس", "ترشیجات", "سوپ",
            "سالاد", "غذا کودک", "غذا چینی", "متفرقه");

    public EditText searchField, customNameField, customAmountField;
    public RecyclerView foodList;
    public Spinner categorySpinner;
    public View loadingView, offlineView, contentView, updateOption;
    /**
     * Named aliases of groupViews[0] to groupViews[21], set in onCreate after the array is filled.
     */
    public View option1, option2, option3, option4, option5, option6, option7, option8, option9, option10, option11, option12,
            option13, option20, option21, option23, option25, option26, option28, option29, option30, option31;
    /**
     * Holds the 22 option views in GROUP_KEYS order followed by the update option, in the same
     * order as the listener array in onCreate.
     */
    public View[] groupViews;

    public Dialog updateDialog, customFoodDialog, nutrientDialog;
    public TextView updateMessageText;
    public Button updateConfirmButton, updateCancelButton, updateCloseButton;
    public SharedPreferences updatePrefs;
    /**
     * Number of pending foods, taken from newFoods in onCreate and shown on the update option.
     */
    public int pendingCount;
    public List<CatalogueFood> currentFoods, newFoods;
    public List<CatalogueFood> cachedItems = new ArrayList<>();
    public List<String> cachedValues = new ArrayList<>();

    public BottomSheetDialog addFoodSheet, amountSheet;
    public EditText addFoodName, addFoodCalories, addFoodChangeRate, addFoodLocalUnit, addFoodFiber, addFoodPureCarb,
            addFoodFat, addFoodProtein, addFoodSaturatedFat, addFoodUnsaturatedFat, addFoodSalt, addFoodSugar;
    public Spinner addFoodCategory;
    public Button addFoodSubmit;

    /**
     * Meal slot passed to addFood when a food is logged; it is 0 unless a listener changes it.
     */
    public int mealIndex;
    public EditText fiberInput, proteinInput, carbInput, fatInput, sugarInput, saltInput, saturatedFatInput, unsaturatedFatInput;
    public TextView fiberText, proteinText, carbText, fatText, sugarText, saltText, saturatedFatText, unsaturatedFatText;
    public double fiber, protein, carb, fat, sugar, salt, saturatedFat, unsaturatedFat;

    public List<CatalogueFood> searchResults = new ArrayList<>();
    public List<CatalogueFood> matchedResults = new ArrayList<>();
    public List<CatalogueFood> otherResults = new ArrayList<>();
    public String selectedCategory;

    public FoodListDb foodDb;
    public FoodDatabase foodStore;
    public QrDatabase qrDatabase;
    /**
     * Filled from the local qr_qr table in onCreate when that table has rows.
     */
    public List<FoodQrEntry> qrEntries = new ArrayList<>();
    public EventTracker eventTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        foodDb = new FoodListDb(this);
        // foodStore is the FoodListDb just created, seen through the FoodDatabase type, so both
        // fields reach one database object.
        foodStore = foodDb;
        qrDatabase = new QrDatabase(this);
        eventTracker = new EventTracker(this);

        loadingView = findViewById(R.id.food_loading);
        offlineView = findViewById(R.id.food_offline);
        contentView = findViewById(R.id.food_content);
        searchField = findViewById(R.id.edt_food_search);
        foodList = findViewById(R.id.rv_food_list);
        foodList.setLayoutManager(new LinearLayoutManager(this));
        categorySpinner = findViewById(R.id.sp_food_category);
        updateOption = findViewById(R.id.food_option_update);
        int[] ids = {R.id.food_option1, R.id.food_option2, R.id.food_option3, R.id.food_option4, R.id.food_option5,
                R.id.food_option6, R.id.food_option7, R.id.food_option8, R.id.food_option9, R.id.food_option10,
                R.id.food_option11, R.id.food_option12, R.id.food_option13, R.id.food_option20, R.id.food_option21,
                R.id.food_option23, R.id.food_option25, R.id.food_option26, R.id.food_option28, R.id.food_option29,
                R.id.food_option30, R.id.food_option31};
        // One extra slot holds the update option, so highlightOption also clears the update
        // option's selected state.
        groupViews = new View[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            groupViews[i] = findViewById(ids[i]);
        }
        groupViews[ids.length] = updateOption;
        option1 = groupViews[0];
        option2 = groupViews[1];
        option3 = groupViews[2];
        option4 = groupViews[3];
        option5 = groupViews[4];
        option6 = groupViews[5];
        option7 = groupViews[6];
        option8 = groupViews[7];
        option9 = groupViews[8];
        option10 = groupViews[9];
        option11 = groupViews[10];
        option12 = groupViews[11];
        option13 = groupViews[12];
        option20 = groupViews[13];
        option21 = groupViews[14];
        option23 = groupViews[15];
        option25 = groupViews[16];
        option26 = groupViews[17];
        option28 = groupViews[18];
        option29 = groupViews[19];
        option30 = groupViews[20];
        option31 = groupViews[21];
        // Index i pairs with groupViews[i]: the option listeners in key order, then
        // ConfirmClickListener for the update option. Both arrays must keep 23 entries in the same
        // order.
        View.OnClickListener[] groupListeners = {new MealOption1Listener(this), new MealOption2Listener(this),
                new MealOption3Listener(this), new MealOption4Listener(this), new MealOption5Listener(this),
                new MealOption6Listener(this), new MealOption7Listener(this), new MealOption8Listener(this),
                new MealOption9Listener(this), new MealOption10Listener(this), new MealOption11Listener(this),
                new MealOption12Listener(this), new MealOption13Listener(this), new MealOption20Listener(this),
                new MealOption21Listener(this), new MealOption23Listener(this), new MealOption25Listener(this),
                new MealOption26Listener(this), new MealOption28Listener(this), new MealOption29Listener(this),
                new MealOption30Listener(this), new MealOption31Listener(this), new ConfirmClickListener(this)};
        for (int i = 0; i < groupViews.length; i++) {
            groupViews[i].setOnClickListener(groupListeners[i]);
        }

        // simple_spinner_item draws the closed spinner, and spinner_food_meal draws its dropdown
        // rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CATEGORIES);
        adapter.setDropDownViewResource(R.layout.spinner_food_meal);
        categorySpinner.setAdapter(adapter);
        categorySpinner.setOnItemSelectedListener(new CategorySelectionListener(this));
        searchField.setOnClickListener(new SearchFocusListener(this));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.img_food_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.img_food_banner).setOnClickListener(new ImageClickListener(this));
        findViewById(R.id.btn_food_add).setOnClickListener(new AddFoodSheetListener(this));

        customFoodDialog = new Dialog(this);
        customFoodDialog.setContentView(R.layout.dialog_food_custom);
        customNameField = customFoodDialog.findViewById(R.id.edt_food_custom_name);
        customAmountField = customFoodDialog.findViewById(R.id.edt_food_custom_amount);
        fiberText = customFoodDialog.findViewById(R.id.txt_food_fiber);
        proteinText = customFoodDialog.findViewById(R.id.txt_food_protein);
        carbText = customFoodDialog.findViewById(R.id.txt_food_carb);
        fatText = customFoodDialog.findViewById(R.id.txt_food_fat);
        sugarText = customFoodDialog.findViewById(R.id.txt_food_sugar);
        saltText = customFoodDialog.findViewById(R.id.txt_food_salt);
        saturatedFatText = customFoodDialog.findViewById(R.id.txt_food_satfat);
        unsaturatedFatText = customFoodDialog.findViewById(R.id.txt_food_unsatfat);
        customFoodDialog.findViewById(R.id.btn_food_custom_submit).setOnClickListener(new SubmitFoodListener(this));
        // nutrientDialog is created further down; the lambda reads the field at click time, when
        // it is already set.
        customFoodDialog.findViewById(R.id.btn_food_custom_nutrient).setOnClickListener(v -> nutrientDialog.show());
        findViewById(R.id.btn_food_custom).setOnClickListener(v -> customFoodDialog.show());

        nutrientDialog = new Dialog(this);
        nutrientDialog.setContentView(R.layout.dialog_food_nutrient);
        fiberInput = nutrientDialog.findViewById(R.id.edt_food_fiber);
        proteinInput = nutrientDialog.findViewById(R.id.edt_food_protein);
        carbInput = nutrientDialog.findViewById(R.id.edt_food_carb);
        fatInput = nutrientDialog.findViewById(R.id.edt_food_fat);
        sugarInput = nutrientDialog.findViewById(R.id.edt_food_sugar);
        saltInput = nutrientDialog.findViewById(R.id.edt_food_salt);
        saturatedFatInput = nutrientDialog.findViewById(R.id.edt_food_satfat);
        unsaturatedFatInput = nutrientDialog.findViewById(R.id.edt_food_unsatfat);
        nutrientDialog.findViewById(R.id.btn_food_nutrient_ok).setOnClickListener(new FoodValidateListener(this));
        nutrientDialog.findViewById(R.id.btn_food_nutrient_cancel).setOnClickListener(new FoodDismissListener(this));

        updateDialog = new Dialog(this);
        updateDialog.setContentView(R.layout.dialog_food_update);
        updateMessageText = updateDialog.findViewById(R.id.txt_food_update_message);
        updateConfirmButton = updateDialog.findViewById(R.id.btn_food_update_confirm);
        updateCancelButton = updateDialog.findViewById(R.id.btn_food_update_cancel);
        updateCloseButton = updateDialog.findViewById(R.id.btn_food_update_close);

        // The screen opens on group "1" with that option highlighted.
        highlightOption(this, option1);
        loadOption(this, "1");
        // currentFoods holds the searchFoods result for an empty query, and pendingFoods gives the
        // waiting new foods, whose count labels the update option.
        currentFoods = foodDb.searchFoods("");
        newFoods = foodDb.pendingFoods();
        pendingCount = newFoods.size();
        refreshPendingState();

        // An empty qr_qr table means no QR data is stored yet, so the content is hidden behind the
        // loading view while the data is fetched.
        if (DatabaseUtils.queryNumEntries(qrDatabase.getReadableDatabase(), "qr_qr") == 0) {
            contentView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            // The POST goes to the server_url resource followed by "foodqr"; both callback objects
            // receive this activity.
            Volley.newRequestQueue(this).add(new ParamsRequest(this, Request.Method.POST, getString(R.string.server_url) + "foodqr",
                    new FoodQrLoadCallback(this), new InternetRequiredCallback(this)));
        } else {
            // Columns are read by position, 0 id, 1 foodId and 2 qr, matching the SELECT order.
            Cursor c = qrDatabase.getReadableDatabase().rawQuery("SELECT id, foodId, qr FROM qr_qr", null);
            while (c.moveToNext()) {
                FoodQrEntry entry = new FoodQrEntry();
                entry.id = c.getInt(0);
                entry.foodId = c.getInt(1);
                entry.qr = c.getString(2);
                qrEntries.add(entry);
            }
            c.close();
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }

        // The update prompt shows by itself while new foods wait, unless "later" was chosen less than 14 days ago.
        updatePrefs = getSharedPreferences("update", MODE_PRIVATE);
        // rememberFood holds a time in milliseconds, and its default of 0 lets the prompt show on
        // first run whenever pendingCount is above 0.
        if (pendingCount > 0 && System.currentTimeMillis() > updatePrefs.getLong("rememberFood", 0)) {
            // setUpdateMode writes a fixed message, so the count message must be set after it, as
            // the next line does.
            setUpdateMode(0);
            updateMessageText.setText(getPendingCountText() + "غذای جدید اضافه شده است، آیا تمایل دارید به غذاهای خود اضافه کنید");
            updateConfirmButton.setOnClickListener(new ResetClickListener(this));
            updateCancelButton.setOnClickListener(new RememberLaterListener(this));
            updateDialog.show();
        }
    }

    /** A listed food's row: asks its amount in grams or one of its units and logs it for the day as the free entry does. */
    @Override
    public void onItemClick(final CatalogueFood food) {
        // Units are looked up by the food id as a string.
        final List<FoodUnit> units = foodStore.getUnits(food.id + "");
        List<String> unitNames = new ArrayList<>();
        // Spinner position 0 is always grams, and any position p above 0 is units.get(p - 1).
        unitNames.add("گرم");
        for (FoodUnit unit : units) {
            unitNames.add(unit.getName());
        }
        amountSheet = new BottomSheetDialog(this);
        amountSheet.setContentView(R.layout.sheet_regime_edit);
        ((TextView) amountSheet.findViewById(R.id.txt_regime_edit_name)).setText(food.name);
        final EditText amount = amountSheet.findViewById(R.id.edt_regime_edit_amount);
        final Spinner unitSpinner = amountSheet.findViewById(R.id.sp_regime_edit_unit);
        unitSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitNames));
        amountSheet.findViewById(R.id.txt_regime_edit_close).setOnClickListener(v -> amountSheet.dismiss());
        amountSheet.findViewById(R.id.txt_regime_edit_confirm).setOnClickListener(v -> {
            String s = amount.getText().toString();
            int pos = unitSpinner.getSelectedItemPosition();
            // Empty text is rejected here because isValidInput lets an empty value pass; "datDare"
            // allows a decimal point.
            boolean valid = !s.equals("") && isValidInput(this, "datDare", s);
            if (valid) {
                // Example: amount 2 of a unit with coefficient "50" gives 100 g, while grams keep
                // the amount as typed.
                float grams = Float.parseFloat(s) * (pos == 0 ? 1 : Float.parseFloat(units.get(pos - 1).coefficient));
                // Calories scale per 100 g, so food calories "250" and 100 g log 250. Every other
                // nutrient value is 0, the category is the spinner position, and the entry is
                // tagged "azad" with MainActivity.userId and the current date.
                foodStore.addFood(food.name, food.id, categorySpinner.getSelectedItemPosition(), Float.parseFloat(food.calories) * grams / 100,
                        0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        mealIndex, MainActivity.userId, currentDate(this), "azad");
                // The sheet closes only on valid input, so a wrong amount can be corrected.
                amountSheet.dismiss();
            }
            // The toast layout and text follow valid: the success layout when valid is true, and
            // the deny layout otherwise.
            Toast toast = ToastHelper.createToast(this, getLayoutInflater().inflate(valid ? R.layout.toast_custom : R.layout.toast_custom_deny, null));
            ToastHelper.showToast((TextView) toast.getView().findViewById(valid ? R.id.txt_customToast : R.id.txt_customToastDeny),
                    valid ? "با موفقیت ثبت شد" : "لطفا اطلاعات را درست وارد کنید", toast, 0);
        });
        amountSheet.show();
    }

    public String decode(String value) {
        return value;
    }

    public String decodeKey(String value) {
        return value;
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 1: no new foods (message and close button); 0: new foods (message, confirm and cancel). */
    public void setUpdateMode(int mode) {
        // Any mode other than 1 shows confirm and cancel and hides close. The message is always
        // reset to the no-new-foods text, so callers in mode 0 must overwrite it afterwards.
        updateMessageText.setText("غذای جدیدی برای اضافه کردن وجود ندارد");
        updateCloseButton.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        updateConfirmButton.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        updateCancelButton.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * A trailing space separates the count from the message it is put in front of.
     */
    public String getPendingCountText() {
        return pendingCount + " ";
    }

    /**
     * currentFoods is re-read after applying. pendingCount and the option label are not changed
     * here; refreshPendingState redraws the label from pendingCount.
     */
    public void applyPendingFoods() {
        foodDb.applyPending();
        currentFoods = foodDb.searchFoods("");
    }

    /**
     * Shows the count in brackets only while it is above 0.
     */
    public void refreshPendingState() {
        ((TextView) updateOption).setText(pendingCount > 0 ? "به روز رسانی (" + pendingCount + ")" : "به روز رسانی");
    }

    /**
     * Marks exactly the given view as selected and all others as not; a view outside groupViews
     * leaves none selected.
     */
    public static void highlightOption(Food food, View view) {
        for (View v : food.groupViews) {
            v.setSelected(v == view);
        }
    }

    /**
     * Replaces searchResults and sets a new adapter on every call. The activity is passed both as
     * the context and as the FoodItemListener that receives onItemClick.
     */
    public static void loadOption(Food food, String key) {
        food.searchResults = food.foodDb.groupFoods(key);
        food.foodList.setAdapter(new FoodSearchAdapter(food, food.searchResults, food));
    }

    /**
     * Labels not in CATEGORIES are ignored, and the list stays as it was.
     */
    public static void showCategory(Food food, String label) {
        int position = CATEGORIES.indexOf(label);
        if (position >= 0) {
            loadOption(food, GROUP_KEYS[position]);
        }
    }

    /** "datDare": a digit, then digits or '.'; "datNdare": digits only; empty passes. */
    public static boolean isValidInput(Food food, String type, String value) {
        return Profile.isValidInput(null, type, value);
    }

    /**
     * Dates come from ToastHelper.formatNow("date"), the same call Page5_DoExercise uses for a
     * finished session.
     */
    public static String currentDate(Food food) {
        return ToastHelper.formatNow("date");
    }

    /**
     * Writes before, after and status on one line under the "foodUpdate" log tag.
     */
    public static void reportUpdate(Food food, int before, int after, String status) {
        Log.i("foodUpdate", before + " " + after + " " + status);
    }
}
