/*
 * Recomputes the nutrients each time the amount field changes. It reads fragment.amountInput and
 * validates it with RegimeFragment.isValidNumber. It converts the amount to grams through the
 * selected unit's coefficient, then scales each per-100 g field of the CatalogueFood to that
 * weight. The results go into the fragment's labels and editable inputs. It then rebinds the close
 * and save buttons, so the save handler uses the values from the latest valid edit. State is
 * shared through the fragment's public fields amount and amountValid, which every edit resets
 * before it checks the input.
 */
package app.regime.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.util.ToastHelper;
import app.regime.model.FoodUnit;
import app.regime.model.CatalogueFood;

import java.util.List;

/**
 * Recomputes the nutrient values for the typed amount and the chosen unit, and rebinds the
 * dialog's close and save buttons. The food's nutrient fields are per 100 g.
 */
public class AmountTextWatcher implements TextWatcher {
    /**
     * Owner of every view and shared field this watcher reads and writes; the watcher keeps no
     * state of its own beyond these four final fields.
     */
    public final RegimeFragment fragment;
    /**
     * Index into fragment.unitNames of the unit chosen when the watcher was built; it is final, so
     * using another unit means building another watcher.
     */
    public final int unitPosition;
    /**
     * Raw list whose entries are cast to FoodUnit at conversion time; see the offset rule on the
     * conversion below.
     */
    public final List units;
    /**
     * Source of the nutrient values, stored as strings and given per 100 g.
     */
    public final CatalogueFood food;

    public AmountTextWatcher(RegimeFragment fragment, int unitPosition, List units, CatalogueFood food) {
        this.fragment = fragment;
        this.unitPosition = unitPosition;
        this.units = units;
        this.food = food;
    }

    /**
     * Left empty; all work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every character change, so each keystroke triggers a full recompute and a fresh
     * button rebinding.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String amountStr = fragment.amountInput.getText().toString();
        // The reset comes first, so empty, rejected or non-positive input leaves amountValid false
        // and amount 0.
        fragment.amount = 0;
        fragment.amountValid = false;

        // Empty text, such as after deleting the last digit, passes every branch silently: no
        // toast, and the labels and inputs keep their previous values.
        if (amountStr.length() > 0) {
            // The text reaches Float.parseFloat only if isValidNumber accepts it.
            if (RegimeFragment.isValidNumber(fragment, "datDare", amountStr)) {
                fragment.amount = Float.parseFloat(amountStr);
                // Zero or a negative amount goes to the else branch, which shows the deny toast
                // and leaves amountValid false.
                if (fragment.amount > 0) {
                    fragment.amountValid = true;
                    // تبدیل مقدار به گرم بر اساس ضریب واحد انتخاب‌شده
                    if (!fragment.unitNames.get(unitPosition).equals("گرم")) {
                        // The user's count is kept here before fragment.amount is overwritten with
                        // the converted weight.
                        float amount = fragment.amount;
                        // unitNames is one entry ahead of units, so the unit at position n uses
                        // units[n - 1]. Position 0 must be grams, because any other value would
                        // read index -1. For example, 2 units with coefficient 30 gives 60 g.
                        float coefficient = Float.parseFloat(((FoodUnit) units.get(unitPosition - 1)).coefficient);
                        // From here on, fragment.amount holds grams, and the scaling below relies
                        // on that.
                        fragment.amount = amount * coefficient;
                    }

                    // Scales from per-100 g to the entered grams. For example, 10 g protein per
                    // 100 g at 60 g gives 6 g. Every CatalogueFood field parsed here must be a numeric
                    // string, or Float.parseFloat throws.
                    float protein = Float.parseFloat(food.protein) * fragment.amount / 100;
                    float fat = Float.parseFloat(food.fat) * fragment.amount / 100;
                    float carbs = Float.parseFloat(food.carbs) * fragment.amount / 100;
                    float fiber = Float.parseFloat(food.fiber) * fragment.amount / 100;
                    // Net carbs are derived rather than read. For example, 20 g carbs and 5 g
                    // fiber per 100 g, scaled to 60 g, give 12 − 3 = 9 g. The result is negative
                    // when the food's fiber exceeds its carbs.
                    float netCarbs = carbs - fiber;
                    float calories = Float.parseFloat(food.calories) * fragment.amount / 100;
                    float sodium = Float.parseFloat(food.sodium) * fragment.amount / 100;
                    float sugar = Float.parseFloat(food.sugar) * fragment.amount / 100;
                    float saturatedFat = Float.parseFloat(food.saturatedFat) * fragment.amount / 100;
                    float unsaturatedFat = Float.parseFloat(food.unsaturatedFat) * fragment.amount / 100;
                    float transFat = Float.parseFloat(food.transFat) * fragment.amount / 100;
                    float sodiumValue = Float.parseFloat(food.sodium) * fragment.amount / 100;
                    float potassium = Float.parseFloat(food.potassium) * fragment.amount / 100;
                    float calcium = Float.parseFloat(food.calcium) * fragment.amount / 100;
                    float iron = Float.parseFloat(food.iron) * fragment.amount / 100;
                    float magnesium = Float.parseFloat(food.magnesium) * fragment.amount / 100;
                    float phosphorus = Float.parseFloat(food.phosphorus) * fragment.amount / 100;
                    float zinc = Float.parseFloat(food.zinc) * fragment.amount / 100;
                    float copper = Float.parseFloat(food.copper) * fragment.amount / 100;
                    float unsaturatedFatValue = Float.parseFloat(food.unsaturatedFat) * fragment.amount / 100;
                    float manganese = Float.parseFloat(food.manganese) * fragment.amount / 100;
                    float selenium = Float.parseFloat(food.selenium) * fragment.amount / 100;
                    float vitaminA = Float.parseFloat(food.vitaminA) * fragment.amount / 100;
                    float vitaminB1 = Float.parseFloat(food.vitaminB1) * fragment.amount / 100;
                    float vitaminB2 = Float.parseFloat(food.vitaminB2) * fragment.amount / 100;
                    float vitaminB3 = Float.parseFloat(food.vitaminB3) * fragment.amount / 100;
                    float vitaminB6 = Float.parseFloat(food.vitaminB6) * fragment.amount / 100;
                    float vitaminB12 = Float.parseFloat(food.vitaminB12) * fragment.amount / 100;
                    float vitaminC = Float.parseFloat(food.vitaminC) * fragment.amount / 100;
                    float vitaminD = Float.parseFloat(food.vitaminD) * fragment.amount / 100;
                    float vitaminE = Float.parseFloat(food.vitaminE) * fragment.amount / 100;
                    float vitaminK = Float.parseFloat(food.vitaminK) * fragment.amount / 100;
                    float folate = Float.parseFloat(food.folate) * fragment.amount / 100;

                    // Labels get the scaled value plus a unit suffix: mg for sodium, gr for the
                    // gram nutrients, and a word suffix for calories.
                    ToastHelper.setAmountText(fragment, sodium, new StringBuilder(), "mg", fragment.sodiumText);
                    ToastHelper.setAmountText(fragment, unsaturatedFat, new StringBuilder(), "gr", fragment.unsaturatedFatText);
                    ToastHelper.setAmountText(fragment, sugar, new StringBuilder(), "gr", fragment.sugarText);
                    ToastHelper.setAmountText(fragment, saturatedFat, new StringBuilder(), "gr", fragment.saturatedFatText);
                    ToastHelper.setAmountText(fragment, protein, new StringBuilder(), "gr", fragment.proteinText);
                    ToastHelper.setAmountText(fragment, calories, new StringBuilder(), " کالری ", fragment.caloriesText);
                    ToastHelper.setAmountText(fragment, fat, new StringBuilder(), "gr", fragment.fatText);
                    ToastHelper.setAmountText(fragment, netCarbs, new StringBuilder(), "gr", fragment.netCarbsText);
                    ToastHelper.setAmountText(fragment, fiber, new StringBuilder(), "gr", fragment.fiberText);

                    // The editable inputs get the same values with no suffix, so the user can
                    // adjust them. The save handler reads fiber, net carbs, protein, fat,
                    // unsaturated fat and sodium back from these inputs.
                    ToastHelper.setAmountText(fragment, protein, new StringBuilder(), "", fragment.proteinInput);
                    // Sodium is set by string concatenation, so the field shows Float.toString
                    // form, for example 12.5, instead of going through setAmountText.
                    fragment.sodiumInput.setText("" + sodium);
                    ToastHelper.setAmountText(fragment, netCarbs, new StringBuilder(), "", fragment.netCarbsInput);
                    ToastHelper.setAmountText(fragment, fat, new StringBuilder(), "", fragment.fatInput);
                    ToastHelper.setAmountText(fragment, fiber, new StringBuilder(), "", fragment.fiberInput);
                    ToastHelper.setAmountText(fragment, unsaturatedFat, new StringBuilder(), "", fragment.unsaturatedFatInput);
                    ToastHelper.setAmountText(fragment, sugar, new StringBuilder(), "", fragment.sugarInput);
                    ToastHelper.setAmountText(fragment, saturatedFat, new StringBuilder(), "", fragment.saturatedFatInput);

                    // A View holds a single click listener, so each valid edit replaces the
                    // listener set by the previous edit.
                    fragment.closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RegimeFragment.closeDialog(fragment);
                        }
                    });

                    // This anonymous listener captures the local floats of the current call.
                    // Calories, trans fat, minerals and vitamins are saved from those captured
                    // values, not from any input field.
                    fragment.saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is checked at click time. A later rejected edit clears
                            // amountValid without rebinding the button, so the stale listener then
                            // does nothing.
                            if (fragment.amountValid) {
                                // An edited value that is not a number, such as a cleared field,
                                // keeps the dialog open with the deny toast.
                                try {
                                    // Parsing here only validates the six inputs that addFood
                                    // reads below. The sugar and saturated fat inputs are neither
                                    // checked nor saved.
                                    for (EditText input : new EditText[]{fragment.fiberInput, fragment.netCarbsInput, fragment.proteinInput, fragment.fatInput, fragment.unsaturatedFatInput, fragment.sodiumInput}) {
                                        Float.parseFloat(input.getText().toString());
                                    }
                                } catch (NumberFormatException e) {
                                    Context context = fragment.context;
                                    Toast toast = ToastHelper.createToast(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                                    ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا اطلاعات را درست وارد کنید", toast, 0);
                                    // Returning skips the database write and leaves the dialog
                                    // open.
                                    return;
                                }
                                // The addFood result is only logged under the devlog tag, and the
                                // success toast and dismiss follow whatever it returns. The meal
                                // comes from the spinner position, and chartId is the active chart
                                // found by RegimeDataLoader.
                                Log.i("devlog", "onClick: " + fragment.foodDatabase.addFood(fragment.foodNameText.getText().toString(),
                                        food.id,
                                        fragment.mealSpinner.getSelectedItemPosition(),
                                        calories,
                                        ToastHelper.getFloat(fragment.fiberInput),
                                        ToastHelper.getFloat(fragment.netCarbsInput),
                                        ToastHelper.getFloat(fragment.proteinInput),
                                        ToastHelper.getFloat(fragment.fatInput),
                                        ToastHelper.getFloat(fragment.unsaturatedFatInput),
                                        Float.parseFloat(fragment.sodiumInput.getText().toString()) / 1000,
                                        transFat,
                                        sodiumValue,
                                        potassium,
                                        calcium,
                                        iron,
                                        magnesium,
                                        phosphorus,
                                        zinc,
                                        copper,
                                        unsaturatedFatValue,
                                        manganese,
                                        selenium,
                                        vitaminA,
                                        vitaminB1,
                                        vitaminB2,
                                        vitaminB3,
                                        vitaminB6,
                                        vitaminB12,
                                        vitaminC,
                                        vitaminD,
                                        vitaminE,
                                        vitaminK,
                                        folate,
                                        fragment.chartId,
                                        MainActivity.userId,
                                        RegimeFragment.currentDate(fragment),
                                        "azad"));

                                Context context = fragment.context;
                                Toast toast = ToastHelper.createToast(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "با موفقیت ثبت شد", toast, 0);

                                // The dialog is dismissed only on this path, after the write and
                                // the success toast.
                                fragment.dialog.dismiss();
                            }
                        }
                    });
                } else {
                    Context context = fragment.context;
                    Toast toast = ToastHelper.createToast(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                    ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقدار را بیشتر از صفر وارد کنید", toast, 0);
                }
            } else if (amountStr.length() > 0) {
                // Reached when isValidNumber rejects non-empty text; amount stays 0 and no labels
                // change.
                Context context = fragment.context;
                Toast toast = ToastHelper.createToast(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقدار مصرفی را درست وارد کنید", toast, 0);
            }
        }
    }


    /**
     * Left empty; onTextChanged has already handled the edit.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
