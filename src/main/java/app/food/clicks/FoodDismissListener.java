/*
 * Closes the food screen's nutrient dialog when tapped.
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class FoodDismissListener implements View.OnClickListener {

    public final Food food;
    public FoodDismissListener(Food food) {
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        food.nutrientDialog.dismiss();
    }
}
