package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

/**
 * Marks the step-5 view, then shows the step "5" content.
 */
public class FoodStep5Listener implements View.OnClickListener {

    public final Food food;
    public FoodStep5Listener(Food food) {
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        Food.markStep(food, food.step5View);
        Food.showStep(food, "5");
    }
}
