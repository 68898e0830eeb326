/*
 * Handles the save button of the amount bottom sheet. It checks the typed amount, writes the first
 * pending portion and its nutrient values through the regime database, shows a custom toast,
 * refreshes the regime screen and closes the dialog. The regime screen must have filled portions
 * and portionNutrients before the click. Empty or rejected input shows a deny toast and leaves the
 * dialog open.
 */
package app.regime.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;

public class SaveRegimeListener implements View.OnClickListener {
    public final Regime_getdata regime;
    public final EditText amountInput;
    public final BottomSheetDialog dialog;

    public SaveRegimeListener(Regime_getdata regime, EditText amountInput, BottomSheetDialog dialog) {
        this.regime = regime;
        this.amountInput = amountInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Length is checked before trimming, so input made only of spaces passes this check and
        // reaches validation as an empty string.
        if (amountInput.getText().toString().length() > 0) {
            String amountText = amountInput.getText().toString().trim();
            // Validation is left to the regime screen with the "datDare" tag. A rejected amount
            // falls to the deny toast whose text gives 0.10 as the format for small values.
            if (Regime_getdata.isValidAmount(regime, "datDare", amountText)) {
                // Update regime
                if (regime.portions.size() > 0) {
                    // Only the first portion is written. Its int id becomes a String through
                    // concatenation, and the other fields are passed unchanged.
                    regime.regimeDb.updateItem(regime.portions.get(0).id + "",
                            regime.portions.get(0).foodId,
                            regime.portions.get(0).name,
                            regime.portions.get(0).category,
                            regime.portions.get(0).quantity,
                            regime.portions.get(0).unit);
                    // Without a nutrient entry, the portion row above is still updated, but no
                    // toast, refresh or dismiss follows, so the sheet stays open.
                    if (regime.portionNutrients.size() > 0) {
                        // Sodium is divided by 1000 before it is stored, so 2300 becomes 2.3.
                        // Every other value is passed as read, and the nutrient row id comes last.
                        regime.regimeDb.updateNutrition(regime.portionNutrients.get(0).energy, regime.portionNutrients.get(0).protein,
                                regime.portionNutrients.get(0).fat, regime.portionNutrients.get(0).carbohydrate,
                                regime.portionNutrients.get(0).fiber, regime.portionNutrients.get(0).sugar,
                                regime.portionNutrients.get(0).sodium / 1000f, regime.portionNutrients.get(0).potassium,
                                regime.portionNutrients.get(0).calcium, regime.portionNutrients.get(0).iron,
                                regime.portionNutrients.get(0).magnesium, regime.portionNutrients.get(0).phosphorus,
                                regime.portionNutrients.get(0).zinc, regime.portionNutrients.get(0).copper,
                                regime.portionNutrients.get(0).manganese, regime.portionNutrients.get(0).selenium,
                                regime.portionNutrients.get(0).vitaminA, regime.portionNutrients.get(0).vitaminC,
                                regime.portionNutrients.get(0).vitaminD, regime.portionNutrients.get(0).vitaminE,
                                regime.portionNutrients.get(0).vitaminK, regime.portionNutrients.get(0).thiamin,
                                regime.portionNutrients.get(0).riboflavin, regime.portionNutrients.get(0).niacin,
                                regime.portionNutrients.get(0).vitaminB6, regime.portionNutrients.get(0).folate,
                                regime.portionNutrients.get(0).vitaminB12, regime.portionNutrients.get(0).cholesterol,
                                regime.portionNutrients.get(0).saturatedFat, regime.portionNutrients.get(0).water,
                                regime.portionNutrients.get(0).id);

                        // The success toast inflates a custom layout with no parent, and its
                        // message view is looked up inside that layout after setView.
                        LayoutInflater inflater = (LayoutInflater) regime.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.toast_custom, null);
                        Toast toast = new Toast(regime);
                        toast.setView(layout);
                        TextView message = toast.getView().findViewById(R.id.txt_customToast);
                        message.setText("با موفقیت ویرایش شد");
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();

                        // The screen is refreshed before the sheet closes. Both happen only after
                        // a nutrient update.
                        regime.refresh();
                        dialog.dismiss();
                    }
                }
            } else {
                LayoutInflater inflater = (LayoutInflater) regime.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                Toast toast = new Toast(regime);
                toast.setView(layout);
                TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
                message.setText("مقدار کم تر از یک را به شکل 0.10 وارد کنید");
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            // Empty input shows the same deny layout as rejected input, with a prompt to enter a
            // value.
            LayoutInflater inflater = (LayoutInflater) regime.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(regime);
            toast.setView(layout);
            TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
            message.setText("لطفا یک مقدار وارد کنید");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
