package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

/**
 * Marks the step-6 view, then shows the step "6" content.
 */
public class FoodStep6Listener implements View.OnClickListener {

    public final Food food;
    public FoodStep6Listener(Food food) {
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        Food.markStep(food, food.step6View);
        Food.showStep(food, "6");
    }
}
