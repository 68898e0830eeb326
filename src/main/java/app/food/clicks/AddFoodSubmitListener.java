/*
 * Turns the add-food sheet into a food row: onClick reads ten nutrient fields, checks each through
 * Food.isValidInput and collects them in one ContentValues. On success it inserts into food
 * through activity.foodDb, adds a food_unit row when a local unit was typed, shows the success
 * toast and closes the sheet. On failure it only shows the deny toast, so the typed values stay on
 * the sheet for correction.
 */
package app.food.clicks;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

/**
 * Saves the add-food sheet as a new food of the food list, under the browse group of the chosen category.
 * Name and calories are required; empty nutrient fields are stored as 0. A local unit with its grams goes to food_unit.
 */
public class AddFoodSubmitListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // fields and columns are parallel arrays: entry i of one is stored under entry i of the
        // other, so addFoodChangeRate lands in unit_grams, and reordering either array moves every
        // value into the wrong column.
        EditText[] fields = {activity.addFoodCalories, activity.addFoodChangeRate, activity.addFoodFiber, activity.addFoodPureCarb,
                activity.addFoodFat, activity.addFoodProtein, activity.addFoodSaturatedFat, activity.addFoodUnsaturatedFat,
                activity.addFoodSalt, activity.addFoodSugar};
        String[] columns = {"calories", "unit_grams", "fiber", "carbs", "fat", "protein", "saturatedFat",
                "unsaturatedFat", "sodium", "sugar"};
        boolean valid = !(app.util.ToastHelper.textEquals(activity.addFoodName, "") || app.util.ToastHelper.textEquals(activity.addFoodCalories, ""));
        ContentValues values = new ContentValues();
        for (int i = 0; i < fields.length; i++) {
            String s = fields[i].getText().toString();
            valid = valid && Food.isValidInput(activity, "datDare", s);
            // A blank field becomes "0", so an empty fiber box stores fiber 0; the loop keeps
            // filling values after valid turns false, because the && skips only the check.
            values.put(columns[i], s.equals("") ? "0" : s);
        }
        Toast toast;
        if (valid) {
            values.put("name", activity.addFoodName.getText().toString().trim());
            values.put("category", Food.GROUP_KEYS[activity.addFoodCategory.getSelectedItemPosition()]);
            long id = activity.foodDb.getWritableDatabase().insert("food", null, values);
            String unit = activity.addFoodLocalUnit.getText().toString().trim();
            // The unit row is written only when there is a unit name and a non-zero grams value; a
            // blank grams box became "0" above and so skips it. The id returned by the insert
            // becomes food_id.
            if (!unit.equals("") && !values.getAsString("unit_grams").equals("0")) {
                activity.foodDb.getWritableDatabase().execSQL("INSERT INTO food_unit (food_id, name, amount) VALUES (?, ?, ?)",
                        new Object[]{id, unit, values.getAsString("unit_grams")});
            }
            toast = app.util.ToastHelper.createToast(activity, ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
            app.util.ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "با موفقیت ثبت شد", toast, 0);
            activity.addFoodSheet.dismiss();
        } else {
            toast = app.util.ToastHelper.createToast(activity, ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            app.util.ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا اطلاعات را درست وارد کنید", toast, 0);
        }
    }

    public final Food activity;

    public AddFoodSubmitListener(Food activity) {
        this.activity = activity;
    }
}
