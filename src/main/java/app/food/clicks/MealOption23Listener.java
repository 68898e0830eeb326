/*
 * On click, first highlights option23 on the Food screen, then loads the food entries for the
 * string key "23".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption23Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option23);
        Food.loadOption(this.activity, "23");
    }

    public final Food activity;

    public MealOption23Listener(Food activity) {
        this.activity = activity;
    }
}
