/*
 * On click, first highlights option1 on the Food screen, then loads the food entries for the
 * string key "1".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption1Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option1);
        Food.loadOption(this.activity, "1");
    }

    public final Food activity;

    public MealOption1Listener(Food activity) {
        this.activity = activity;
    }
}
