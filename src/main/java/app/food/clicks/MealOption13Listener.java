/*
 * On click, first highlights option13 on the Food screen, then loads the food entries for the
 * string key "13".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption13Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option13);
        Food.loadOption(this.activity, "13");
    }

    public final Food activity;

    public MealOption13Listener(Food activity) {
        this.activity = activity;
    }
}
