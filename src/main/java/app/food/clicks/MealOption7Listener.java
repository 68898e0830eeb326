package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

/**
 * Highlights the option-7 view, then loads the option "7" content.
 */
public class MealOption7Listener implements View.OnClickListener {

    public final Food food;
    public MealOption7Listener(Food food) {
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        Food.highlightOption(food, food.option7);
        Food.loadOption(food, "7");
    }
}
