/*
 * On click, first highlights option31 on the Food screen, then loads the food entries for the
 * string key "31".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption31Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option31);
        Food.loadOption(this.activity, "31");
    }

    public final Food activity;

    public MealOption31Listener(Food activity) {
        this.activity = activity;
    }
}
