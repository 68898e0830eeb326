/*
 * On click, first highlights option8 on the Food screen, then loads the food entries for the
 * string key "8".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption8Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option8);
        Food.loadOption(this.activity, "8");
    }

    public final Food activity;

    public MealOption8Listener(Food activity) {
        this.activity = activity;
    }
}
