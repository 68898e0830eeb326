/*
 * On click, first highlights option20 on the Food screen, then loads the food entries for the
 * string key "20".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption20Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option20);
        Food.loadOption(this.activity, "20");
    }

    public final Food activity;

    public MealOption20Listener(Food activity) {
        this.activity = activity;
    }
}
