/*
 * Saves a quick custom food entered in the Food screen's custom-food dialog. On success it stores
 * the entered name, categorySpinner's selected position and the amount as a float, with zero for
 * every other nutrient. Each entry is tagged with the meal index, MainActivity's user id, the date
 * from Food.currentDate and the tag "azad". Any failed check shows the same deny toast, asking the
 * user to enter the information correctly.
 */
package app.food.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class SubmitFoodListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Either field check leads to the deny toast; otherwise the amount must still pass
        // Food.isValidInput under "datDare" before the insert runs.
        if (app.util.ToastHelper.textEquals(this.activity.customNameField, "") || app.util.ToastHelper.textEquals(this.activity.customAmountField, "")) {
            // handle error
            Toast toast = app.util.ToastHelper.createToast(this.activity, ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            // The deny toast's text view is looked up inside the inflated toast_custom_deny
            // layout, so that layout must contain txt_customToastDeny.
            app.util.ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا اطلاعات را درست وارد کنید", toast, 0);
        } else if (Food.isValidInput(this.activity, "datDare", this.activity.customAmountField.getText().toString())) {
            // handle success
            this.activity.foodStore.addFood(this.activity.customNameField.getText().toString(), 0, this.activity.categorySpinner.getSelectedItemPosition(), app.util.ToastHelper.getFloat(this.activity.customAmountField),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    this.activity.mealIndex, MainActivity.userId, Food.currentDate(this.activity), "azad");
            // The stored category is categorySpinner's position index rather than its label, so it
            // depends on the order of that spinner's items.
            Toast toast = app.util.ToastHelper.createToast(this.activity, ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
            app.util.ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "با موفقیت ثبت شد", toast, 0);
            // The dialog closes only on success; both deny branches leave it open so the entries
            // can be corrected.
            this.activity.customFoodDialog.dismiss();
        } else {
            // handle error
            Toast toast = app.util.ToastHelper.createToast(this.activity, ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            // This branch covers fields that are filled in but whose amount Food.isValidInput
            // rejects.
            app.util.ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا اطلاعات را درست وارد کنید", toast, 0);
        }
    }

    /**
     * The Food screen that supplies the input fields, the spinner, the dialog and the store
     * written to.
     */
    public final Food activity;

    public SubmitFoodListener(Food activity) {
        this.activity = activity;
    }
}
