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
 * dialog's close and save buttons. The item's nutrient fields are per 100 g.
 */
public class AmountTextWatcher implements TextWatcher {
    public final RegimeFragment fragment;
    public final int position;
    public final List items;
    public final CatalogueFood item;

    public AmountTextWatcher(RegimeFragment fragment, int position, List items, CatalogueFood item) {
        this.fragment = fragment;
        this.position = position;
        this.items = items;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from amountInput, not from s, so this watcher is only meaningful when
        // it is attached to that field.
        String amountStr = fragment.amountInput.getText().toString();
        // Reset first so that empty, non-numeric or non-positive input leaves amountValid false.
        // The save listener checks that flag when it is clicked.
        fragment.amount = 0;
        fragment.amountValid = false;

        if (amountStr.length() > 0) {
            if (RegimeFragment.isValidNumber(fragment, "datDare", amountStr)) {
                fragment.amount = Float.parseFloat(amountStr);
                if (fragment.amount > 0) {
                    fragment.amountValid = true;
                    // تبدیل مقدار به گرم بر اساس ضریب واحد انتخاب‌شده
                    if (!fragment.unitNames.get(position).equals("گرم")) {
                        float amount = fragment.amount;
                        // unitNames is one entry ahead of items, so the unit at position n uses
                        // items[n - 1]. Position 0 must be grams, because any other value would
                        // read index -1. For example, 2 units with coefficient 30 gives 60 g.
                        float coefficient = Float.parseFloat(((FoodUnit) items.get(position - 1)).coefficient);
                        fragment.amount = amount * coefficient;
                    }

                    // Scales from per-100 g to the entered grams. For example, 10 g protein per
                    // 100 g at 60 g gives 6 g. Every CatalogueFood field parsed here must be a numeric
                    // string, or Float.parseFloat throws.
                    float protein = Float.parseFloat(item.protein) * fragment.amount / 100;
                    float fat = Float.parseFloat(item.fat) * fragment.amount / 100;
                    float carbs = Float.parseFloat(item.carbs) * fragment.amount / 100;
                    float fiber = Float.parseFloat(item.fiber) * fragment.amount / 100;
                    float netCarbs = carbs - fiber;
                    float calories = Float.parseFloat(item.calories) * fragment.amount / 100;
                    float sodium = Float.parseFloat(item.sodium) * fragment.amount / 100;
                    float sugar = Float.parseFloat(item.sugar) * fragment.amount / 100;
                    float saturatedFat = Float.parseFloat(item.saturatedFat) * fragment.amount / 100;
                    float unsaturatedFat = Float.parseFloat(item.unsaturatedFat) * fragment.amount / 100;
                    float transFat = Float.parseFloat(item.transFat) * fragment.amount / 100;
                    float sodiumValue = Float.parseFloat(item.sodium) * fragment.amount / 100;
                    float potassium = Float.parseFloat(item.potassium) * fragment.amount / 100;
                    float calcium = Float.parseFloat(item.calcium) * fragment.amount / 100;
                    float iron = Float.parseFloat(item.iron) * fragment.amount / 100;
                    float magnesium = Float.parseFloat(item.magnesium) * fragment.amount / 100;
                    float phosphorus = Float.parseFloat(item.phosphorus) * fragment.amount / 100;
                    float zinc = Float.parseFloat(item.zinc) * fragment.amount / 100;
                    float copper = Float.parseFloat(item.copper) * fragment.amount / 100;
                    float unsaturatedFatValue = Float.parseFloat(item.unsaturatedFat) * fragment.amount / 100;
                    float manganese = Float.parseFloat(item.manganese) * fragment.amount / 100;
                    float selenium = Float.parseFloat(item.selenium) * fragment.amount / 100;
                    float vitaminA = Float.parseFloat(item.vitaminA) * fragment.amount / 100;
                    float vitaminB1 = Float.parseFloat(item.vitaminB1) * fragment.amount / 100;
                    float vitaminB2 = Float.parseFloat(item.vitaminB2) * fragment.amount / 100;
                    float vitaminB3 = Float.parseFloat(item.vitaminB3) * fragment.amount / 100;
                    float vitaminB6 = Float.parseFloat(item.vitaminB6) * fragment.amount / 100;
                    float vitaminB12 = Float.parseFloat(item.vitaminB12) * fragment.amount / 100;
                    float vitaminC = Float.parseFloat(item.vitaminC) * fragment.amount / 100;
                    float vitaminD = Float.parseFloat(item.vitaminD) * fragment.amount / 100;
                    float vitaminE = Float.parseFloat(item.vitaminE) * fragment.amount / 100;
                    float vitaminK = Float.parseFloat(item.vitaminK) * fragment.amount / 100;
                    float folate = Float.parseFloat(item.folate) * fragment.amount / 100;

                    ToastHelper.setAmountText(fragment, sodium, new StringBuilder(), "mg", fragment.sodiumText);
                    ToastHelper.setAmountText(fragment, unsaturatedFat, new StringBuilder(), "gr", fragment.unsaturatedFatText);
                    ToastHelper.setAmountText(fragment, sugar, new StringBuilder(), "gr", fragment.sugarText);
                    ToastHelper.setAmountText(fragment, saturatedFat, new StringBuilder(), "gr", fragment.saturatedFatText);
                    ToastHelper.setAmountText(fragment, protein, new StringBuilder(), "gr", fragment.proteinText);
                    ToastHelper.setAmountText(fragment, calories, new StringBuilder(), " کالری ", fragment.caloriesText);
                    ToastHelper.setAmountText(fragment, fat, new StringBuilder(), "gr", fragment.fatText);
                    ToastHelper.setAmountText(fragment, netCarbs, new StringBuilder(), "gr", fragment.netCarbsText);
                    ToastHelper.setAmountText(fragment, fiber, new StringBuilder(), "gr", fragment.fiberText);

                    ToastHelper.setAmountInput(fragment, protein, new StringBuilder(), "", fragment.proteinInput);
                    // Written with plain concatenation, for example "250.0". The save listener
                    // parses this text back with Float.parseFloat, so it must stay a bare number.
                    fragment.sodiumInput.setText("" + sodium);
                    ToastHelper.setAmountInput(fragment, netCarbs, new StringBuilder(), "", fragment.netCarbsInput);
                    ToastHelper.setAmountInput(fragment, fat, new StringBuilder(), "", fragment.fatInput);
                    ToastHelper.setAmountInput(fragment, fiber, new StringBuilder(), "", fragment.fiberInput);
                    ToastHelper.setAmountInput(fragment, unsaturatedFat, new StringBuilder(), "", fragment.unsaturatedFatInput);
                    ToastHelper.setAmountInput(fragment, sugar, new StringBuilder(), "", fragment.sugarInput);
                    ToastHelper.setAmountInput(fragment, saturatedFat, new StringBuilder(), "", fragment.saturatedFatInput);

                    // Both listeners are replaced on every valid keystroke. Only the latest set,
                    // holding the latest computed values, stays bound.
                    fragment.closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RegimeFragment.closeDialog(fragment);
                        }
                    });

                    fragment.saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked at click time, so a listener bound for an earlier valid
                            // amount saves nothing if the current text is invalid.
                            if (fragment.amountValid) {
                                // An edited value that is not a number, such as a cleared field,
                                // keeps the dialog open with the deny toast.
                                try {
                                    for (EditText input : new EditText[]{fragment.fiberInput, fragment.netCarbsInput, fragment.proteinInput, fragment.fatInput, fragment.unsaturatedFatInput, fragment.sodiumInput}) {
                                        Float.parseFloat(input.getText().toString());
                                    }
                                } catch (NumberFormatException e) {
                                    Context context = fragment.context;
                                    Toast toast = ToastHelper.makeToast(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                                    ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا اطلاعات را درست وارد کنید", toast, 0);
                                    return;
                                }
                                // Fiber, net carbs, protein, fat, unsaturated fat and sodium come
                                // from the editable inputs. The remaining values are the ones
                                // computed when this listener was bound. Sodium shown in mg is
                                // divided by 1000, so 250 is stored as 0.25.
                                Log.i("devlog", "onClick: " + fragment.foodDatabase.addFood(fragment.foodNameText.getText().toString(),
                                        item.id,
                                        fragment.mealSpinner.getSelectedItemPosition(),
                                        calories,
                                        ToastHelper.readFloat(fragment.fiberInput),
                                        ToastHelper.readFloat(fragment.netCarbsInput),
                                        ToastHelper.readFloat(fragment.proteinInput),
                                        ToastHelper.readFloat(fragment.fatInput),
                                        ToastHelper.readFloat(fragment.unsaturatedFatInput),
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
                                Toast toast = ToastHelper.makeToast(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "با موفقیت ثبت شد", toast, 0);

                                // The dialog closes only after a save, so a zero or invalid amount
                                // keeps it open.
                                fragment.dialog.dismiss();
                            }
                        }
                    });
                } else {
                    // The text parsed as a number but is zero or negative.
                    Context context = fragment.context;
                    Toast toast = ToastHelper.makeToast(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                    ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقدار را بیشتر از صفر وارد کنید", toast, 0);
                }
            } else if (amountStr.length() > 0) {
                // The text is not empty but failed the isValidNumber check.
                Context context = fragment.context;
                Toast toast = ToastHelper.makeToast(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقدار مصرفی را درست وارد کنید", toast, 0);
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
    }
}
