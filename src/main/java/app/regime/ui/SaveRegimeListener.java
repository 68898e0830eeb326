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

/**
 * Saves an edit from the amount dialog. Only the first selected item and the first nutrition row
 * are written back.
 */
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
        // The length check runs on the untrimmed text, so input of only spaces passes here and
        // reaches validation as an empty string.
        if (amountInput.getText().toString().length() > 0) {
            String amountText = amountInput.getText().toString().trim();
            if (Regime_getdata.isValidAmount(regime, "datDare", amountText)) {
                // Update regime
                if (regime.selectedItems.size() > 0) {
                    regime.itemDb.updateItem(regime.selectedItems.get(0).id + "",
                            regime.selectedItems.get(0).foodId,
                            regime.selectedItems.get(0).name,
                            regime.selectedItems.get(0).category,
                            regime.selectedItems.get(0).quantity,
                            regime.selectedItems.get(0).unit);
                    if (regime.nutritionList.size() > 0) {
                        // Sodium is divided by 1000 before it is stored, so 2300 is saved as 2.3.
                        // Every other value is passed through unchanged.
                        regime.nutritionDb.updateNutrition(regime.nutritionList.get(0).energy, regime.nutritionList.get(0).protein,
                                regime.nutritionList.get(0).fat, regime.nutritionList.get(0).carbohydrate,
                                regime.nutritionList.get(0).fiber, regime.nutritionList.get(0).sugar,
                                regime.nutritionList.get(0).sodium / 1000f, regime.nutritionList.get(0).potassium,
                                regime.nutritionList.get(0).calcium, regime.nutritionList.get(0).iron,
                                regime.nutritionList.get(0).magnesium, regime.nutritionList.get(0).phosphorus,
                                regime.nutritionList.get(0).zinc, regime.nutritionList.get(0).copper,
                                regime.nutritionList.get(0).manganese, regime.nutritionList.get(0).selenium,
                                regime.nutritionList.get(0).vitaminA, regime.nutritionList.get(0).vitaminC,
                                regime.nutritionList.get(0).vitaminD, regime.nutritionList.get(0).vitaminE,
                                regime.nutritionList.get(0).vitaminK, regime.nutritionList.get(0).thiamin,
                                regime.nutritionList.get(0).riboflavin, regime.nutritionList.get(0).niacin,
                                regime.nutritionList.get(0).vitaminB6, regime.nutritionList.get(0).folate,
                                regime.nutritionList.get(0).vitaminB12, regime.nutritionList.get(0).cholesterol,
                                regime.nutritionList.get(0).saturatedFat, regime.nutritionList.get(0).water,
                                regime.nutritionList.get(0).id);

                        // Success toast. It uses the custom layout and its own text view id, which
                        // differ from those of the deny toasts below.
                        LayoutInflater inflater = (LayoutInflater) regime.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.toast_custom, null);
                        Toast toast = new Toast(regime);
                        toast.setView(layout);
                        TextView message = toast.getView().findViewById(R.id.txt_customToast);
                        message.setText("با موفقیت ویرایش شد");
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();

                        // The list is refreshed and the dialog closed only on this success path.
                        // Invalid input leaves the dialog open so the user can correct it.
                        regime.refresh();
                        dialog.dismiss();
                    }
                }
            } else {
                // Validation failed. This shows the deny toast and keeps the dialog open.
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
            // The field was empty. This shows the deny toast and keeps the dialog open.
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
