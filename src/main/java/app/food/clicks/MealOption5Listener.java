package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

/**
 * Highlights the option-5 view, then loads the option "5" content.
 */
public class MealOption5Listener implements View.OnClickListener {

    public final Food food;
    public MealOption5Listener(Food food) {
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        Food.highlightOption(food, food.option5);
        Food.loadOption(food, "5");
    }
}
