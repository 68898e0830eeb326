package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

/**
 * Marks the step-7 view, then shows the step "7" content.
 */
public class FoodStep7Listener implements View.OnClickListener {

    public final Food food;
    public FoodStep7Listener(Food food) {
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        Food.markStep(food, food.step7View);
        Food.showStep(food, "7");
    }
}
