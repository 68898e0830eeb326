package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

/**
 * Highlights the option-6 view, then loads the option "6" content.
 */
public class MealOption6Listener implements View.OnClickListener {

    public final Food food;
    public MealOption6Listener(Food food) {
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        Food.highlightOption(food, food.option6);
        Food.loadOption(food, "6");
    }
}
